// Stand-in for the host (Minecraft 1.21.1): the components an item stack holds.
package net.minecraft.core.component;

public interface DataComponentMap {
    boolean has(DataComponentType<?> type);
}
