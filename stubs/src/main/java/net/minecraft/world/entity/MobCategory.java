// Stand-in for the host (Minecraft 1.21.1): entity categories.
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER, CREATURE, MISC
}
