// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.entity;

import java.util.stream.Stream;

import net.minecraft.util.ClassInstanceMultiMap;

public class EntitySection<T extends EntityAccess> {
    public final ClassInstanceMultiMap<T> f_156827_;

    public EntitySection(Class<T> entityClass) {
        f_156827_ = new ClassInstanceMultiMap<>(entityClass);
    }

    public void m_188346_(T entity) {
        f_156827_.add(entity);
    }

    public boolean m_188355_(T entity) {
        return f_156827_.remove(entity);
    }

    public boolean m_156833_() {
        return f_156827_.isEmpty();
    }
}
