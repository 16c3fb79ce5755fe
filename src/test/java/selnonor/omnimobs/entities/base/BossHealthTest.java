/*
 * Checks the health rules the mod's bosses share, using an iron golem and a Selnonor: small hits
 * are refused, large ones are cut down and open a window in which further hits fail, health
 * regenerates and shows on the boss bar, and a boss with no health dies and is removed. Every hit
 * goes through hit on the server thread, with the villager as attacker.
 */
package selnonor.omnimobs.entities.base;

import selnonor.omnimobs.GameTest;
import selnonor.omnimobs.entities.anticheat.HealthManager;
import selnonor.omnimobs.entities.iron_golem.IronGolem;
import selnonor.omnimobs.entities.selnonor.Selnonor;

import net.minecraft.host.Host;
import net.minecraft.world.entity.LivingEntity;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class BossHealthTest extends GameTest {
    /**
     * JUnit builds a new instance for each test, so each test spawns its own attacking villager.
     */
    private final LivingEntity villager = villager(20, -20);

    private boolean hit(BossEntity boss, float amount) {
        return server(() -> boss.m_6469_(boss.m_269291_().m_269333_(villager), amount));
    }

    @Test
    void resistanceWeakLimitAndInvulnerabilityFrames() {
        IronGolem golem = summon("omnimobs:iron_golem", 20, -25);
        assertFalse(hit(golem, 4));
        assertTrue(hit(golem, 50));
        // The 50 hit takes only 10 of the golem's 200, the maximum the boss-bar check below uses.
        assertEquals(190, golem.m_21223_());
        assertFalse(hit(golem, 50));
        tick(10);
        assertTrue(hit(golem, 50));
    }

    @Test
    void damageIsCappedAtTwoPercent() {
        Selnonor selnonor = (Selnonor) Host.summon("omnimobs:selnonor", 25, 90, -20);
        assertTrue(hit(selnonor, 1000));
        assertEquals(735, selnonor.m_21223_(), 1e-3);
    }

    @Test
    void regeneratesAndShowsItsHealthOnTheBossBar() {
        IronGolem golem = summon("omnimobs:iron_golem", 20, -25);
        server(() -> HealthManager.setHealth(golem, 150));
        tick(40);
        assertEquals(151, golem.m_21223_());
        assertEquals(151 / 200F, golem.bossEvent.m_142717_(), 1e-4);
        assertTrue(golem.bossEvent.f_8296_.contains(PLAYER));
    }

    @Test
    void diesAtZeroAndGoes() {
        IronGolem golem = summon("omnimobs:iron_golem", 20, -25);
        server(() -> HealthManager.setHealth(golem, Float.NEGATIVE_INFINITY));
        assertFalse(golem.m_6084_());
        tick(21);
        assertTrue(golem.m_213877_());
    }
}
