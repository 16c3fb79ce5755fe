/*
 * A short-lived bolt entity that, on the first tick it runs on the server, kills each living
 * entity within 2.5 blocks other than its owner's body and the boss's allies, then plays a sound;
 * it removes itself once its tick count reaches 10. The kills go through the owner boss's
 * instantKill, so when owner or its metapotentSelnonor is null nothing is struck, though the sound
 * still plays.
 */
package selnonor.omnimobs.entities.metapotent_selnonor.powers;

import selnonor.omnimobs.entities.metapotent_selnonor.MetapotentSelnonorEntity;
import selnonor.omnimobs.util.EntityUtil;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

/**
 * A bolt that strikes once, on its first server tick, and lingers 10 ticks to be drawn.
 */
public class MetaLightning extends Entity {
    /**
     * The body of the boss that cast it; it and the boss's allies are spared.
     */
    public MetapotentSelnonorEntity owner;
    /**
     * Keeps the strike to a single tick; it is not saved, so it lasts only as long as this object.
     */
    private boolean struck = false;

    public MetaLightning(EntityType<?> entityType, Level level) {
        super(entityType, level);
        this.f_19811_ = true;
    }

    @Override
    public boolean m_6000_(double pX, double pY, double pZ) {
        return true;
    }

    @Override
    protected void m_8097_() {}

    @Override
    protected void m_7378_(@NotNull CompoundTag pCompound) {}

    @Override
    protected void m_7380_(@NotNull CompoundTag pCompound) {}

    @Override
    public void m_8119_() {
        super.m_8119_();

        // The client copy never strikes; only the server copy kills and plays the sound.
        if (!struck && !this.m_9236_().m_5776_()) {
            // Set before the owner check, so a bolt with no owner also does not try again on later
            // ticks.
            struck = true;
            if (owner != null && owner.metapotentSelnonor != null) {
                for (Entity entity : EntityUtil.entityList(2.5f, this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_())) {
                    // Skips the owner's body itself, anything not living, and anything the boss
                    // counts as an ally.
                    if (entity == owner || !(entity instanceof LivingEntity livingEntity) || owner.metapotentSelnonor.isAlliedTo(entity))
                        continue;
                    owner.metapotentSelnonor.instantKill(livingEntity, 0);
                }
            }
            // A null player means no player is left out of hearing it, and the volume of 10000
            // widens how far away it can be heard.
            this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_12090_, SoundSource.WEATHER, 10000, 0.8F);
        }

        // Ten ticks matches the renderer's fade, whose alpha reaches 0 at tick 10.
        if (this.f_19797_ >= 10)
            this.m_146870_();
    }
}
