// Stand-in for Minecraft 1.20.1.
package net.minecraft.server;

import java.util.List;
import java.util.concurrent.*;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.server.ServerLifecycleHooks;

public class MinecraftServer {
    public final ServerScoreboard scoreboard = new ServerScoreboard();
    public final ServerLevel level;
    public final Thread serverThread;
    public int tickCount;
    private final BlockingQueue<Runnable> hostWork = new LinkedBlockingQueue<>();
    private volatile boolean running = true;

    public MinecraftServer() {
        this.level = new ServerLevel(this);
        this.serverThread = new Thread(this::run, "Server thread");
        this.serverThread.setDaemon(true);
        this.serverThread.start();
        ServerLifecycleHooks.setCurrentServer(this);
    }

    private void run() {
        while (running) {
            try {
                hostWork.take().run();
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public ServerScoreboard m_129896_() {
        return scoreboard;
    }

    public ServerLevel m_129783_() {
        return level;
    }

    public Iterable<ServerLevel> m_129785_() {
        return List.of(level);
    }

    public boolean m_18695_() {
        return Thread.currentThread() == serverThread;
    }

    public void tick() {
        tickCount++;
        NetworkRegistry.runServerBound(level.f_8546_.isEmpty() ? null : level.f_8546_.get(0));
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, level));
        level.m_8793_(() -> true);
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, level));
    }

    public <T> T call(Supplier<T> work) {
        if (m_18695_()) return work.get();
        CompletableFuture<T> future = new CompletableFuture<>();
        hostWork.add(() -> {
            try {
                future.complete(work.get());
            } catch (Throwable t) {
                future.completeExceptionally(t);
            }
        });
        try {
            return future.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        } catch (ExecutionException e) {
            if (e.getCause() instanceof RuntimeException r) throw r;
            if (e.getCause() instanceof Error err) throw err;
            throw new IllegalStateException(e.getCause());
        }
    }

    public void stop() {
        running = false;
        serverThread.interrupt();
        ServerLifecycleHooks.setCurrentServer(null);
    }
}
