/*
 * Cancels PathNavigation.stop when the navigating mob is a BossEntity and
 * ClassUtil.calledFromOtherMod() reports the call as coming from another mod. Stops on non-boss
 * mobs, and stops that the check does not flag, run normally.
 */
package selnonor.omnimobs.mixin;

import selnonor.omnimobs.entities.base.BossEntity;
import selnonor.omnimobs.util.ClassUtil;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.PathNavigation;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Prevent other mods from stopping the boss' pathfinding.
 */
@Mixin(PathNavigation.class)
public class PathNavigationMixin {
    /**
     * The mob that owns this navigation, shadowed so the hook can test its type.
     */
    @Shadow @Final protected Mob f_26494_;

    // Prevent another mod from stopping the navigation
    @Inject(at = @At("HEAD"), method = "stop", cancellable = true)
    private void cancelStopNavigation(CallbackInfo ci) {
        // The instanceof test comes first, so the caller check only runs for boss navigations.
        if (f_26494_ instanceof BossEntity && ClassUtil.calledFromOtherMod()) ci.cancel();
    }
}
