/*
 * Keeps the beam's far end in synced entity data so the client renderer can read both the current
 * and the previous end, and blend between them. Both values start as the zero vector, nothing is
 * written to or read from saves, the entity passes every render-distance check, and it removes
 * itself once its tick count reaches 80.
 */
package selnonor.omnimobs.entities.metapotent_selnonor.powers;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.joml.Vector3f;

/**
 * Metapotent Selnonor's beam: drawn from this entity to DATA_END_POS, which the boss moves each
 * tick (its last value kept in DATA_END_POS_OLD).
 */
public class MetaBeam extends Entity {
    public static final EntityDataAccessor<Vector3f> DATA_END_POS = SynchedEntityData.m_135353_(MetaBeam.class, EntityDataSerializers.f_268676_);
    /**
     * Holds the end point from the tick before; the renderer blends from this to DATA_END_POS, so
     * it has to take DATA_END_POS's value before that moves or the drawn end jumps.
     */
    public static final EntityDataAccessor<Vector3f> DATA_END_POS_OLD = SynchedEntityData.m_135353_(MetaBeam.class, EntityDataSerializers.f_268676_);

    public MetaBeam(EntityType<?> entityType, Level level) {
        super(entityType, level);
        this.f_19811_ = true;
    }

    @Override
    public boolean m_6000_(double pX, double pY, double pZ) {
        // True for any distance, so the beam is never skipped for being far from the camera.
        return true;
    }

    @Override
    protected void m_8097_() {
        // The end points are world positions, so until they are set the beam is drawn to the world
        // origin.
        this.f_19804_.m_135372_(DATA_END_POS, new Vector3f());
        this.f_19804_.m_135372_(DATA_END_POS_OLD, new Vector3f());
    }

    /**
     * No save data is kept, so a beam read back from disk starts again with both ends at the zero
     * vector.
     */
    @Override
    protected void m_7378_(@NotNull CompoundTag pCompound) {}

    @Override
    protected void m_7380_(@NotNull CompoundTag pCompound) {}

    @Override
    public void m_8119_() {
        super.m_8119_();

        // lives 80 ticks, as long as the boss hovers with it
        if (this.f_19797_ >= 80)
            this.m_146870_();
    }
}
