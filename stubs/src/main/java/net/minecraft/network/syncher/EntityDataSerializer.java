// Stand-in for Minecraft 1.20.1.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
    /**
     * Returns the value itself, while Minecraft's item-stack serializer copies.
     */
    default T m_7020_(T value) { return value; }

    default EntityDataAccessor<T> m_135021_(int id) { return new EntityDataAccessor<>(id, this); }
}
