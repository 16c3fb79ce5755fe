// Stand-in for Minecraft 1.20.1.
package net.minecraft.server.level;

import java.util.*;
import java.util.concurrent.CopyOnWriteArraySet;

import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

public class ServerBossEvent extends BossEvent {
    public static final Set<ServerBossEvent> SHOWN = new CopyOnWriteArraySet<>();
    public final Set<ServerPlayer> f_8296_ = new CopyOnWriteArraySet<>();
    public boolean f_8298_ = true;

    public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
        super(UUID.randomUUID(), name, color, overlay);
    }

    /**
     * Sends nothing to the player; the static SHOWN set records events that have viewers.
     */
    public void m_6543_(ServerPlayer player) {
        f_8296_.add(player);
        SHOWN.add(this);
    }

    public void m_6539_(ServerPlayer player) {
        f_8296_.remove(player);
        if (f_8296_.isEmpty()) SHOWN.remove(this);
    }

    public boolean m_8323_() {
        return f_8298_;
    }
}
