// Host stand-in (Minecraft 1.21.1).
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    int nextInt(int bound);
    float nextFloat();
    long nextLong();
    default int nextInt(int min, int max) { return min + nextInt(max - min); }

    static RandomSource create(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            public int nextInt(int bound) { return random.nextInt(bound); }
            public float nextFloat() { return random.nextFloat(); }
            public long nextLong() { return random.nextLong(); }
        };
    }
}
