// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.effect;

public class MobEffectInstance {
    private final MobEffect f_19502_;
    private int f_19503_;
    private final int f_19504_;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        f_19502_ = effect;
        f_19503_ = duration;
        f_19504_ = amplifier;
    }

    public MobEffect m_19544_() {
        return f_19502_;
    }

    public int m_19564_() {
        return f_19504_;
    }

    /**
     * Counts down even -1, which Minecraft treats as infinite.
     */
    public boolean tickDown() {
        return --f_19503_ > 0;
    }
}
