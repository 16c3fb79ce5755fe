package selnonor.omnimobs.mixin.despawn_immunity;

import selnonor.omnimobs.entities.base.BossEntity;

import net.minecraft.util.ClassInstanceMultiMap;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Prevent the despawning of despawn immune boss entities.
 */
@Mixin(value = ClassInstanceMultiMap.class, priority = 2147483647)
public class ClassInstanceMultiMapMixin {
    @Inject(at = @At("HEAD"), method = "remove", cancellable = true)
    private void preventRemoval(Object entity, CallbackInfoReturnable<Boolean> cir) {
        // The parameter is Object, so non-entities and entities without immunity go through the
        // normal remove.
        if (!(entity instanceof Entity entity1) || !BossEntity.checkDespawnImmunity(entity1)) return;

        // Report the removal as failed so the entity stays in the multimap.
        cir.setReturnValue(false);
    }
}
