// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.damagesource;

import java.util.Set;

import net.minecraft.tags.TagKey;

public class DamageType {
    private final String f_268677_;
    private final Set<TagKey<DamageType>> tags;

    public DamageType(String msgId, Set<TagKey<DamageType>> tags) {
        this.f_268677_ = msgId;
        this.tags = tags;
    }

    public String f_268677_() {
        return f_268677_;
    }

    public boolean is(TagKey<DamageType> tag) {
        return tags.contains(tag);
    }
}
