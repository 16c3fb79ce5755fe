// Stand-in for Minecraft 1.20.1.
package net.minecraft.core.particles;

public final class ParticleTypes {
    /**
     * Plain objects here, while Minecraft registers each type in its particle registry.
     */
    public static final SimpleParticleType f_123766_ = new SimpleParticleType("sweep_attack");
    public static final SimpleParticleType f_123798_ = new SimpleParticleType("soul");
    public static final SimpleParticleType f_123810_ = new SimpleParticleType("reverse_portal");

    private ParticleTypes() {}
}
