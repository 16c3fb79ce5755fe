/*
 * The explosion's look reaches clients as synced entity data: size, total time, countdown, colour,
 * whether it faces the camera, and whether it gets Metapotent rays. The spawner sets these on the
 * server. The server tick counts DATA_TIMER down and removes the entity at 0. The client tick only
 * copies DATA_IS_META back into isMeta for ExplosionRenderer. Nothing is written to save data.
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
import org.joml.Vector3f;

/**
 * An explosion flash drawn by ExplosionRenderer: it grows to DATA_SIZE and fades over DATA_TIME
 * ticks while DATA_TIMER counts down, and is discarded when the timer reaches 0.
 */
public class ExplosionRender extends Entity {
    public static final EntityDataAccessor<Float> DATA_SIZE = SynchedEntityData.m_135353_(ExplosionRender.class, EntityDataSerializers.f_135029_);
    public static final EntityDataAccessor<Integer> DATA_TIME = SynchedEntityData.m_135353_(ExplosionRender.class, EntityDataSerializers.f_135028_);
    public static final EntityDataAccessor<Integer> DATA_TIMER = SynchedEntityData.m_135353_(ExplosionRender.class, EntityDataSerializers.f_135028_);
    /**
     * 0 to 255 per channel.
     */
    public static final EntityDataAccessor<Vector3f> DATA_COLOUR = SynchedEntityData.m_135353_(ExplosionRender.class, EntityDataSerializers.f_268676_);
    public static final EntityDataAccessor<Boolean> DATA_IS_BILLBOARD = SynchedEntityData.m_135353_(ExplosionRender.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<Boolean> DATA_IS_META = SynchedEntityData.m_135353_(ExplosionRender.class, EntityDataSerializers.f_135035_);

    /**
     * Set on the server before the entity is added; the tick copies it through DATA_IS_META.
     */
    public boolean isMeta = false;

    public ExplosionRender(EntityType<?> entityType, Level level) {
        super(entityType, level);
        this.f_19811_ = true;
    }

    @Override
    public boolean m_6000_(double pX, double pY, double pZ) {
        return true;
    }

    @Override
    protected void m_8097_() {
        // The defaults make a white, flat, one-tick flash of size 1. The renderer takes progress
        // as time minus timer, so it starts at 0 only when a spawner sets DATA_TIMER equal to
        // DATA_TIME.
        this.f_19804_.m_135372_(DATA_SIZE, 1.0F);
        this.f_19804_.m_135372_(DATA_TIME, 1);
        this.f_19804_.m_135372_(DATA_TIMER, 1);
        this.f_19804_.m_135372_(DATA_COLOUR, new Vector3f(255.0F, 255.0F, 255.0F));
        this.f_19804_.m_135372_(DATA_IS_BILLBOARD, false);
        this.f_19804_.m_135372_(DATA_IS_META, false);
    }

    @Override
    protected void m_7378_(@NotNull CompoundTag pCompound) {}

    @Override
    protected void m_7380_(@NotNull CompoundTag pCompound) {}

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (this.m_9236_().m_5776_()) {
            this.isMeta = this.f_19804_.m_135370_(DATA_IS_META);
            return;
        }

        // Pushed every tick, so a change to isMeta after spawning still reaches clients.
        this.f_19804_.m_135381_(DATA_IS_META, this.isMeta);
        // For example, with DATA_TIMER 10 the first server tick stores 9, and the entity is
        // removed on the tenth tick, when the timer reaches 0.
        int timer = this.f_19804_.m_135370_(DATA_TIMER) - 1;
        this.f_19804_.m_135381_(DATA_TIMER, timer);
        if (timer <= 0) this.m_146870_();
    }
}
