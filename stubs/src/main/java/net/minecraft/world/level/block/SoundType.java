// Host stand-in (Minecraft 1.21.1).
package net.minecraft.world.level.block;

public enum SoundType { METAL }
