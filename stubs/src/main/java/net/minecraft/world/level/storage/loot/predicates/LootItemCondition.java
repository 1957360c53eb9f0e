// Host stand-in (Minecraft 1.21.1).
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import java.util.function.Predicate;
import net.minecraft.world.level.storage.loot.LootContext;

public interface LootItemCondition extends Predicate<LootContext> {
    Codec<LootItemCondition> DIRECT_CODEC = Codec.of(condition -> {
        JsonObject json = new JsonObject();
        json.addProperty("condition", "minecraft:random_chance");
        json.addProperty("chance", ((LootItemRandomChanceCondition) condition).chance());
        return json;
    }, json -> {
        String type = json.getAsJsonObject().get("condition").getAsString();
        // Only random_chance decodes here, where Minecraft accepts each registered condition type.
        if (!type.equals("minecraft:random_chance")) throw new IllegalArgumentException("Unknown loot condition " + type);
        return new LootItemRandomChanceCondition(json.getAsJsonObject().get("chance").getAsFloat());
    });
}
