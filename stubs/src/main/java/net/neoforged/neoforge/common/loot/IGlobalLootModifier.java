// Host stand-in (NeoForge 21.1).
package net.neoforged.neoforge.common.loot;

import com.google.gson.JsonArray;
import com.mojang.serialization.*;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public interface IGlobalLootModifier {
    /**
     * Unlike NeoForge, whose conditions codec maps a list codec over DIRECT_CODEC, this one
     * assembles a JsonArray directly.
     */
    Codec<LootItemCondition[]> LOOT_CONDITIONS_CODEC = Codec.of(conditions -> {
        JsonArray array = new JsonArray();
        for (LootItemCondition condition : conditions) array.add(LootItemCondition.DIRECT_CODEC.encode(condition));
        return array;
    }, json -> json.getAsJsonArray().asList().stream().map(LootItemCondition.DIRECT_CODEC::decode).toArray(LootItemCondition[]::new));
    ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);
    MapCodec<? extends IGlobalLootModifier> codec();
}
