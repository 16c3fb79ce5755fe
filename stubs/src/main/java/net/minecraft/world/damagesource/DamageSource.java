// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.damagesource;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final DamageType f_268472_;
    private final Entity f_19374_;
    private final Entity f_268434_;

    public DamageSource(DamageType type, Entity directEntity, Entity causingEntity) {
        this.f_268472_ = type;
        this.f_268434_ = directEntity;
        this.f_19374_ = causingEntity;
    }

    public DamageSource(DamageType type, Entity entity) {
        this(type, entity, entity);
    }

    public DamageSource(DamageType type) {
        this(type, null, null);
    }

    public Entity m_7639_() {
        return f_19374_;
    }

    public Entity m_7640_() {
        return f_268434_;
    }

    public String m_19385_() {
        return f_268472_.f_268677_();
    }

    public boolean m_269533_(TagKey<DamageType> tag) {
        return f_268472_.is(tag);
    }

    @Override
    public String toString() {
        return "DamageSource (" + m_19385_() + ")";
    }
}
