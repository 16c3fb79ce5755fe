// Stand-in for Minecraft 1.20.1.
package com.mojang.blaze3d.vertex;

import java.util.*;

import org.joml.*;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>(List.of(new Pose(new Matrix4f(), new Matrix3f())));

    public void m_85837_(double x, double y, double z) {
        m_252880_((float) x, (float) y, (float) z);
    }

    public void m_252880_(float x, float y, float z) {
        poses.peek().m_252922_().translate(x, y, z);
    }

    /**
     * Unequal scales give the normal matrix plain reciprocals; the game also multiplies them by
     * their product's inverse cube root.
     */
    public void m_85841_(float x, float y, float z) {
        poses.peek().m_252922_().scale(x, y, z);
        if (x != y || y != z) poses.peek().m_252943_().scale(1 / x, 1 / y, 1 / z);
        else if (x < 0) poses.peek().m_252943_().scale(-1);
    }

    public void m_252781_(Quaternionf rotation) {
        poses.peek().m_252922_().rotate(rotation);
        poses.peek().m_252943_().rotate(rotation);
    }

    public void m_85836_() {
        poses.push(new Pose(new Matrix4f(poses.peek().m_252922_()), new Matrix3f(poses.peek().m_252943_())));
    }

    public void m_85849_() {
        poses.pop();
    }

    public Pose m_85850_() {
        return poses.peek();
    }

    public record Pose(Matrix4f m_252922_, Matrix3f m_252943_) {
    }
}
