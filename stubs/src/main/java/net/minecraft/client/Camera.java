// Stand-in for Minecraft 1.20.1.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;

public class Camera {
    private Vec3 position = Vec3.f_82478_;
    private float xRot, yRot, roll;
    private final Quaternionf rotation = new Quaternionf();

    public void setup(Entity entity, float partialTick) {
        this.position = new Vec3(
                entity.f_19854_ + (entity.m_20185_() - entity.f_19854_) * partialTick,
                entity.f_19855_ + (entity.m_20186_() - entity.f_19855_) * partialTick + entity.m_20192_(),
                entity.f_19856_ + (entity.m_20189_() - entity.f_19856_) * partialTick);
        setAnglesInternal(entity.m_146908_(), entity.m_146909_());
    }

    public void setAnglesInternal(float yaw, float pitch) {
        this.yRot = yaw;
        this.xRot = pitch;
        rotation.rotationYXZ((float) Math.toRadians(-yaw), (float) Math.toRadians(pitch), (float) Math.toRadians(roll));
    }

    public void setRoll(float roll) {
        this.roll = roll;
        setAnglesInternal(yRot, xRot);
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
