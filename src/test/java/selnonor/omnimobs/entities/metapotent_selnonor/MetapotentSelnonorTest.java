/*
 * Exercises the Metapotent Selnonor boss in the test world: erasing non-allies, each ability,
 * teleporting to far targets, the throw and taking on a team. Every test first calls spawn, which
 * fills the boss and body fields the other helpers read. Abilities are started by writing the
 * boss's timer fields on the server thread and then ticking. Allies are marked by putting a
 * villager on a scoreboard team and assigning that team to boss.team.
 */
package selnonor.omnimobs.entities.metapotent_selnonor;

import selnonor.omnimobs.GameTest;
import selnonor.omnimobs.entities.metapotent_selnonor.powers.MetaBeam;
import selnonor.omnimobs.entities.metapotent_selnonor.powers.MetaLightning;
import selnonor.omnimobs.entities.metapotent_selnonor.powers.ScreenFlash;
import selnonor.omnimobs.init.EntityInit;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.stream.StreamSupport;

import net.minecraft.client.Minecraft;
import net.minecraft.host.ClientHost;
import net.minecraft.host.Host;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class MetapotentSelnonorTest extends GameTest {
    private MetapotentSelnonor boss;
    private MetapotentSelnonorEntity body;

    private void spawn() {
        summon("omnimobs:metapotent_selnonor", 0, -60);
        // The lookup waits one tick so the summoned entity has run and put its boss in the list.
        tick(1);
        // The list is static and can hold more than one boss; the m_5776_ filter picks one, and
        // spawn fails with NoSuchElementException if none matches.
        boss = MetapotentSelnonorLevel.metapotentSelnonorList.stream().filter(b -> !b.level().m_5776_()).findFirst().orElseThrow();
        server(() -> boss.sittingAnimation = 0);
        body = (MetapotentSelnonorEntity) entities().filter(e -> e instanceof MetapotentSelnonorEntity m && m.metapotentSelnonor == boss).findFirst().orElseThrow();
    }

    private static java.util.stream.Stream<Entity> entities() {
        return StreamSupport.stream(Host.level().m_8583_().spliterator(), false);
    }

    private PlayerTeam team(String name, Entity member) {
        return server(() -> {
            PlayerTeam team = Host.level().m_6188_().m_83492_(name);
            Host.level().m_6188_().m_6546_(member.m_6302_(), team);
            return team;
        });
    }

    @Test
    void summonedItTargetsMovesAndErasesNonAllies() {
        spawn();
        assertFalse(entities().anyMatch(e -> e instanceof MetapotentSelnonorEntity m && m != body), "the summoned body went");
        LivingEntity enemy = villager(0, -5);
        LivingEntity ally = villager(2, -5);
        boss.team = team("allies", ally);
        Vec3 start = boss.pos();
        tick(1);
        assertSame(enemy, boss.getTarget());
        tick(1);
        // Fails only if the boss is still at its start and neither erase nor totality boom has
        // begun.
        assertTrue(!start.equals(boss.pos()) || boss.eraseTimer > 0 || boss.totalityBoomTimer > 0, "it stood still with no ability");
        tick(40);
        assertTrue(enemy.m_213877_() || !enemy.m_6084_());
        assertTrue(ally.m_6084_());
    }

    /**
     * Each ability is started so that it fires on the next tick, with a fresh enemy beside an ally;
     * check gets the sounds played meanwhile.
     */
    @Test
    void abilitiesStrikeNonAlliesAndSpareAllies() {
        spawn();
        ability(b -> b.eraseTimer = 11, (enemy, sounds) -> assertTrue(enemy.m_213877_() && sounds.contains("omnimobs:erasure_boom")));
        ability(b -> b.beamTimer = 91, (enemy, sounds) -> assertTrue(entities().anyMatch(e -> e instanceof MetaBeam)));
        ability(b -> b.totalityBoomTimer = 8, (enemy, sounds) -> assertEquals(80, ScreenFlash.screenFlashTimerMax));
        ability(b -> {
            b.swipeTimer = 6;
            b.swipeAnimationTimer = 5;
        }, (enemy, sounds) -> assertTrue(sounds.contains("omnimobs:powerful_hit")));
        // From here the boss is out of the shared list, and the last round is a MetaLightning
        // owned by body, placed at the enemy's x and z of 30, 30.
        MetapotentSelnonorLevel.metapotentSelnonorList.remove(boss);
        ability(b -> {
            MetaLightning bolt = new MetaLightning(EntityInit.META_LIGHTNING_BOLT.get(), Host.level());
            bolt.m_6027_(30, 64, 30);
            bolt.owner = body;
            Host.level().m_7967_(bolt);
        }, (enemy, sounds) -> assertTrue(sounds.contains("minecraft:entity.lightning_bolt.thunder")));
    }

    private void ability(Consumer<MetapotentSelnonor> start, BiConsumer<LivingEntity, List<String>> check) {
        // The boss is put at (20, 64, 10); each round's enemy stands at (30, 30) with its ally one
        // block farther on x.
        boss.setPos(20, 64, 10);
        // Zeroed so the totality boom check sees only the flash length set in this round.
        ScreenFlash.screenFlashTimerMax = 0;
        LivingEntity enemy = villager(30, 30);
        LivingEntity ally = villager(31, 30);
        boss.team = team("allies", ally);
        int heard = Host.sounds().size();
        server(() -> {
            // Clearing these timers first leaves only the ability set by start to fire within the
            // two ticks.
            boss.eraseTimer = boss.beamTimer = boss.totalityBoomTimer = 0;
            start.accept(boss);
        });
        tick(2);
        assertFalse(enemy.m_6084_() && !enemy.m_213877_(), "enemy survived");
        assertTrue(ally.m_6084_() && !ally.m_213877_(), "ally hit");
        check.accept(enemy, Host.sounds().subList(heard, Host.sounds().size()));
        server(() -> {
            ally.m_146870_();
            enemy.m_146870_();
        });
    }

    /**
     * A target farther than 60 within the server's view distance (10 chunks) is reached by
     * teleport, whatever the client's render distance; abilities are cut off before they strike.
     */
    @Test
    void farTargetsWithinTheServersViewDistanceAreReachedByTeleport() {
        spawn();
        // The enemy stands 150 blocks from the summon point (z −60 to 90): inside 10 chunks (160
        // blocks), but outside the client's 2-chunk (32-block) render distance.
        LivingEntity enemy = villager(0, 90);
        ClientHost.client(() -> Minecraft.m_91087_().f_91066_.m_231984_().m_231514_(2));
        // Runs up to 30 ticks and stops once the boss is within 20; each tick clears the ability
        // timers first, so moving is all the boss can do.
        for (int i = 0; i < 30 && boss.distanceTo(enemy) > 20; i++) {
            server(() -> boss.eraseTimer = boss.beamTimer = boss.totalityBoomTimer = boss.throwInAirTimer = 0);
            tick(1);
        }
        // The render distance goes back to 12 before the assertion, so a failure does not leave
        // the shared client at 2 for later tests.
        ClientHost.client(() -> Minecraft.m_91087_().f_91066_.m_231984_().m_231514_(12));
        assertTrue(boss.distanceTo(enemy) < 20);
    }

    @Test
    void throwTossesNonAlliesThenSlamsThem() {
        spawn();
        LivingEntity enemy = villager(30, 30);
        LivingEntity ally = villager(60, 30);
        boss.team = team("allies", ally);
        server(() -> boss.throwInAirTimer = 36);
        tick(1);
        assertTrue(enemy.m_20184_().f_82480_ > 3, "tossed " + enemy.m_20184_());
        assertTrue(ally.m_20184_().f_82480_ < 1);
        tick(15);
        assertFalse(enemy.m_6084_());
        assertTrue(ally.m_6084_());
    }

    @Test
    void joiningATeamGivesItThatTeam() {
        spawn();
        PlayerTeam team = team("guards", body);
        tick(1);
        assertEquals(team, boss.team);
    }
}
