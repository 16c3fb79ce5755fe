/*
 * Cancels EntityLookup.remove for entities that BossEntity.checkDespawnImmunity accepts, so they
 * stay registered in the lookup. All other entries are removed normally.
 */
package selnonor.omnimobs.mixin.despawn_immunity;

import selnonor.omnimobs.entities.base.BossEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.entity.EntityAccess;
import net.minecraft.world.level.entity.EntityLookup;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Prevent the despawning of despawn immune boss entities.
 */
@Mixin(value = EntityLookup.class, priority = Integer.MAX_VALUE)
public class EntityLookupMixin<T extends EntityAccess> {
    @Inject(at = @At("HEAD"), method = "remove", cancellable = true)
    public void preventRemoval(T entityAccess, CallbackInfo ci) {
        // The pattern binding both filters and casts. Values that are not an Entity, or that fail
        // the immunity check, return early, and the vanilla remove proceeds.
        if (!(entityAccess instanceof Entity entity) || !BossEntity.checkDespawnImmunity(entity)) return;

        // Stop the entity from being removed from the lookup.
        ci.cancel();
    }
}
