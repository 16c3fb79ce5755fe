// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.*;

public class LevelChunk {
    public final Level level;
    public final ChunkPos chunkPos;

    public LevelChunk(Level level, ChunkPos pos) {
        this.level = level;
        this.chunkPos = pos;
    }
}
