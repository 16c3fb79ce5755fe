/*
 * Cancels the transient section callback's onRemove for immune entities, whatever the removal
 * reason. Removal is blocked on the transient manager the same way as on the persistent one.
 */
package selnonor.omnimobs.mixin.despawn_immunity;

import selnonor.omnimobs.entities.base.BossEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.entity.TransientEntitySectionManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(TransientEntitySectionManager.Callback.class)
public class TransientEntitySectionManager$CallbackMixin {
    /**
     * Casting through Object exposes this mixin instance as the target Callback, so the stored
     * entity field can be read.
     */
    TransientEntitySectionManager.Callback callback = (TransientEntitySectionManager.Callback) (Object) this;

    @Inject(at = @At("HEAD"), method = "onRemove", cancellable = true)
    public void preventRemoval(Entity.RemovalReason removalReason, CallbackInfo ci) {
        // The stored entity must be an Entity for this cast to succeed.
        Entity entity = (Entity) callback.f_157668_;
        if (BossEntity.checkDespawnImmunity(entity)) ci.cancel();
    }
}
