// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    private final Set<WrappedGoal> f_25345_ = new LinkedHashSet<>();

    public void m_25352_(int priority, Goal goal) {
        f_25345_.add(new WrappedGoal(priority, goal));
    }

    public Set<WrappedGoal> m_148105_() {
        return f_25345_;
    }
}
