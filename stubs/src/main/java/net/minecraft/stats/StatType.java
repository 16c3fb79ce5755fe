// Stand-in for Minecraft 1.20.1.
package net.minecraft.stats;

import java.util.*;

public class StatType<T> {
    private final Map<T, Stat<T>> f_12889_ = new HashMap<>();

    /**
     * Keys by equality here, while Minecraft's stat map keys by identity.
     */
    public Stat<T> m_12902_(T value) {
        synchronized (f_12889_) {
            return f_12889_.computeIfAbsent(value, v -> new Stat<>(this, v));
        }
    }
}
