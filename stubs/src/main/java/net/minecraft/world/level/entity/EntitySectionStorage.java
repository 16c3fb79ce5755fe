// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.entity;

import java.util.*;
import java.util.function.Consumer;

import net.minecraft.world.phys.AABB;

public class EntitySectionStorage<T extends EntityAccess> {
    public final Class<T> entityClass;
    public final Map<Long, EntitySection<T>> sections = new HashMap<>();

    public EntitySectionStorage(Class<T> entityClass) {
        this.entityClass = entityClass;
    }

    public EntitySection<T> m_156893_(long key) {
        return sections.computeIfAbsent(key, k -> new EntitySection<>(entityClass));
    }

    public void m_156897_(long key) {
        sections.remove(key);
    }

    public void forEachIn(AABB box, Consumer<T> consumer) {
        // Visits every stored section wherever it lies, unlike Minecraft's storage, which visits
        // only accessible sections around the box.
        for (EntitySection<T> section : new ArrayList<>(sections.values())) {
            for (T entity : section.f_156827_) {
                if (entity.m_20191_().m_82381_(box)) consumer.accept(entity);
            }
        }
    }
}
