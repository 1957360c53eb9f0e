// Host stand-in (Minecraft 1.21.1).
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType WITCH = new SimpleParticleType("witch");

    public record SimpleParticleType(String name) implements ParticleOptions {
    }
}
