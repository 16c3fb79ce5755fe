// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

public class VoxelShape {
    /**
     * This shape holds one box at most, while the game's shapes can combine many boxes.
     */
    public final AABB box;

    public VoxelShape(AABB box) {
        this.box = box;
    }

    public boolean m_83281_() {
        return box == null;
    }

    public VoxelShape m_83216_(double x, double y, double z) {
        return box == null ? this : new VoxelShape(box.m_82386_(x, y, z));
    }

    public AABB m_83215_() {
        if (box == null) throw new UnsupportedOperationException("No bounds for empty shape.");
        return box;
    }
}
