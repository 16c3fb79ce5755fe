/*
 * Cancels the section callback's onRemove for immune entities, whatever the removal reason, so the
 * section manager never processes their removal through this callback.
 */
package selnonor.omnimobs.mixin.despawn_immunity;

import selnonor.omnimobs.entities.base.BossEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.entity.PersistentEntitySectionManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PersistentEntitySectionManager.Callback.class)
public class PersistentEntitySectionManager$CallbackMixin {
    /**
     * Casting through Object lets the mixin refer to its own instance as the target Callback type,
     * which the compiler cannot otherwise see.
     */
    PersistentEntitySectionManager.Callback callback = (PersistentEntitySectionManager.Callback) (Object) this;
    @Inject(at = @At("HEAD"), method = "onRemove", cancellable = true)
    public void preventRemoval(Entity.RemovalReason removalReason, CallbackInfo ci) {
        // The callback stores its entity under a generic type, so this cast requires the stored
        // value to be an Entity.
        Entity entity = (Entity) callback.f_157609_;
        if (BossEntity.checkDespawnImmunity(entity)) ci.cancel();
    }
}
