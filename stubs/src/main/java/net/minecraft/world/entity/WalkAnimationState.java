// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity;

public class WalkAnimationState {
    private float f_267406_;
    private float f_267371_;
    private float f_267358_;

    public void m_267566_(float targetSpeed, float factor) {
        this.f_267406_ = f_267371_;
        this.f_267371_ += (targetSpeed - f_267371_) * factor;
        this.f_267358_ += f_267371_;
    }

    public float m_267711_(float partialTick) {
        return f_267406_ + (f_267371_ - f_267406_) * partialTick;
    }

    public float m_267590_(float partialTick) {
        return f_267358_ - f_267371_ * (1.0F - partialTick);
    }

    public boolean m_267780_() {
        return f_267371_ > 1.0E-5F;
    }
}
