// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
    private final Attribute f_22087_;
    private double f_22091_;

    public AttributeInstance(Attribute attribute, double baseValue) {
        this.f_22087_ = attribute;
        this.f_22091_ = baseValue;
    }

    public double m_22115_() {
        return f_22091_;
    }

    public double m_22135_() {
        return f_22087_.m_6740_(f_22091_);
    }
}
