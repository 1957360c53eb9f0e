// Host stand-in (NeoForge 21.1): loads the global loot modifiers that data/neoforge/loot_modifiers/global_loot_modifiers.json lists, each decoded with the codec registered for its type, and applies them to loot rolls.
package net.neoforged.neoforge.common.loot;

import com.google.gson.*;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class LootModifierManager {
    private static final List<IGlobalLootModifier> MODIFIERS = new ArrayList<>();

    public static void load() {
        MODIFIERS.clear();
        // Reads one classpath file and no replace flag, where NeoForge merges this list across
        // data packs.
        for (JsonElement entry : read("data/neoforge/loot_modifiers/global_loot_modifiers.json").getAsJsonArray("entries")) {
            ResourceLocation id = ResourceLocation.parse(entry.getAsString());
            JsonObject json = read("data/" + id.getNamespace() + "/loot_modifiers/" + id.getPath() + ".json");
            ResourceLocation type = ResourceLocation.parse(json.get("type").getAsString());
            MODIFIERS.add(NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.get(type).decode(json));
        }
    }

    public static ObjectArrayList<ItemStack> modify(ObjectArrayList<ItemStack> loot, LootContext context) {
        for (IGlobalLootModifier modifier : MODIFIERS) loot = modifier.apply(loot, context);
        return loot;
    }

    private static JsonObject read(String path) {
        return JsonParser.parseReader(new InputStreamReader(
                LootModifierManager.class.getClassLoader().getResourceAsStream(path), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
