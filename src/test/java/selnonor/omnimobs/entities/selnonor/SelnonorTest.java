/*
 * Tests the Selnonor's dodging and each of its attacks against a villager placed a chosen distance
 * east of it. spawn sets up both and makes the villager the target after two ticks. start writes
 * one synced integer, found by name through GameTest.data, and ticks once, so each attack resolves
 * within that tick unless the test ticks further.
 */
package selnonor.omnimobs.entities.selnonor;

import selnonor.omnimobs.GameTest;
import selnonor.omnimobs.entities.iron_golem.IronGolem;
import selnonor.omnimobs.entities.selnonor.powers.Slash;

import java.util.stream.StreamSupport;

import net.minecraft.host.ClientHost;
import net.minecraft.host.Host;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;
import othermod.OtherMod;

import static org.junit.jupiter.api.Assertions.*;

class SelnonorTest extends GameTest {
    private Selnonor selnonor;
    private LivingEntity villager;

    private void spawn(double distance) {
        selnonor = summon("omnimobs:selnonor", -50, -50);
        villager = villager(-50 + distance, -50);
        tick(2);
        server(() -> selnonor.m_6710_(villager));
    }

    private void start(String timer, int value) {
        set(selnonor, GameTest.<Integer>data(Selnonor.class, timer), value);
        tick(1);
    }

    @Test
    void dodgesMostHitsOnTheGround() {
        spawn(10);
        int dodged = server(() -> {
            int count = 0;
            // Forty 100-point hits on the server thread, with iFrames cleared before each so only
            // dodging can refuse one; the test wants at least 20 refused and some damage taken.
            for (int i = 0; i < 40; i++) {
                selnonor.iFrames = 0;
                if (!selnonor.m_6469_(selnonor.m_269291_().m_269333_(villager), 100)) count++;
            }
            return count;
        });
        assertTrue(dodged >= 20 && selnonor.m_21223_() < selnonor.m_21233_(), "dodged " + dodged);
    }

    @Test
    void swipeHitsTheTargetInReach() {
        spawn(2);
        set(selnonor, Selnonor.DATA_SWIPE_TIMER, 6);
        start("DATA_SWIPE_ANIMATION_TIMER", 5);
        assertFalse(villager.m_6084_());
        assertTrue(Host.sounds().contains("omnimobs:slash"));
    }

    @Test
    void dashHurtsAlongItsPathAndLeavesATrail() {
        spawn(2);
        // Cleared so that a non-empty list afterwards can only come from this dash.
        SpeedRenderer.selnonorList.clear();
        start("DATA_SPEED_TIMER", 3);
        // Starting from x −50, the dash must carry it more than 20 blocks east in one tick.
        assertTrue(selnonor.m_20185_() > -30, "dashed to " + selnonor.m_20185_());
        assertTrue(villager.m_21223_() < villager.m_21233_());
        assertFalse(SpeedRenderer.selnonorList.isEmpty());
        ClientHost.renderFrame();
        assertTrue(ClientHost.vertices().get("entity_cutout_no_cull(omnimobs:textures/entities/selnonor.png)") > 24);
        assertTrue(Host.sounds().contains("omnimobs:warp_speed"));
    }

    @Test
    void slashLaunchesHitsRepeatedlyAndIsUntouchable() {
        spawn(10);
        IronGolem golem = summon("omnimobs:iron_golem", -50, -45);
        start("DATA_SLASHING_TIMER", 111);
        assertTrue(villager.m_20184_().f_82480_ > 1);
        tick(11);
        // Health is read between ticks 12 and 13 of the slash; that tick must cost the golem, 5
        // blocks away, 1% of its 200 plus 5, which is 7.
        float health = golem.m_21223_();
        tick(1);
        assertEquals(200 * 0.01F + 5, health - golem.m_21223_(), 0.01F);
        assertTrue(villager.m_21223_() < villager.m_21233_());
        assertTrue(StreamSupport.stream(Host.level().m_8583_().spliterator(), false).anyMatch(entity -> entity instanceof Slash));
        assertTrue(selnonor.m_20145_());
        assertFalse(server(() -> selnonor.m_6469_(selnonor.m_269291_().m_269333_(villager), 100)));
    }

    @Test
    void shockwaveHurtsEverythingAround() {
        // The villager is 40 blocks away, so the shockwave must reach at least that far.
        spawn(40);
        start("DATA_SHOCKWAVE_TIMER", 21);
        assertFalse(villager.m_6084_());
        assertTrue(Host.sounds().contains("omnimobs:selnonor_explosion"));
    }

    @Test
    void ignoresMotionAndInvisibilitySetByAnotherMod() {
        spawn(10);
        // Calls made inside OtherMod.run count as another mod's and must be undone; once
        // DATA_SITTING_ANIMATION_TIMER is 0, the same motion set from here sticks.
        server(() -> OtherMod.run(() -> {
            selnonor.m_20256_(new Vec3(3, 0, 0));
            selnonor.m_6842_(true);
        }));
        assertNotEquals(3, selnonor.m_20184_().f_82479_);
        assertFalse(selnonor.m_20145_());
        set(selnonor, GameTest.<Integer>data(Selnonor.class, "DATA_SITTING_ANIMATION_TIMER"), 0);
        server(() -> selnonor.m_20256_(new Vec3(3, 0, 0)));
        assertEquals(3, selnonor.m_20184_().f_82479_);
    }
}
