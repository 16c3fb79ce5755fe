// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.levelgen;

public class Heightmap {
    public enum Types {
        /**
         * Only two of the game's six height-map types exist here.
         */
        WORLD_SURFACE, MOTION_BLOCKING
    }
}
