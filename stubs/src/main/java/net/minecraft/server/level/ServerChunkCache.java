// Stand-in for Minecraft 1.20.1.
package net.minecraft.server.level;

import net.minecraft.world.entity.Entity;

public class ServerChunkCache {
    public final ChunkMap f_8325_;

    public ServerChunkCache(ServerLevel level) {
        f_8325_ = new ChunkMap(level);
    }

    public void m_8463_(Entity entity) {
        f_8325_.m_140199_(entity);
    }

    public void m_8443_(Entity entity) {
        f_8325_.m_140331_(entity);
    }
}
