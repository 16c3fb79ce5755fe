/*
 * Adds a synced float delta to every LivingEntity and uses it to offset getHealth, while blocking
 * some health increases. The accessor is created once in the static initializer and registered
 * with a default of 0 in defineSynchedData. getHealth returns the stored health plus the delta
 * whenever the delta is nonzero. setHealth is cancelled for raises once the persistent counter
 * reaches 5.
 */
package selnonor.omnimobs.mixin;

import selnonor.omnimobs.util.EntityUtil;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin extends Entity {

    /**
     * Shadowed accessor for the stored health value, read directly so the delta is added to the
     * raw value rather than to getHealth's result.
     */
    @Shadow @Final public static EntityDataAccessor<Float> f_20961_;

    /**
     * Calls to this shadow go through modifyGetHealth, so the result already includes any delta.
     */
    @Shadow public abstract float m_21223_();

    private LivingEntityMixin(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }

    // Define synced data of LivingEntity
    @Inject(at = @At("TAIL"), method = "<clinit>")
    private static void defineSyncedDataIds(CallbackInfo ci) {
        // Runs at the end of the static initializer, so the id is allocated once per class load,
        // before any instance registers it.
        EntityUtil.DATA_MODIFY_GET_HEALTH_DELTA = SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.f_135029_);
    }

    // Add additional data to the entity
    @Inject(at = @At("TAIL"), method = "defineSynchedData")
    private void addModSyncedData(CallbackInfo ci) {
        this.f_19804_.m_135372_(EntityUtil.DATA_MODIFY_GET_HEALTH_DELTA, 0.0f);
    }

    // Modify the return value of getHealth()
    @Inject(at = @At("HEAD"), method = "getHealth", cancellable = true)
    private void modifyGetHealth(CallbackInfoReturnable<Float> cir) {
        // For example, stored health 20 and delta -5 return 15. A delta of exactly 0 skips the
        // override and the vanilla getter runs.
        if (f_19804_.m_135370_(EntityUtil.DATA_MODIFY_GET_HEALTH_DELTA) != 0.0f)
            cir.setReturnValue(f_19804_.m_135370_(f_20961_) + f_19804_.m_135370_(EntityUtil.DATA_MODIFY_GET_HEALTH_DELTA));
    }

    // Prevent any health increase once the counter data has reached 5
    @Inject(at = @At("HEAD"), method = "setHealth", cancellable = true)
    private void modifySetHealth(float amount, CallbackInfo ci) {
        // The comparison uses the delta-adjusted health: with counter 5 and current health 10,
        // setHealth(12) is cancelled while setHealth(8) still applies.
        if (getPersistentData().m_128451_(EntityUtil.COUNTER_DATA) >= 5 && amount > m_21223_()) ci.cancel();
    }
}
