/*
 * Checks the mod's guards on game code from outside the mod. Tags keep the mod's keys against code
 * from another package. Data commands leave an immune boss untouched but still work on a villager
 * and on plain storage. Another mod's call cannot stop a boss's path. A living boss stays and
 * keeps ticking when removal is requested, whether by discard or by EntityUtil.forceRemove, until
 * its health is set to 0.
 */
package selnonor.omnimobs;

import selnonor.omnimobs.entities.iron_golem.IronGolem;
import selnonor.omnimobs.entities.selnonor.Selnonor;
import selnonor.omnimobs.util.EntityUtil;

import java.util.List;
import java.util.Map;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.NbtPathArgument;
import net.minecraft.client.Minecraft;
import net.minecraft.host.ClientHost;
import net.minecraft.host.Host;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.commands.data.DataAccessor;
import net.minecraft.server.commands.data.DataCommands;
import net.minecraft.server.commands.data.EntityDataAccessor;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import org.junit.jupiter.api.Test;
import othermod.OtherMod;

import static org.junit.jupiter.api.Assertions.*;

class MixinTest extends GameTest {
    @Test
    void otherCodeCantPutOrRemoveTheModsKeys() {
        CompoundTag tag = new CompoundTag();
        // The put is made from the mod's own package, so it goes through.
        tag.m_128350_("omnimobs_health_data", 1);
        // OtherMod calls two frames deep from the othermod package, so this put and the remove on
        // the next line are both refused.
        OtherMod.putFloat(tag, "omnimobs_health_data", 5);
        OtherMod.remove(tag, "omnimobs_health_data");
        // A key that is not the mod's own goes through even from another package.
        OtherMod.putFloat(tag, "health", 5);
        assertEquals(1, tag.m_128457_("omnimobs_health_data"));
        assertEquals(5, tag.m_128457_("health"));
        // Removal from the mod's own package succeeds.
        tag.m_128473_("omnimobs_health_data");
        assertFalse(tag.m_128441_("omnimobs_health_data"));
    }

    private interface Command {
        void run() throws CommandSyntaxException;
    }

    /**
     * Turns a CommandSyntaxException into an AssertionError, so a failing command also fails the
     * test when it runs on the server thread.
     */
    private static void command(Command command) {
        server(() -> {
            try {
                command.run();
            } catch (CommandSyntaxException e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    void dataCommandsLeaveImmuneEntitiesUntouched() {
        Selnonor selnonor = summon("omnimobs:selnonor", 40, -40);
        LivingEntity villager = villager(42, -40);
        CompoundTag health = new CompoundTag();
        health.m_128350_("Health", 1);
        // Both entities get the same steps: a mark in persistent data, then the two DataCommands
        // calls with the Health tag of 1 and the path ForgeData.mark.
        for (Entity entity : List.of(selnonor, villager)) {
            command(() -> {
                entity.getPersistentData().m_128405_("mark", 1);
                DataCommands.m_139394_(new CommandSourceStack(null), new EntityDataAccessor(entity), health);
                DataCommands.m_139385_(new CommandSourceStack(null), new EntityDataAccessor(entity), new NbtPathArgument.NbtPath("ForgeData.mark"));
            });
        }
        assertEquals(1, villager.m_21223_());
        assertFalse(villager.getPersistentData().m_128441_("mark"));
        assertEquals(750, selnonor.m_21223_());
        assertTrue(selnonor.getPersistentData().m_128441_("mark"));
        // This call goes through m_139375_ with a modifier that sets Health to 7; the villager
        // changes but the Selnonor stays at 750.
        for (Entity target : List.of(selnonor, villager))
            command(() -> DataCommands.m_139375_(new CommandContext<>(new CommandSourceStack(selnonor), Map.of("targetPath", new NbtPathArgument.NbtPath("Health"))),
                    context -> new EntityDataAccessor(target), (context, data, path, tags) -> {
                        data.m_128350_("Health", 7);
                        return 1;
                    }, List.of()));
        assertEquals(7, villager.m_21223_());
        assertEquals(750, selnonor.m_21223_());
        // The one-element array lets the anonymous accessor swap in the tag it is given.
        CompoundTag[] stored = {new CompoundTag()};
        DataAccessor storage = new DataAccessor() {
            public void m_7603_(CompoundTag tag) { stored[0] = tag; }
            public CompoundTag m_6184_() { return stored[0]; }
        };
        // Storage that is not an entity is left unguarded, so the tag write and the path removal
        // both take effect.
        command(() -> DataCommands.m_139394_(new CommandSourceStack(null), storage, health));
        assertEquals(1, stored[0].m_128457_("Health"));
        command(() -> DataCommands.m_139385_(new CommandSourceStack(null), storage, new NbtPathArgument.NbtPath("Health")));
        assertFalse(stored[0].m_128441_("Health"));
    }

    @Test
    void anotherModCantStopABossNavigation() {
        IronGolem golem = summon("omnimobs:iron_golem", 40, 40);
        server(() -> golem.m_21573_().m_26519_(60, 64, 40, 1));
        server(() -> OtherMod.run(() -> golem.m_21573_().m_26573_()));
        assertFalse(golem.m_21573_().m_26571_());
        server(() -> golem.m_21573_().m_26573_());
        assertTrue(golem.m_21573_().m_26571_());
    }

    @Test
    void aLivingBossStaysAndTicksWhenRemovalIsAskedAndADeadOneGoes() {
        IronGolem golem = summon("omnimobs:iron_golem", 40, 40);
        LivingEntity villager = villager(45, 40);
        server(() -> {
            golem.m_146870_();
            villager.m_146870_();
        });
        // f_19797_ growing by exactly 3 over three ticks shows that the golem still ticks after
        // the removal request, while the villager is gone.
        int ticks = golem.f_19797_;
        tick(3);
        assertEquals(ticks + 3, golem.f_19797_);
        assertFalse(EntityUtil.getAllEntities(Host.level()).contains(villager));
        server(() -> EntityUtil.forceRemove(golem, Entity.RemovalReason.KILLED));
        tick(3);
        assertEquals(ticks + 3, golem.f_19797_);
        assertTrue(EntityUtil.getAllEntities(Host.level()).contains(golem));
        assertNotNull(ClientHost.client(() -> Minecraft.m_91087_().f_91073_.m_6815_(golem.m_19879_())));
        server(() -> {
            // Once the golem's health is 0, the same discard removes it, with no tick needed.
            selnonor.omnimobs.entities.anticheat.HealthManager.setHealth(golem, 0);
            golem.m_146870_();
        });
        assertFalse(EntityUtil.getAllEntities(Host.level()).contains(golem));
    }
}
