// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.entity;

public interface LevelCallback<T> {
    void m_141987_(T entity);

    void m_141983_(T entity);

    void m_141985_(T entity);

    void m_141981_(T entity);
}
