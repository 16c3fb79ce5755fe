/*
 * Checks that the mod started as the loader ran it. Each entity id is registered and has a client
 * renderer. The sound count in the mod's namespace is fixed. The three mobs have attributes, the
 * model layers are registered, and music is on by default. everyMixinApplies confirms that each
 * expected mixin handler was merged into its target class.
 */
package selnonor.omnimobs;

import selnonor.omnimobs.entities.base.PlaceholderModel;
import selnonor.omnimobs.entities.metapotent_selnonor.MetapotentSelnonorModel;
import selnonor.omnimobs.init.EntityInit;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class StartTest extends GameTest {
    @Test
    void loaderStartsTheModFromModsToml() {
        // Each id must be registered under the mod id and have a non-null entry in the client map
        // reached through m_91290_; the id is passed as the failure message.
        for (String id : List.of("iron_golem", "selnonor", "metapotent_selnonor", "slash", "camera_shake", "explosion_render", "meta_beam", "meta_lightning_bolt")) {
            EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(OmniMobs.MODID, id));
            assertNotNull(type, id);
            assertNotNull(Minecraft.m_91087_().m_91290_().f_114362_.get(type), id);
        }
        // Exactly 12 sounds must be in the mod's namespace, so adding or dropping a sound means
        // changing this number.
        assertEquals(12, ForgeRegistries.SOUND_EVENTS.getValues().stream().filter(sound -> ForgeRegistries.SOUND_EVENTS.getKey(sound).m_135827_().equals(OmniMobs.MODID)).count());
        for (EntityType<?> type : List.of(EntityInit.IRON_GOLEM.get(), EntityInit.SELNONOR.get(), EntityInit.METAPOTENT_SELNONOR_ENTITY.get()))
            assertTrue(ForgeHooks.getAttributesView().containsKey(type));
        assertTrue(EntityRenderersEvent.RegisterLayerDefinitions.LAYERS.keySet().containsAll(List.of(PlaceholderModel.LAYER_LOCATION, MetapotentSelnonorModel.LAYER_LOCATION)));
        assertTrue(Config.music);
    }

    @Test
    void everyMixinApplies() throws ClassNotFoundException {
        // Target class name mapped to the handler names expected inside it; a nested class uses
        // the $ form that Class.forName needs.
        Map<String, List<String>> handlers = Map.ofEntries(
                Map.entry("net.minecraft.nbt.CompoundTag", List.of("cancelRemove")),
                Map.entry("net.minecraft.server.commands.data.DataCommands", List.of("cancelMergeData", "cancelModifyData", "cancelRemoveData")),
                Map.entry("net.minecraft.world.entity.LivingEntity", List.of("defineSyncedDataIds", "addModSyncedData", "modifyGetHealth", "modifySetHealth")),
                Map.entry("net.minecraft.world.entity.ai.navigation.PathNavigation", List.of("cancelStopNavigation")),
                Map.entry("net.minecraft.world.scores.Scoreboard", List.of("setMetapotentSelnonorTeam")),
                Map.entry("net.minecraft.server.level.ChunkMap", List.of("preventRemoval")),
                Map.entry("net.minecraft.util.ClassInstanceMultiMap", List.of("preventRemoval")),
                Map.entry("net.minecraft.world.level.entity.EntityLookup", List.of("preventRemoval")),
                Map.entry("net.minecraft.world.level.entity.EntitySection", List.of("cancelRemove")),
                Map.entry("net.minecraft.world.level.entity.EntityTickList", List.of("preventRemoval")),
                Map.entry("net.minecraft.world.level.entity.PersistentEntitySectionManager", List.of("preventStopTicking", "preventStopTracking")),
                Map.entry("net.minecraft.world.level.entity.PersistentEntitySectionManager$Callback", List.of("preventRemoval")),
                Map.entry("net.minecraft.world.level.entity.TransientEntitySectionManager$Callback", List.of("preventRemoval")));
        for (Map.Entry<String, List<String>> entry : handlers.entrySet()) {
            // A handler merged into its target shows up as a declared method whose name ends in $
            // plus the handler's name, which is what the next assertion looks for.
            List<String> methods = Arrays.stream(Class.forName(entry.getKey()).getDeclaredMethods()).map(method -> method.getName()).toList();
            for (String handler : entry.getValue())
                assertTrue(methods.stream().anyMatch(name -> name.endsWith("$" + handler)), entry.getKey() + " " + handler);
        }
        // Also requires EntityUtil's DATA_MODIFY_GET_HEALTH_DELTA to be non-null.
        assertNotNull(selnonor.omnimobs.util.EntityUtil.DATA_MODIFY_GET_HEALTH_DELTA);
    }
}
