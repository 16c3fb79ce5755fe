// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.entity;

import java.util.*;
import java.util.function.Consumer;

import net.minecraft.world.entity.Entity;

public class EntityTickList {
    public final Map<Integer, Entity> f_156903_ = new LinkedHashMap<>();

    public void m_156908_(Entity entity) {
        f_156903_.put(entity.m_19879_(), entity);
    }

    public void m_156912_(Entity entity) {
        f_156903_.remove(entity.m_19879_());
    }

    /**
     * A nested pass is allowed in this stub, unlike Minecraft's list, which throws on a second
     * concurrent iteration.
     */
    public void m_156910_(Consumer<Entity> consumer) {
        new ArrayList<>(f_156903_.values()).forEach(consumer);
    }
}
