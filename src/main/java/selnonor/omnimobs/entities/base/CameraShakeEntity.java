/*
 * The server creates it with an intensity through the three-argument constructor. The value
 * reaches clients as synced entity data, and CameraShakeHandler combines it with the entity's age.
 * Nothing is saved, so a shake never outlives a reload.
 */
package selnonor.omnimobs.entities.base;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

/**
 * An invisible marker that shakes the camera of clients near it (CameraShakeHandler) for its 20
 * ticks of life, fading as it ages.
 */
public class CameraShakeEntity extends Entity {
    public static final EntityDataAccessor<Float> DATA_INTENSITY = SynchedEntityData.m_135353_(CameraShakeEntity.class, EntityDataSerializers.f_135029_);
    /**
     * This is also the divisor in CameraShakeHandler, so the shake fades linearly to zero on the
     * tick the server removes the entity.
     */
    public static final int LIFETIME = 20;

    public CameraShakeEntity(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }

    public CameraShakeEntity(EntityType<?> entityType, Level level, float intensity) {
        this(entityType, level);
        // This overwrites the default of 0 set in m_8097_. A shake made with the two-argument
        // constructor keeps intensity 0, and the handler skips it.
        this.f_19804_.m_135381_(DATA_INTENSITY, intensity);
    }

    public float getIntensity() {
        return this.f_19804_.m_135370_(DATA_INTENSITY);
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(DATA_INTENSITY, 0.0F);
    }

    @Override
    protected void m_7378_(@NotNull CompoundTag pCompound) {}

    @Override
    protected void m_7380_(@NotNull CompoundTag pCompound) {}

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Clients lose their copy when the server's goes.
        if (!this.m_9236_().m_5776_() && this.f_19797_ >= LIFETIME) {
            this.m_146870_();
        }
    }
}
