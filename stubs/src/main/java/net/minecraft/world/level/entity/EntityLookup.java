// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.entity;

import java.util.*;

public class EntityLookup<T extends EntityAccess> {
    public final Map<Integer, T> f_156807_ = new LinkedHashMap<>();
    public final Map<UUID, T> f_156808_ = new HashMap<>();

    /**
     * Returns a snapshot copy, whereas Minecraft returns a live unmodifiable view of the values.
     */
    public Iterable<T> m_156811_() {
        return new ArrayList<>(f_156807_.values());
    }

    public void m_156814_(T entity) {
        if (f_156808_.putIfAbsent(entity.m_20148_(), entity) == null) f_156807_.put(entity.m_19879_(), entity);
    }

    public void m_156822_(T entity) {
        f_156808_.remove(entity.m_20148_());
        f_156807_.remove(entity.m_19879_());
    }

    public T m_156812_(int id) {
        return f_156807_.get(id);
    }
}
