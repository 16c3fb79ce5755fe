/*
 * Runs each time the client computes camera angles. It sums one random offset per nearby shake,
 * and fresh random values are drawn every frame, which turns into jitter. Several shakes at once
 * stack their offsets.
 */
package selnonor.omnimobs.entities.base;

import selnonor.omnimobs.OmniMobs;
import selnonor.omnimobs.util.EntityUtil;
import selnonor.omnimobs.util.MathsUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Each camera shake within 64 blocks of the local player turns the camera by a random offset of
 * up to intensity × remaining / 20 degrees in yaw, pitch and roll.
 */
@Mod.EventBusSubscriber(modid = OmniMobs.MODID, value = Dist.CLIENT)
public class CameraShakeHandler {

    @SubscribeEvent
    public static void shakeCamera(ViewportEvent.ComputeCameraAngles event) {
        Player player = Minecraft.m_91087_().f_91074_;
        if (player == null || Minecraft.m_91087_().f_91073_ == null) return;

        // A shake more than 64 blocks from the player fails the distance test below even if the
        // list returns it.
        for (Entity entity : EntityUtil.entityList(64.0F, Minecraft.m_91087_().f_91073_, player.m_20185_(), player.m_20186_(), player.m_20189_())) {
            if (entity instanceof CameraShakeEntity cameraShake && cameraShake.m_20270_(player) <= 64.0F) {
                // The partial tick keeps the fade smooth between ticks. At age 5 with partial 0.5,
                // remaining is 14.5, so intensity 4 allows up to 2.9 degrees.
                float remaining = CameraShakeEntity.LIFETIME - (cameraShake.f_19797_ + (float) event.getPartialTick());
                float shake = cameraShake.getIntensity() * Math.max(remaining, 0.0F) / CameraShakeEntity.LIFETIME;
                // A client copy past LIFETIME but not yet removed clamps remaining to 0 and is
                // skipped.
                if (shake <= 0.0F) continue;

                event.setYaw(event.getYaw() + MathsUtil.randFloat(-shake, shake));
                event.setPitch(event.getPitch() + MathsUtil.randFloat(-shake, shake));
                event.setRoll(event.getRoll() + MathsUtil.randFloat(-shake, shake));
            }
        }
    }
}
