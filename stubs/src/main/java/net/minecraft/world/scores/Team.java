// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.scores;

import java.util.Collection;

public abstract class Team {
    public boolean m_83536_(Team team) {
        return team != null && this == team;
    }

    public abstract String m_5758_();

    public abstract Collection<String> m_6809_();
}
