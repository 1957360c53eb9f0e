// Host stand-in (Minecraft 1.21.1).
package net.minecraft.core.component;

import net.minecraft.world.item.component.Unbreakable;

public class DataComponents {
    public static final DataComponentType<Unbreakable> UNBREAKABLE = new DataComponentType<>("minecraft:unbreakable");
}
