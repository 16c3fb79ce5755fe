// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block f_50016_ = new Block(0.6F, false);
    public static final Block f_50069_ = new Block(0.6F, true);
}
