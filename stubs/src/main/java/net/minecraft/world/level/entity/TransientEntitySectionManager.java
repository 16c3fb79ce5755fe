// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.entity;

import net.minecraft.core.SectionPos;
import net.minecraft.world.entity.Entity;

public class TransientEntitySectionManager<T extends EntityAccess> {
    public final LevelCallback<T> f_157636_;
    public final EntityLookup<T> f_157637_;
    public final EntitySectionStorage<T> f_157638_;
    public final LevelEntityGetter<T> f_157640_;

    public TransientEntitySectionManager(Class<T> entityClass, LevelCallback<T> callbacks) {
        f_157637_ = new EntityLookup<>();
        f_157638_ = new EntitySectionStorage<>(entityClass);
        f_157636_ = callbacks;
        f_157640_ = new LevelEntityGetterAdapter<>(f_157637_, f_157638_);
    }

    public LevelEntityGetter<T> m_157645_() {
        return f_157640_;
    }

    /**
     * Always starts ticking, whereas Minecraft does so only for entities that always tick or whose
     * section is ticking.
     */
    public void m_157653_(T entity) {
        f_157637_.m_156814_(entity);
        long key = SectionPos.m_175568_(entity.m_20183_());
        EntitySection<T> section = f_157638_.m_156893_(key);
        section.m_188346_(entity);
        entity.m_141960_(new Callback(entity, key, section));
        f_157636_.m_141985_(entity);
        f_157636_.m_141987_(entity);
    }

    void m_157648_(long key, EntitySection<T> section) {
        if (section.m_156833_()) f_157638_.m_156897_(key);
    }

    public class Callback implements EntityInLevelCallback {
        public T f_157668_;
        public long f_157669_;
        public EntitySection<T> f_157670_;

        Callback(T entity, long key, EntitySection<T> section) {
            f_157668_ = entity;
            f_157669_ = key;
            f_157670_ = section;
        }

        public void m_142044_() {
            long key = SectionPos.m_175568_(f_157668_.m_20183_());
            if (key != f_157669_) {
                f_157670_.m_188355_(f_157668_);
                m_157648_(f_157669_, f_157670_);
                (f_157670_ = f_157638_.m_156893_(f_157669_ = key)).m_188346_(f_157668_);
            }
        }

        /**
         * Always ends ticking and never signals destruction, whereas Minecraft ends ticking only
         * where it had started.
         */
        public void m_142472_(Entity.RemovalReason reason) {
            f_157670_.m_188355_(f_157668_);
            f_157636_.m_141983_(f_157668_);
            f_157636_.m_141981_(f_157668_);
            f_157637_.m_156822_(f_157668_);
            f_157668_.m_141960_(EntityInLevelCallback.f_156799_);
            m_157648_(f_157669_, f_157670_);
        }
    }
}
