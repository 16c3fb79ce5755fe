// Stand-in for Minecraft 1.20.1.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.world.entity.Entity;

public class ChunkMap {
    public final ServerLevel f_140133_;
    public final Map<Integer, TrackedEntity> f_140150_ = new LinkedHashMap<>();

    public ChunkMap(ServerLevel level) {
        f_140133_ = level;
    }

    /**
     * Every player sees every entity at once; Minecraft adds viewers only within tracking range
     * and updates this as they move.
     */
    public void m_140199_(Entity entity) {
        TrackedEntity tracked = new TrackedEntity(entity);
        f_140150_.put(entity.m_19879_(), tracked);
        for (ServerPlayer player : List.copyOf(f_140133_.m_6907_())) tracked.m_140497_(player);
        if (entity instanceof ServerPlayer player) {
            for (TrackedEntity other : List.copyOf(f_140150_.values())) {
                if (other.f_140472_ != player) other.m_140497_(player);
            }
        }
    }

    public void m_140331_(Entity entity) {
        if (entity instanceof ServerPlayer player) {
            for (TrackedEntity tracked : List.copyOf(f_140150_.values())) tracked.m_140485_(player);
        }
        TrackedEntity tracked = f_140150_.remove(entity.m_19879_());
        if (tracked != null) tracked.m_140482_();
    }

    public class TrackedEntity {
        public final Entity f_140472_;
        public final Set<ServerPlayer> seenBy = new LinkedHashSet<>();

        TrackedEntity(Entity entity) {
            f_140472_ = entity;
        }

        public void m_140497_(ServerPlayer player) {
            if (player != f_140472_ && seenBy.add(player)) f_140472_.m_6457_(player);
        }

        public void m_140485_(ServerPlayer player) {
            if (seenBy.remove(player)) f_140472_.m_6452_(player);
        }

        public void m_140482_() {
            for (ServerPlayer player : Set.copyOf(seenBy)) m_140485_(player);
        }
    }
}
