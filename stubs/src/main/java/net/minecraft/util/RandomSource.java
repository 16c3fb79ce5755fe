// Stand-in for Minecraft 1.20.1.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource m_216327_() {
        return new Plain(new Random());
    }

    static RandomSource m_216335_(long seed) {
        return new Plain(new Random(seed));
    }

    float m_188501_();

    /**
     * Wraps java.util.Random, unlike Minecraft's own random sources.
     */
    record Plain(Random random) implements RandomSource {
        public float m_188501_() {
            return random.nextFloat();
        }
    }
}
