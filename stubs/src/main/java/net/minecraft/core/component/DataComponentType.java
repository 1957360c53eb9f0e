// Host stand-in (Minecraft 1.21.1).
package net.minecraft.core.component;

public record DataComponentType<T>(String name) {
}
