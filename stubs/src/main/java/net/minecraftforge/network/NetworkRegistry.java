// Stand-in for Forge 47 (Minecraft 1.20.1).
package net.minecraftforge.network;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    private static final Queue<Runnable> TO_SERVER = new ConcurrentLinkedQueue<>();
    private static final Queue<Runnable> TO_CLIENT = new ConcurrentLinkedQueue<>();
    private static volatile boolean clientStarted;

    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion,
                                                 Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        // The name and version arguments are ignored, unlike Forge, which registers the channel
        // under its name and checks protocol versions.
        return new SimpleChannel();
    }

    public static void queueToClient(Runnable delivery) {
        if (clientStarted) TO_CLIENT.add(delivery);
    }

    public static void queueToServer(Runnable delivery) {
        TO_SERVER.add(delivery);
    }

    public static void clientStarted() {
        clientStarted = true;
    }

    public static void runClientBound() {
        for (Runnable r; (r = TO_CLIENT.poll()) != null; ) r.run();
    }

    public static void runServerBound() {
        for (Runnable r; (r = TO_SERVER.poll()) != null; ) r.run();
    }
}
