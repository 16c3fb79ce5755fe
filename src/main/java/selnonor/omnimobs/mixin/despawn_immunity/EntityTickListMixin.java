/*
 * Cancels EntityTickList.remove for entities that BossEntity.checkDespawnImmunity accepts, so they
 * stay in the tick list and keep being ticked.
 */
package selnonor.omnimobs.mixin.despawn_immunity;

import selnonor.omnimobs.entities.base.BossEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.entity.EntityTickList;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = EntityTickList.class, priority = Integer.MAX_VALUE)
public class EntityTickListMixin {
    @Inject(at = @At("HEAD"), method = "remove", cancellable = true)
    public void preventRemoval(Entity entity, CallbackInfo ci) {
        // Entities that fail the check are removed as usual.
        if (BossEntity.checkDespawnImmunity(entity)) ci.cancel();
    }
}
