// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.entity;

import java.util.*;

import net.minecraft.core.SectionPos;
import net.minecraft.world.entity.Entity;

public class PersistentEntitySectionManager<T extends EntityAccess> {
    public final Set<UUID> f_157491_ = new HashSet<>();
    public final LevelCallback<T> f_157492_;
    public final EntityLookup<T> f_157494_;
    public final EntitySectionStorage<T> f_157495_;
    public final LevelEntityGetter<T> f_157496_;

    public PersistentEntitySectionManager(Class<T> entityClass, LevelCallback<T> callbacks) {
        f_157494_ = new EntityLookup<>();
        f_157495_ = new EntitySectionStorage<>(entityClass);
        f_157492_ = callbacks;
        f_157496_ = new LevelEntityGetterAdapter<>(f_157494_, f_157495_);
    }

    public boolean addNewEntityWithoutEvent(T entity) {
        return m_157533_(entity);
    }

    /**
     * Tracks and ticks the entity at once, whereas Minecraft does so only when its section's
     * visibility allows.
     */
    public boolean m_157533_(T entity) {
        if (!f_157491_.add(entity.m_20148_())) return false;
        long key = SectionPos.m_175568_(entity.m_20183_());
        EntitySection<T> section = f_157495_.m_156893_(key);
        section.m_188346_(entity);
        entity.m_141960_(new Callback(entity, key, section));
        m_157575_(entity);
        m_157564_(entity);
        return true;
    }

    public void m_157564_(T entity) {
        f_157492_.m_141987_(entity);
    }

    public void m_157570_(T entity) {
        f_157492_.m_141983_(entity);
    }

    public void m_157575_(T entity) {
        f_157494_.m_156814_(entity);
        f_157492_.m_141985_(entity);
    }

    public void m_157580_(T entity) {
        f_157492_.m_141981_(entity);
        f_157494_.m_156822_(entity);
    }

    public void m_157509_(long key, EntitySection<T> section) {
        if (section.m_156833_()) f_157495_.m_156897_(key);
    }

    public LevelEntityGetter<T> m_157567_() {
        return f_157496_;
    }

    public class Callback implements EntityInLevelCallback {
        public T f_157609_;
        public long f_157610_;
        public EntitySection<T> f_157611_;

        Callback(T entity, long key, EntitySection<T> section) {
            f_157609_ = entity;
            f_157610_ = key;
            f_157611_ = section;
        }

        public void m_142044_() {
            long key = SectionPos.m_175568_(f_157609_.m_20183_());
            if (key != f_157610_) {
                f_157611_.m_188355_(f_157609_);
                m_157509_(f_157610_, f_157611_);
                (f_157611_ = f_157495_.m_156893_(f_157610_ = key)).m_188346_(f_157609_);
            }
        }

        /**
         * Always stops ticking and tracking and signals no destruction, whereas Minecraft goes by
         * the section's visibility and the removal reason.
         */
        public void m_142472_(Entity.RemovalReason reason) {
            f_157611_.m_188355_(f_157609_);
            m_157570_(f_157609_);
            m_157580_(f_157609_);
            f_157491_.remove(f_157609_.m_20148_());
            f_157609_.m_141960_(EntityInLevelCallback.f_156799_);
            m_157509_(f_157610_, f_157611_);
        }
    }
}
