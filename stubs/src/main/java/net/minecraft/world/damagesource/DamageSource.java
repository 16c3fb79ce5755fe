// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.damagesource;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final DamageType f_268472_;
    private final Entity f_19374_;

    public DamageSource(DamageType type, Entity entity) {
        f_268472_ = type;
        f_19374_ = entity;
    }

    public Entity m_7639_() {
        return f_19374_;
    }

    /**
     * Same entity as m_7639_; Minecraft stores direct and causing entities separately.
     */
    public Entity m_7640_() {
        return f_19374_;
    }

    public boolean m_269533_(TagKey<DamageType> tag) {
        return f_268472_.is(tag);
    }

    @Override
    public String toString() {
        return "DamageSource (" + f_268472_.f_268677_() + ")";
    }
}
