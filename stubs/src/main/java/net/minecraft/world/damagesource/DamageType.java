// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.damagesource;

import java.util.Set;

import net.minecraft.tags.TagKey;

/**
 * Carries its own tags, unlike Minecraft's record.
 */
public record DamageType(String f_268677_, Set<TagKey<DamageType>> tags) {
    public boolean is(TagKey<DamageType> tag) {
        return tags.contains(tag);
    }
}
