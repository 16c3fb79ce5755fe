// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity;

public class AnimationState {
    private long f_216970_ = Long.MAX_VALUE;

    /**
     * Minecraft also resets elapsed play time here; none is kept.
     */
    public void m_216977_(int tickCount) {
        this.f_216970_ = (long) tickCount * 1000L / 20L;
    }

    public void m_216982_(int tickCount) {
        if (!m_216984_()) m_216977_(tickCount);
    }

    public void m_246184_(boolean condition, int tickCount) {
        if (condition) m_216982_(tickCount);
        else m_216973_();
    }

    public void m_216973_() {
        this.f_216970_ = Long.MAX_VALUE;
    }

    public boolean m_216984_() {
        return f_216970_ != Long.MAX_VALUE;
    }
}
