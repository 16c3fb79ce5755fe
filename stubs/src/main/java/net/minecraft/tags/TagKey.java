// Stand-in for Minecraft 1.20.1.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

/**
 * Uses identity equality, unlike Minecraft's value-based record.
 */
public final class TagKey<T> {
    private final ResourceLocation f_203868_;

    public TagKey(ResourceLocation location) {
        this.f_203868_ = location;
    }

    @Override
    public String toString() {
        return "TagKey[" + f_203868_ + "]";
    }
}
