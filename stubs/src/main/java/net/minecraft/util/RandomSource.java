// Stand-in for the game's API (not the game): the world's random numbers.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource create() {
        return create(new Random().nextLong());
    }

    private static RandomSource create(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            public float nextFloat() { return random.nextFloat(); }
            public double nextDouble() { return random.nextDouble(); }
        };
    }

    float nextFloat();

    double nextDouble();
}
