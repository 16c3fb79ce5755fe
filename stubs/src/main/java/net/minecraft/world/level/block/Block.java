// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public final float friction;
    public final boolean solid;
    private final BlockState defaultState;

    public Block(float friction, boolean solid) {
        this.friction = friction;
        this.solid = solid;
        this.defaultState = new BlockState(this);
    }

    public float m_49958_() {
        return friction;
    }

    public BlockState m_49966_() {
        return defaultState;
    }
}
