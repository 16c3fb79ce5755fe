/*
 * Cancels PersistentEntitySectionManager's stopTicking and stopTracking for entities that
 * BossEntity.checkDespawnImmunity accepts. Immune entities therefore keep ticking and stay tracked
 * when their section would otherwise drop them. Other entries follow the vanilla path.
 */
package selnonor.omnimobs.mixin.despawn_immunity;

import selnonor.omnimobs.entities.base.BossEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.entity.EntityAccess;
import net.minecraft.world.level.entity.PersistentEntitySectionManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PersistentEntitySectionManager.class)
public class PersistentEntitySectionManagerMixin {
    @Inject(at = @At("HEAD"), method = "stopTicking", cancellable = true)
    public <T extends EntityAccess> void preventStopTicking(T entityAccess, CallbackInfo ci) {
        // Values that are not an Entity, or that are not immune, return early so that ticking
        // stops as usual.
        if (!(entityAccess instanceof Entity entity) || !BossEntity.checkDespawnImmunity(entity)) return;
        ci.cancel();
    }

    @Inject(at = @At("HEAD"), method = "stopTracking", cancellable = true)
    public <T extends EntityAccess> void preventStopTracking(T entityAccess, CallbackInfo ci) {
        // This uses the same filter as stopTicking, so an immune entity is neither untracked nor
        // left ticking but untracked.
        if (!(entityAccess instanceof Entity entity) || !BossEntity.checkDespawnImmunity(entity)) return;
        ci.cancel();
    }
}
