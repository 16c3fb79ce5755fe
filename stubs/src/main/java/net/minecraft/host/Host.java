// Stand-in host for Minecraft 1.20.1.
package net.minecraft.host;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.loading.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public class Host {
    public static Runnable afterServerTick;
    private static MinecraftServer server;

    public static void loadMods() {
        ModLoader.load();
    }

    public static MinecraftServer startServer() {
        return server = new MinecraftServer();
    }

    public static ServerLevel level() {
        return server.m_129783_();
    }

    public static void stone(int x1, int y, int z1, int x2, int z2) {
        server(() -> {
            for (int x = Math.min(x1, x2); x <= Math.max(x1, x2); x++)
                for (int z = Math.min(z1, z2); z <= Math.max(z1, z2); z++) level().m_46597_(new BlockPos(x, y, z), Blocks.f_50069_.m_49966_());
        });
    }

    public static ServerPlayer addPlayer(String name, double x, double y, double z) {
        return server(() -> {
            ServerPlayer player = new ServerPlayer(server, level(), name);
            player.m_6027_(x, y, z);
            level().m_7967_(player);
            return player;
        });
    }

    public static Entity summon(String id, double x, double y, double z) {
        return server(() -> {
            Entity entity = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(id)).m_20615_(level());
            entity.m_6027_(x, y, z);
            level().m_7967_(entity);
            return entity;
        });
    }

    public static <T> T server(Supplier<T> work) {
        return server.call(work);
    }

    public static void server(Runnable work) {
        server.call(() -> {
            work.run();
            return null;
        });
    }

    public static void tick(int n) {
        for (int i = 0; i < n; i++) {
            server(server::tick);
            if (afterServerTick != null) afterServerTick.run();
        }
    }

    public static void stop() {
        if (server != null) server.stop();
        server = null;
        afterServerTick = null;
    }

    public static List<String> sounds() {
        synchronized (level().sounds) {
            return new ArrayList<>(level().sounds);
        }
    }
}
