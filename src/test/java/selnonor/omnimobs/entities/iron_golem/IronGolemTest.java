package selnonor.omnimobs.entities.iron_golem;

import selnonor.omnimobs.GameTest;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.world.entity.LivingEntity;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class IronGolemTest extends GameTest {
    /**
     * Each attack is started one tick before it lands; the near villager (2 blocks away, at the
     * right arm's slam point) dies, the far one (30 blocks) is out of reach but for the smash.
     */
    @Test
    void punchArmSlamStompAndSmashHurtWhatIsInReach() {
        attack(IronGolem.DATA_PUNCHING_ANIMATION_TIMER, 43, 0, true);
        attack(IronGolem.DATA_PUNCHING_ANIMATION_TIMER, 55, 2, true);
        attack(IronGolem.DATA_STOMP_TIMER, 29, 0, true);
        attack(IronGolem.DATA_SMASH_TIMER, 57, 0, false);
    }

    private void attack(EntityDataAccessor<Integer> timer, int value, int animation, boolean farSpared) {
        IronGolem golem = summon("omnimobs:iron_golem", 50, 50);
        LivingEntity near = villager(48, 50);
        LivingEntity far = villager(50, 80);
        server(() -> {
            golem.m_146922_(0);
            golem.m_6710_(near);
        });
        set(golem, IronGolem.DATA_PUNCHING_TIMER, 100);
        set(golem, IronGolem.DATA_PUNCHING_ANIMATION, animation);
        set(golem, timer, value);
        tick(1);
        assertFalse(near.m_6084_());
        assertEquals(farSpared, far.m_21223_() == far.m_21233_());
        clearLevel();
    }
}
