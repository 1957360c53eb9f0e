// Stand-in for the host (Minecraft 1.21.1): an enchantment as its 1.21 data file defines it.
package net.minecraft.world.item.enchantment;

import com.google.gson.JsonObject;

import net.minecraft.network.chat.Component;

public record Enchantment(Component description, String supportedItems, int maxLevel) {
    /** Reads a data/<ns>/enchantment file; every field that 1.21 requires must be there. */
    public static Enchantment fromJson(JsonObject json) {
        for (String field : new String[]{"description", "supported_items", "weight", "max_level", "min_cost", "max_cost", "anvil_cost", "slots"}) {
            if (!json.has(field)) throw new IllegalArgumentException("No key " + field + " in " + json);
        }
        return new Enchantment(Component.translatable(json.getAsJsonObject("description").get("translate").getAsString()),
                json.get("supported_items").getAsString(), json.get("max_level").getAsInt());
    }
}
