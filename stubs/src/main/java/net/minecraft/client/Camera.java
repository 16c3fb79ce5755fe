// Stand-in for Minecraft 1.20.1.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;

public class Camera {
    private Vec3 position = Vec3.f_82478_;
    private float xRot, yRot, roll;
    private final Quaternionf rotation = new Quaternionf();

    /**
     * Only first person at raw eye height; the game also handles third person and smooths the eye
     * height.
     */
    public void setup(Entity entity, float partialTick) {
        position = entity.m_20318_(partialTick).m_82520_(0, entity.m_20192_(), 0);
        setAnglesInternal(entity.m_146908_(), entity.m_146909_());
    }

    public void setAnglesInternal(float yaw, float pitch) {
        yRot = yaw;
        xRot = pitch;
        rotation.rotationYXZ((float) Math.toRadians(-yaw), (float) Math.toRadians(pitch), (float) Math.toRadians(roll));
    }

    public void setRoll(float roll) {
        this.roll = roll;
    }

    public Vec3 m_90583_() {
        return position;
    }

    public float m_90589_() {
        return xRot;
    }

    public float m_90590_() {
        return yRot;
    }

    public float getRoll() {
        return roll;
    }

    public Quaternionf m_253121_() {
        return rotation;
    }
}
