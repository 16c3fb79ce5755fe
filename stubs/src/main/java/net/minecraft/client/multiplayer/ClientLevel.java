// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.multiplayer;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;

public class ClientLevel extends Level {
    public final EntityTickList f_171630_ = new EntityTickList();
    public final TransientEntitySectionManager<Entity> f_171631_ = new TransientEntitySectionManager<>(Entity.class, new EntityCallbacks());

    public ClientLevel() {
        super(true);
    }

    @Override
    protected LevelEntityGetter<Entity> m_142646_() {
        return f_171631_.m_157645_();
    }

    public Iterable<Entity> m_104735_() {
        return m_142646_().m_142273_();
    }

    public void m_104627_(int id, Entity entity) {
        m_171642_(id, Entity.RemovalReason.DISCARDED);
        f_171631_.m_157653_(entity);
    }

    public void m_171642_(int id, Entity.RemovalReason reason) {
        Entity entity = m_6815_(id);
        if (entity != null) {
            entity.m_142467_(reason);
            entity.m_142036_();
        }
    }

    /**
     * Unlike the game, passengers are not ticked through their vehicle, and a throwing tick is not
     * wrapped in a crash report.
     */
    public void m_104804_() {
        f_171630_.m_156910_(entity -> {
            if (entity.m_213877_() || entity.m_20159_()) return;
            entity.m_146867_();
            entity.f_19797_++;
            entity.m_8119_();
        });
    }

    final class EntityCallbacks implements LevelCallback<Entity> {
        public void m_141987_(Entity entity) {
            f_171630_.m_156908_(entity);
        }

        public void m_141983_(Entity entity) {
            f_171630_.m_156912_(entity);
        }

        public void m_141985_(Entity entity) {
            entity.onAddedToWorld();
        }

        public void m_141981_(Entity entity) {
            entity.onRemovedFromWorld();
            MinecraftForge.EVENT_BUS.post(new EntityLeaveLevelEvent(entity, ClientLevel.this));
        }
    }
}
