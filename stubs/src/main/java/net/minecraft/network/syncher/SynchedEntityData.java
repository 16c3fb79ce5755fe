// Stand-in for Minecraft 1.20.1.
package net.minecraft.network.syncher;

import java.util.*;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static final Map<Class<?>, Integer> f_135343_ = new HashMap<>();

    public Entity f_135344_;
    public Map<Integer, DataItem<?>> f_135345_ = new LinkedHashMap<>();
    public boolean f_135348_;

    public SynchedEntityData(Entity entity) { f_135344_ = entity; }

    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        synchronized (f_135343_) {
            int id = -1;
            for (Class<?> c = owner; c != null && id < 0; c = c.getSuperclass()) id = f_135343_.getOrDefault(c, -1);
            if (++id > 254) throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 254)");
            f_135343_.put(owner, id);
            return serializer.m_135021_(id);
        }
    }

    /**
     * Checks only for duplicate ids; Minecraft also rejects ids over 254 and accessors whose
     * serializer is not registered.
     */
    public <T> void m_135372_(EntityDataAccessor<T> accessor, T value) {
        if (f_135345_.putIfAbsent(accessor.m_135015_(), new DataItem<>(accessor, value)) != null) throw new IllegalArgumentException("Duplicate id value for " + accessor.m_135015_() + "!");
    }

    @SuppressWarnings("unchecked")
    public <T> DataItem<T> m_135379_(EntityDataAccessor<T> accessor) {
        DataItem<T> item = (DataItem<T>) f_135345_.get(accessor.m_135015_());
        if (item == null) throw new IllegalArgumentException("Unknown synced data " + accessor + " of " + f_135344_);
        return item;
    }

    public <T> T m_135370_(EntityDataAccessor<T> accessor) { return m_135379_(accessor).f_135391_; }

    public <T> void m_135381_(EntityDataAccessor<T> accessor, T value) {
        DataItem<T> item = m_135379_(accessor);
        if (!Objects.equals(value, item.f_135391_)) {
            item.f_135391_ = value;
            f_135344_.m_7350_(accessor);
            item.f_135393_ = f_135348_ = true;
        }
    }

    public static class DataItem<T> {
        final EntityDataAccessor<T> f_135390_;
        T f_135391_;
        private boolean f_135393_ = true;

        public DataItem(EntityDataAccessor<T> accessor, T value) {
            f_135390_ = accessor;
            f_135391_ = value;
        }

        public EntityDataAccessor<T> m_135396_() { return f_135390_; }

        public void m_135397_(T value) { f_135391_ = value; }

        public T m_135403_() { return f_135391_; }

        public void m_135401_(boolean dirty) { f_135393_ = dirty; }
    }
}
