// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.scores;

import java.util.*;

public class Scoreboard {
    public final Map<String, PlayerTeam> f_83412_ = new HashMap<>();
    public final Map<String, PlayerTeam> f_83413_ = new HashMap<>();

    public PlayerTeam m_83489_(String teamName) {
        return f_83412_.get(teamName);
    }

    public PlayerTeam m_83492_(String teamName) {
        return f_83412_.computeIfAbsent(teamName, name -> new PlayerTeam(this, name));
    }

    public PlayerTeam m_83500_(String playerName) {
        return f_83413_.get(playerName);
    }

    public boolean m_6546_(String playerName, PlayerTeam team) {
        if (m_83500_(playerName) != null) m_83495_(playerName);
        f_83413_.put(playerName, team);
        return team.m_6809_().add(playerName);
    }

    public boolean m_83495_(String playerName) {
        PlayerTeam team = m_83500_(playerName);
        if (team == null) return false;
        m_6519_(playerName, team);
        return true;
    }

    public void m_6519_(String playerName, PlayerTeam team) {
        if (m_83500_(playerName) != team) throw new IllegalStateException("Player is either on another team or not on any team. Cannot remove from team '" + team.m_5758_() + "'.");
        f_83413_.remove(playerName);
        team.m_6809_().remove(playerName);
    }
}
