// Stand-in for Minecraft 1.20.1.
package net.minecraft.server.players;

public class PlayerList {
    // view-distance in chunks, the server's own setting (10 by default)
    public int f_11207_ = 10;

    public int m_11312_() {
        return f_11207_;
    }
}
