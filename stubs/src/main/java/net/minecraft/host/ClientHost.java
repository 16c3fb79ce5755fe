// Stand-in host for Minecraft 1.20.1: the host's side of the client: start it beside the server, tick it, render frames, read what was drawn and heard.
package net.minecraft.host;

import java.util.*;
import java.util.concurrent.*;
import java.util.function.Supplier;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.LerpingBossEvent;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.*;
import net.minecraft.network.syncher.*;
import net.minecraft.server.level.*;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.network.NetworkRegistry;

public class ClientHost {
    private static ExecutorService renderThread;
    private static UUID localPlayerId;
    private static GuiGraphics lastGui = new GuiGraphics(null, null);

    public static void start() {
        renderThread = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "Render thread");
            thread.setDaemon(true);
            return thread;
        });
        localPlayerId = Host.server(() -> Host.level().m_6907_().get(0).m_20148_());
        client(() -> {
            Minecraft.m_91087_().m_91290_().createRenderers();
            Minecraft.m_91087_().f_91073_ = new ClientLevel();
            NetworkRegistry.clientStarted();
            copyEntities();
        });
        Host.afterServerTick = ClientHost::tick;
    }

    public static void stop() {
        if (renderThread == null) return;
        client(() -> {
            Minecraft minecraft = Minecraft.m_91087_();
            minecraft.m_91106_().m_120405_();
            minecraft.f_91073_ = null;
            minecraft.f_91074_ = null;
            minecraft.f_91065_.m_93090_().f_93699_.clear();
        });
        renderThread.shutdown();
        renderThread = null;
        Host.afterServerTick = null;
    }

    public static <T> T client(Supplier<T> work) {
        try {
            return renderThread.submit(work::get).get();
        } catch (InterruptedException | ExecutionException e) {
            if (e.getCause() instanceof RuntimeException r) throw r;
            if (e.getCause() instanceof Error r) throw r;
            throw new IllegalStateException(e);
        }
    }

    public static void client(Runnable work) {
        client(() -> {
            work.run();
            return null;
        });
    }

    public static void tick() {
        client(() -> {
            ClientLevel level = Minecraft.m_91087_().f_91073_;
            copyEntities();
            NetworkRegistry.runClientBound();
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.CLIENT, TickEvent.Phase.START, level));
            level.m_104804_();
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.CLIENT, TickEvent.Phase.END, level));
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
            copyBossEvents();
            Minecraft.m_91087_().m_91106_().m_120389_(false);
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void copyEntities() {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        level.gameTime = Host.level().m_46467_();
        Set<Integer> present = new HashSet<>();
        for (Entity source : Host.level().m_8583_()) {
            int id = source.m_19879_();
            present.add(id);
            Entity copy = level.m_6815_(id);
            if (copy == null || copy.m_6095_() != source.m_6095_()) {
                copy = !(source instanceof Player p) ? source.m_6095_().m_20615_(level) : source.m_20148_().equals(localPlayerId)
                        ? new LocalPlayer(level, p.m_7755_().getString()) : new RemotePlayer(level, p.m_7755_().getString());
                if (copy == null) continue;
                copy.m_20234_(id);
                copy.m_20084_(source.m_20148_());
                copy.m_7678_(source.m_20185_(), source.m_20186_(), source.m_20189_(), source.m_146908_(), source.m_146909_());
                level.m_104627_(id, copy);
                if (copy instanceof LocalPlayer player) Minecraft.m_91087_().f_91074_ = player;
            }
            copy.f_19854_ = source.f_19854_;
            copy.f_19855_ = source.f_19855_;
            copy.f_19856_ = source.f_19856_;
            copy.m_6034_(source.m_20185_(), source.m_20186_(), source.m_20189_());
            copy.f_19859_ = source.f_19859_;
            copy.f_19860_ = source.f_19860_;
            copy.m_146922_(source.m_146908_());
            copy.m_146926_(source.m_146909_());
            if (source instanceof LivingEntity from && copy instanceof LivingEntity to) {
                to.f_20883_ = from.f_20883_;
                to.f_20884_ = from.f_20884_;
                to.f_20885_ = from.f_20885_;
                to.f_20886_ = from.f_20886_;
            }
            copy.m_20256_(source.m_20184_());
            copy.m_6853_(source.m_20096_());
            SynchedEntityData data = copy.m_20088_();
            for (SynchedEntityData.DataItem<?> item : new ArrayList<>(source.m_20088_().f_135345_.values())) {
                if (data.f_135345_.containsKey(item.m_135396_().m_135015_())) data.m_135381_((EntityDataAccessor) item.m_135396_(), item.m_135403_());
            }
        }
        List<Entity> copies = new ArrayList<>();
        level.m_104735_().forEach(copies::add);
        for (Entity copy : copies) if (!present.contains(copy.m_19879_())) level.m_171642_(copy.m_19879_(), Entity.RemovalReason.DISCARDED);
    }

    private static void copyBossEvents() {
        Map<UUID, LerpingBossEvent> shown = Minecraft.m_91087_().f_91065_.m_93090_().f_93699_;
        Set<UUID> present = new HashSet<>();
        for (ServerBossEvent event : ServerBossEvent.SHOWN) {
            if (!event.m_8323_() || event.f_8296_.stream().noneMatch(p -> p.m_20148_().equals(localPlayerId))) continue;
            present.add(event.m_18860_());
            LerpingBossEvent copy = shown.computeIfAbsent(event.m_18860_(), id -> new LerpingBossEvent(id, event.m_18861_(), event.m_142717_(), event.m_18862_(), event.m_18863_()));
            copy.m_6456_(event.m_18861_());
            copy.m_142711_(event.m_142717_());
        }
        shown.keySet().retainAll(present);
    }

    public static void renderFrame() {
        client(() -> {
            Minecraft minecraft = Minecraft.m_91087_();
            float partialTick = minecraft.partialTick;
            MultiBufferSource.BufferSource buffers = minecraft.m_91269_().m_110104_();
            buffers.buffers.clear();
            Camera camera = minecraft.camera;
            camera.setup(minecraft.f_91074_, partialTick);
            minecraft.m_91290_().m_114408_(minecraft.f_91073_, camera, minecraft.f_91074_);
            PoseStack poseStack = new PoseStack();
            // Posted before any entity is drawn, whereas Minecraft's level renderer fires this
            // stage after its entity pass.
            MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_ENTITIES, poseStack, camera));
            for (Entity entity : minecraft.f_91073_.m_104735_()) {
                if (entity == minecraft.f_91074_ || !entity.m_6000_(camera.m_90583_().f_82479_, camera.m_90583_().f_82480_, camera.m_90583_().f_82481_)) continue;
                double x = Mth.m_14139_(partialTick, entity.f_19854_, entity.m_20185_()) - camera.m_90583_().f_82479_;
                double y = Mth.m_14139_(partialTick, entity.f_19855_, entity.m_20186_()) - camera.m_90583_().f_82480_;
                double z = Mth.m_14139_(partialTick, entity.f_19856_, entity.m_20189_()) - camera.m_90583_().f_82481_;
                minecraft.m_91290_().m_114384_(entity, x, y, z, Mth.m_14179_(partialTick, entity.f_19859_, entity.m_146908_()), partialTick, poseStack, buffers, LightTexture.f_173040_);
            }
            ViewportEvent.ComputeCameraAngles angles = new ViewportEvent.ComputeCameraAngles(partialTick, camera.m_90590_(), camera.m_90589_(), 0.0F);
            MinecraftForge.EVENT_BUS.post(angles);
            camera.setRoll(angles.getRoll());
            camera.setAnglesInternal(angles.getYaw(), angles.getPitch());
            lastGui = new GuiGraphics(minecraft, buffers);
            minecraft.f_91065_.m_280421_(lastGui, partialTick);
        });
    }

    public static Map<String, Integer> vertices() {
        return client(() -> Minecraft.m_91087_().m_91269_().m_110104_().vertices());
    }

    public static List<GuiGraphics.Fill> fills() {
        return client(() -> List.copyOf(lastGui.fills));
    }

    public static List<GuiGraphics.Blit> blits() {
        return client(() -> List.copyOf(lastGui.blits));
    }

    public static List<GuiGraphics.Text> texts() {
        return client(() -> List.copyOf(lastGui.texts));
    }

    public static float[] cameraAngles() {
        Camera camera = Minecraft.m_91087_().camera;
        return client(() -> new float[]{camera.m_90590_(), camera.m_90589_(), camera.getRoll()});
    }

    public static List<String> activeSounds() {
        return client(() -> Minecraft.m_91087_().m_91106_().f_120349_.playing.stream().map(sound -> sound.m_7904_().toString()).toList());
    }
}
