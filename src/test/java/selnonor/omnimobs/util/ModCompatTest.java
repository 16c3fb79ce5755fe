/*
 * Registers two entity types built from the Villager constructor under the
 * ModCompatUtil.DRAGIONNS_STUFF namespace. It checks that destroyDragionn, called with 10, 64, 10
 * while the dragionn stands at (60, 60), removes only the dragionn, and that
 * destroyDragionnsStuffMobs removes the minion but not a plain villager.
 */
package selnonor.omnimobs.util;

import selnonor.omnimobs.GameTest;

import net.minecraft.host.Host;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.npc.Villager;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ModCompatTest extends GameTest {
    @Test
    void theOtherModsMobsAreErased() {
        // Both types are added to Forge's entity registry at test time, so summon can create them
        // by id.
        for (String id : new String[] {"dragionn", "minion"})
            ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation(ModCompatUtil.DRAGIONNS_STUFF, id), EntityType.Builder.m_20704_(Villager::new, MobCategory.MISC).m_20712_(id));
        Entity dragionn = summon("dragionnsstuff:dragionn", 60, 60);
        Entity minion = summon("dragionnsstuff:minion", 62, 60);
        Entity villager = villager(64, 60);
        server(() -> ModCompatUtil.destroyDragionn(Host.level(), 10, 64, 10));
        assertTrue(dragionn.m_213877_());
        assertFalse(minion.m_213877_());
        server(() -> {
            ModCompatUtil.destroyDragionnsStuffMobs(minion);
            ModCompatUtil.destroyDragionnsStuffMobs(villager);
        });
        assertTrue(minion.m_213877_());
        assertFalse(villager.m_213877_());
    }
}
