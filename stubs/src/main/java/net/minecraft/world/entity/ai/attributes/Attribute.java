// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final double f_22076_, min, max;
    private final String f_22078_;

    public Attribute(String descriptionId, double defaultValue, double min, double max) {
        f_22078_ = descriptionId;
        f_22076_ = defaultValue;
        this.min = min;
        this.max = max;
    }

    public double m_22082_() {
        return f_22076_;
    }

    /**
     * This clamps like Minecraft's RangedAttribute, whereas Minecraft's base Attribute returns the
     * value unchanged.
     */
    public double m_6740_(double value) {
        return Double.isNaN(value) ? min : Math.max(min, Math.min(max, value));
    }

    public String m_22087_() {
        return f_22078_;
    }
}
