// Stand-in for Minecraft 1.20.1.
package net.minecraft.server;

import java.util.List;
import java.util.concurrent.*;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Runs no tick loop of its own: ticks happen only when tick() is called, and the server thread
 * only drains work handed to call().
 */
public class MinecraftServer {
    public final ServerScoreboard scoreboard = new ServerScoreboard();
    public final ServerLevel level = new ServerLevel(this);
    public final PlayerList playerList = new PlayerList();
    private final BlockingQueue<Runnable> hostWork = new LinkedBlockingQueue<>();
    private final Thread serverThread = new Thread(this::run, "Server thread");

    public MinecraftServer() {
        serverThread.setDaemon(true);
        serverThread.start();
        ServerLifecycleHooks.setCurrentServer(this);
    }

    private void run() {
        try {
            while (true) hostWork.take().run();
        } catch (InterruptedException e) {
        }
    }

    public ServerScoreboard m_129896_() {
        return scoreboard;
    }

    public PlayerList m_6846_() {
        return playerList;
    }

    public ServerLevel m_129783_() {
        return level;
    }

    /**
     * Gives only one level, where Minecraft gives every loaded dimension.
     */
    public Iterable<ServerLevel> m_129785_() {
        return List.of(level);
    }

    public void tick() {
        NetworkRegistry.runServerBound();
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, level));
        level.m_8793_(() -> true);
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, level));
    }

    public <T> T call(Supplier<T> work) {
        if (Thread.currentThread() == serverThread) return work.get();
        FutureTask<T> task = new FutureTask<>(work::get);
        hostWork.add(task);
        try {
            return task.get();
        } catch (ExecutionException e) {
            if (e.getCause() instanceof Error err) throw err;
            throw (RuntimeException) e.getCause();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        serverThread.interrupt();
        ServerLifecycleHooks.setCurrentServer(null);
    }
}
