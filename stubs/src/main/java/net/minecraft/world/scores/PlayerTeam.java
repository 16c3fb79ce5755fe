// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.scores;

import java.util.*;

public class PlayerTeam extends Team {
    public final Scoreboard scoreboard;
    public final String name;
    public final Set<String> players = new LinkedHashSet<>();

    public PlayerTeam(Scoreboard scoreboard, String name) {
        this.scoreboard = scoreboard;
        this.name = name;
    }

    @Override
    public String m_5758_() {
        return name;
    }

    @Override
    public Collection<String> m_6809_() {
        return players;
    }
}
