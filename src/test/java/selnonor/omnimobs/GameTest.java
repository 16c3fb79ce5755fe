/*
 * Shared base for the game tests. Its static block starts one game for the whole JVM run: mods are
 * loaded, the server starts, a stone floor is laid, one creative player is added, and then the
 * client starts. The helpers send work to the server thread through Host, summon mobs on the
 * floor, and read static EntityDataAccessor fields by reflection. After each test, clearLevel
 * empties the level down to the player so that tests do not see each other's entities.
 */
package selnonor.omnimobs;

import selnonor.omnimobs.entities.anticheat.HealthManager;
import selnonor.omnimobs.entities.base.BossEntity;
import selnonor.omnimobs.entities.metapotent_selnonor.MetapotentSelnonorLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.host.ClientHost;
import net.minecraft.host.Host;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import org.junit.jupiter.api.AfterEach;

/**
 * The mod loaded by the stand-in's loader, one server with a stone floor, a player and the client,
 * shared by every test; game logic runs on the Server thread as the game runs it.
 */
public abstract class GameTest {
    public static final ServerPlayer PLAYER;

    static {
        // Mods must be loaded before the server starts, and the floor and player need a running
        // server.
        Host.loadMods();
        Host.startServer();
        Host.stone(-100, 63, -100, 100, 100);
        PLAYER = Host.addPlayer("Steve", 0, 64, 0);
        PLAYER.creative = true;
        ClientHost.start();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Entity> T summon(String id, double x, double z) {
        // The height is fixed at 64, one block above the floor laid at 63, so summoned mobs stand
        // on stone.
        return (T) Host.summon(id, x, 64, z);
    }

    public static LivingEntity villager(double x, double z) {
        return summon("minecraft:villager", x, z);
    }

    public static <T> T server(Supplier<T> work) {
        return Host.server(work);
    }

    public static void server(Runnable work) {
        Host.server(work);
    }

    public static void tick(int n) {
        Host.tick(n);
    }

    @SuppressWarnings("unchecked")
    public static <T> EntityDataAccessor<T> data(Class<?> owner, String name) {
        try {
            var field = owner.getDeclaredField(name);
            field.setAccessible(true);
            // Passing null to get works only for static fields; a missing field fails the test
            // with an AssertionError.
            return (EntityDataAccessor<T>) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static <T> void set(Entity entity, EntityDataAccessor<T> accessor, T value) {
        server(() -> entity.m_20088_().m_135381_(accessor, value));
    }

    @AfterEach
    public void clearLevel() {
        server(() -> {
            // The player is taken off each listed boss's boss event before the list is emptied.
            MetapotentSelnonorLevel.metapotentSelnonorList.forEach(boss -> boss.bossEvent.m_6539_(PLAYER));
            MetapotentSelnonorLevel.metapotentSelnonorList.clear();
            // Entities are copied out first, so the loop discards from a fixed copy rather than
            // from the level's own collection.
            List<Entity> entities = new ArrayList<>();
            Host.level().m_8583_().forEach(entities::add);
            for (Entity entity : entities) {
                if (entity == PLAYER) continue;
                // A living boss refuses removal, as MixinTest shows, so its health is driven down
                // first and the discard that follows can succeed.
                if (entity instanceof BossEntity boss) HealthManager.setHealth(boss, Float.NEGATIVE_INFINITY);
                entity.m_146870_();
            }
            // Creative mode and full health are restored in case a test changed them.
            PLAYER.creative = true;
            PLAYER.m_21153_(PLAYER.m_21233_());
        });
        // One tick lets the removals take effect before the next test starts.
        tick(1);
    }
}
