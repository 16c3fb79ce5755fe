package selnonor.omnimobs.mixin.despawn_immunity;

import selnonor.omnimobs.entities.base.BossEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.entity.EntityAccess;
import net.minecraft.world.level.entity.EntitySection;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Prevent the despawning of despawn immune boss entities.
 */
@Mixin(EntitySection.class)
public class EntitySectionMixin {
    @Inject(at = @At("HEAD"), method = "remove", cancellable = true)
    private <T extends EntityAccess> void cancelRemove(T entityAccess, CallbackInfoReturnable<Boolean> cir) {
        // Non-entity values and entities without immunity take the normal path. Returning false
        // reports that nothing was removed.
        if (!(entityAccess instanceof Entity entity) || !BossEntity.checkDespawnImmunity(entity)) return;

        // Deny the attempted deletion of the entity in the entity storage area.
        cir.setReturnValue(false);
    }
}
