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
@Mixin(value = ClassInstanceMultiMap.class, priority = Integer.MAX_VALUE)
public class ClassInstanceMultiMapMixin {
    @Inject(at = @At("HEAD"), method = "remove", cancellable = true)
    private void preventRemoval(Object object, CallbackInfoReturnable<Boolean> cir) {
        // The parameter is Object, so non-entities and entities without immunity go through the
        // normal remove.
        if (!(object instanceof Entity entity) || !BossEntity.checkDespawnImmunity(entity)) return;

        // Report the removal as failed so the entity stays in the multimap.
        cir.setReturnValue(false);
    }
}
