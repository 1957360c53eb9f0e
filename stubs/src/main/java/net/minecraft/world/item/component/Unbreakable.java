// Host stand-in (Minecraft 1.21.1).
package net.minecraft.world.item.component;

public record Unbreakable(boolean showInTooltip) {
}
