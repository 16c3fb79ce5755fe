// Stand-in for Minecraft 1.20.1.
package net.minecraft.server.level;

import java.util.*;
import java.util.function.BooleanSupplier;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;

public class ServerLevel extends Level {
    public final MinecraftServer f_8548_;
    public final List<ServerPlayer> f_8546_ = new ArrayList<>();
    public final ServerChunkCache f_8547_;
    public final EntityTickList f_143243_ = new EntityTickList();
    public PersistentEntitySectionManager<Entity> f_143244_;
    public final List<ParticleOptions> particles = Collections.synchronizedList(new ArrayList<>());

    public ServerLevel(MinecraftServer server) {
        super(false);
        f_8548_ = server;
        f_8547_ = new ServerChunkCache(this);
        f_143244_ = new PersistentEntitySectionManager<>(Entity.class, new EntityCallbacks());
    }

    @Override
    public MinecraftServer m_7654_() {
        return f_8548_;
    }

    public ServerChunkCache m_7726_() {
        return f_8547_;
    }

    public List<ServerPlayer> m_6907_() {
        return f_8546_;
    }

    @Override
    public ServerScoreboard m_6188_() {
        return f_8548_.m_129896_();
    }

    @Override
    protected LevelEntityGetter<Entity> m_142646_() {
        return f_143244_.m_157567_();
    }

    public Iterable<Entity> m_8583_() {
        return m_142646_().m_142273_();
    }

    @Override
    public boolean m_7967_(Entity entity) {
        if (entity.m_213877_() || !f_143244_.m_157533_(entity)) return false;
        entity.onAddedToWorld();
        return true;
    }

    /**
     * Records only the particle type and counts every player; Minecraft sends to players within 32
     * blocks and counts those.
     */
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        particles.add(type);
        return f_8546_.size();
    }

    public void m_8793_(BooleanSupplier hasTimeLeft) {
        gameTime++;
        // Ticks every entity not removed, passengers included; Minecraft skips passengers here and
        // ticks them through their vehicle.
        f_143243_.m_156910_(entity -> {
            if (!entity.m_213877_()) m_8647_(entity);
        });
    }

    public void m_8647_(Entity entity) {
        entity.m_146867_();
        entity.f_19797_++;
        entity.m_8119_();
    }

    final class EntityCallbacks implements LevelCallback<Entity> {
        public void m_141987_(Entity entity) {
            f_143243_.m_156908_(entity);
        }

        public void m_141983_(Entity entity) {
            f_143243_.m_156912_(entity);
        }

        public void m_141985_(Entity entity) {
            m_7726_().m_8463_(entity);
            if (entity instanceof ServerPlayer player) f_8546_.add(player);
        }

        public void m_141981_(Entity entity) {
            m_7726_().m_8443_(entity);
            if (entity instanceof ServerPlayer player) f_8546_.remove(player);
            entity.onRemovedFromWorld();
            MinecraftForge.EVENT_BUS.post(new EntityLeaveLevelEvent(entity, ServerLevel.this));
        }
    }
}
