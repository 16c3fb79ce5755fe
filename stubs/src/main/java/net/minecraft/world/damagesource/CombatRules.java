// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.damagesource;

import net.minecraft.util.Mth;

public final class CombatRules {
    public static float m_19272_(float damage, float armour, float toughness) {
        return damage * (1.0F - Mth.m_14036_(armour - damage / (2.0F + toughness / 4.0F), armour * 0.2F, 20.0F) / 25.0F);
    }

    public static float m_19269_(float damage, float protection) {
        return damage * (1.0F - Mth.m_14036_(protection, 0.0F, 20.0F) / 25.0F);
    }
}
