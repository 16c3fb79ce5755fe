/*
 * Cancels ChunkMap.removeEntity for any entity that BossEntity.checkDespawnImmunity accepts, so
 * the chunk map keeps such entities. Every other entity is removed as usual.
 */
package selnonor.omnimobs.mixin.despawn_immunity;

import selnonor.omnimobs.entities.base.BossEntity;

import net.minecraft.server.level.ChunkMap;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Prevent the despawning of despawn immune boss entities.
 */
@Mixin(value = ChunkMap.class, priority = Integer.MAX_VALUE)
public class ChunkMapMixin {
    @Inject(at = @At("HEAD"), method = "removeEntity", cancellable = true)
    private void preventRemoval(Entity entity, CallbackInfo ci) {
        // A cancelled call returns before any vanilla removal step runs.
        if (BossEntity.checkDespawnImmunity(entity)) ci.cancel();
    }
}
