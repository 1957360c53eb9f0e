// Stand-in for the host (Minecraft 1.21.1): the particle types the mod shows.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType WITCH = new SimpleParticleType("witch");

    public record SimpleParticleType(String name) implements ParticleOptions {
    }
}
