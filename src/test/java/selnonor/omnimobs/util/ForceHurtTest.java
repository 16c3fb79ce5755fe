/*
 * Calls EntityUtil.forceHurt on the server thread, mostly from one villager to another two blocks
 * east of it. The tests cover resistance, shields, creative players, knockback, the erasure
 * counter and the COUNTER_DATA health lock.
 */
package selnonor.omnimobs.util;

import selnonor.omnimobs.GameTest;
import selnonor.omnimobs.entities.selnonor.Selnonor;

import net.minecraft.host.Host;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ForceHurtTest extends GameTest {
    private final LivingEntity attacker = villager(-20, 20);
    private final LivingEntity victim = villager(-18, 20);

    private void hurt(LivingEntity from, ForceDamageSource source) {
        server(() -> EntityUtil.forceHurt(from, victim, source));
    }

    @Test
    void resistanceCountsUnlessArmourIsBypassed() {
        server(() -> victim.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 100, 1)));
        // From 20 health, the first 10 hit costs 6 under the effect and leaves 14; the source with
        // true as its second argument then costs the full 10 and leaves 4.
        hurt(attacker, new ForceDamageSource(10, 0));
        assertEquals(14, victim.m_21223_(), 1e-4);
        assertEquals(10, victim.f_20916_);
        hurt(attacker, new ForceDamageSource(10, true, false, 0, 0, false));
        assertEquals(4, victim.m_21223_(), 1e-4);
    }

    @Test
    void aShieldTakesOnlyTheAntiHealPart() {
        server(() -> {
            victim.blocking = true;
            victim.m_7618_(net.minecraft.commands.arguments.EntityAnchorArgument.Anchor.EYES, attacker.m_20182_());
        });
        // Blocked, a hit with 10 damage and 50 as the fourth argument still takes the victim from
        // 20 to 10 and plays the shield sound; unblocked, 4 damage with the same 50 leaves 4.
        hurt(attacker, new ForceDamageSource(10, false, false, 50, 0, false));
        assertEquals(10, victim.m_21223_(), 1e-4);
        assertTrue(Host.sounds().contains("minecraft:item.shield.block"));
        server(() -> victim.blocking = false);
        hurt(attacker, new ForceDamageSource(4, false, false, 50, 0, false));
        assertEquals(4, victim.m_21223_(), 1e-4);
    }

    @Test
    void creativePlayersAreSpared() {
        server(() -> EntityUtil.forceHurt(attacker, PLAYER, new ForceDamageSource(10, 0)));
        assertEquals(PLAYER.m_21233_(), PLAYER.m_21223_());
    }

    @Test
    void knockbackPushesAwayFromTheAttacker() {
        // The attacker is at x −20 and the victim at x −18, so away means toward positive x.
        hurt(attacker, new ForceDamageSource(1, 2.5F));
        assertTrue(victim.m_20184_().f_82479_ > 0.5, "motion " + victim.m_20184_());
    }

    /**
     * A Selnonor's hit counts each window (over 200 ticks of the victim's) in which the victim's
     * health barely moved since the last one; the tenth erases it.
     */
    @Test
    void erasureCounterErasesAtTen() {
        Selnonor selnonor = summon("omnimobs:selnonor", -20, 30);
        // Windows 0 to 10 give eleven zero-damage hits with f_19797_ at 300, 600, … 3300, each 300
        // apart; the victim must still be present before every hit.
        for (int window = 0; window <= 10; window++) {
            victim.f_19797_ = 300 * (window + 1);
            assertFalse(victim.m_213877_(), "window " + window);
            hurt(selnonor, new ForceDamageSource(0, 0));
        }
        assertTrue(victim.m_213877_());
        assertEquals(1e9, victim.m_20185_());
    }

    @Test
    void fromACountOfFiveHealthCanOnlyFall() {
        server(() -> {
            // With the counter at 5, setting 10 and then 15 leaves 10: the drop applies and the
            // rise does not.
            victim.getPersistentData().m_128405_(EntityUtil.COUNTER_DATA, 5);
            victim.m_21153_(10);
            victim.m_21153_(15);
        });
        assertEquals(10, victim.m_21223_());
    }
}
