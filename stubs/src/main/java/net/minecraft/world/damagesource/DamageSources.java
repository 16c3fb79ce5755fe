// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.damagesource;

import java.util.Set;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    /**
     * Tags are fixed in code here; in Minecraft, damage type tags come from data files.
     */
    private static final DamageType GENERIC = new DamageType("generic", Set.of());
    private static final DamageType MOB_ATTACK = new DamageType("mob", Set.of());
    private static final DamageType PLAYER_ATTACK = new DamageType("player", Set.of());
    private static final DamageType FALL = new DamageType("fall", Set.of(DamageTypeTags.f_268490_));

    private final DamageSource fall = new DamageSource(FALL, null);
    private final DamageSource generic = new DamageSource(GENERIC, null);

    public DamageSource m_268989_() { return fall; }

    public DamageSource m_269264_() { return generic; }

    public DamageSource m_269333_(LivingEntity mob) { return new DamageSource(MOB_ATTACK, mob); }

    public DamageSource m_269075_(Player player) { return new DamageSource(PLAYER_ATTACK, player); }
}
