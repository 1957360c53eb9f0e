// Host stand-in (Minecraft 1.21.1).
package net.minecraft.world.item.enchantment;

import com.google.gson.JsonObject;
import net.minecraft.network.chat.Component;

public record Enchantment(Component description, String supportedItems, int maxLevel) {
    public static Enchantment fromJson(JsonObject json) {
        for (String field : new String[]{"description", "supported_items", "weight", "max_level", "min_cost", "max_cost", "anvil_cost", "slots"}) {
            if (!json.has(field)) throw new IllegalArgumentException("No key " + field + " in " + json);
        }
        // Keeps only the translate key, supported_items as one string and max_level; Minecraft's
        // codec decodes every field and the effects.
        return new Enchantment(Component.translatable(json.getAsJsonObject("description").get("translate").getAsString()),
                json.get("supported_items").getAsString(), json.get("max_level").getAsInt());
    }
}
