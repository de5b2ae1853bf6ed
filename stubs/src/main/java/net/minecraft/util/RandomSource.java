// Stand-in for the game's API (not the game): the world's random numbers.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource create() {
        return create(new Random().nextLong());
    }

    static RandomSource create(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            public float nextFloat() { return random.nextFloat(); }
            public double nextDouble() { return random.nextDouble(); }
            public int nextInt(int bound) { return random.nextInt(bound); }
        };
    }

    float nextFloat();

    double nextDouble();

    int nextInt(int bound);
}
