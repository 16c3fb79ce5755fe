/*
 * Hooks the start of CompoundTag's remove, putInt and putFloat and cancels the call when the key
 * contains "omnimobs" and ClassUtil.notCalledFromAllowedMod(2, 5) returns true. A cancelled call
 * leaves the tag as it was, so the key keeps its old value or stays absent. Keys without that
 * substring always pass straight through.
 */
package selnonor.omnimobs.mixin;

import selnonor.omnimobs.util.ClassUtil;

import net.minecraft.nbt.CompoundTag;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Prevent the tag of a mod from being removed or modified by other mods.
 */
@Mixin(CompoundTag.class)
public class CompoundTagMixin {

    // Prevent tag removal
    @Inject(at = @At("HEAD"), method = "remove", cancellable = true)
    private void cancelRemove(String key, CallbackInfo ci) {
        // The substring test runs first, so the ClassUtil caller check is only evaluated for keys
        // that contain "omnimobs".
        if (key.contains("omnimobs") && ClassUtil.notCalledFromAllowedMod(2, 5)) ci.cancel();
    }

    // Prevent tag data modification
    @Inject(at = @At("HEAD"), method = "putInt", cancellable = true)
    private void cancelPutInt(String key, int value, CallbackInfo ci) {
        if (key.contains("omnimobs") && ClassUtil.notCalledFromAllowedMod(2, 5)) ci.cancel();
    }
    @Inject(at = @At("HEAD"), method = "putFloat", cancellable = true)
    private void cancelPutFloat(String key, float value, CallbackInfo ci) {
        // The float guard matches the int guard, so both numeric writes to a protected key are
        // blocked under the same condition.
        if (key.contains("omnimobs") && ClassUtil.notCalledFromAllowedMod(2, 5)) ci.cancel();
    }
}
