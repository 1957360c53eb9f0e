// Stand-in for the host (Minecraft 1.21.1): a status effect, beneficial or harmful.
package net.minecraft.world.effect;

public record MobEffect(boolean isBeneficial) {
}
