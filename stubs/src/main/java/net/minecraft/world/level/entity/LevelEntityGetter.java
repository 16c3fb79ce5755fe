// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.entity;

import java.util.function.Consumer;

import net.minecraft.world.phys.AABB;

public interface LevelEntityGetter<T extends EntityAccess> {
    T m_142597_(int id);

    Iterable<T> m_142273_();

    void m_142232_(AABB box, Consumer<T> consumer);
}
