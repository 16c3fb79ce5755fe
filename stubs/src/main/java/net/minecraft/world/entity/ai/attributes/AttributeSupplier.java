// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

public class AttributeSupplier {
    private final Map<Attribute, Double> f_22241_;

    public AttributeSupplier(Map<Attribute, Double> values) {
        f_22241_ = Map.copyOf(values);
    }

    public double m_22253_(Attribute attribute) {
        Double value = f_22241_.get(attribute);
        if (value == null) throw new IllegalArgumentException("Can't find attribute " + attribute.m_22087_());
        return value;
    }

    public Map<Attribute, Double> values() {
        return f_22241_;
    }

    public static Builder m_22244_() {
        return new Builder();
    }

    public static class Builder {
        private final Map<Attribute, Double> f_22259_ = new HashMap<>();

        public Builder m_22266_(Attribute attribute) {
            return m_22268_(attribute, attribute.m_22082_());
        }

        /**
         * Adding after m_22265_ still works here, whereas Minecraft's builder throws
         * UnsupportedOperationException once it is built.
         */
        public Builder m_22268_(Attribute attribute, double value) {
            f_22259_.put(attribute, value);
            return this;
        }

        public AttributeSupplier m_22265_() {
            return new AttributeSupplier(f_22259_);
        }
    }
}
