// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.entity;

import java.util.function.Consumer;

import net.minecraft.world.phys.AABB;

public class LevelEntityGetterAdapter<T extends EntityAccess> implements LevelEntityGetter<T> {
    public final EntityLookup<T> f_156940_;
    public final EntitySectionStorage<T> f_156941_;

    public LevelEntityGetterAdapter(EntityLookup<T> lookup, EntitySectionStorage<T> sections) {
        f_156940_ = lookup;
        f_156941_ = sections;
    }

    public T m_142597_(int id) {
        return f_156940_.m_156812_(id);
    }

    public Iterable<T> m_142273_() {
        return f_156940_.m_156811_();
    }

    public void m_142232_(AABB box, Consumer<T> consumer) {
        f_156941_.forEachIn(box, consumer);
    }
}
