/*
 * Client-only mod-bus listeners that connect the mod's visuals to the game. Every registered
 * entity type gets a renderer, the two baked models get layer definitions, and a screen flash
 * overlay is added above all others. Renderers look up their models by LAYER_LOCATION, so a new
 * model also needs a matching line in registerLayers before its renderer can bake it.
 */
package selnonor.omnimobs.client;

import selnonor.omnimobs.OmniMobs;
import selnonor.omnimobs.entities.base.ExplosionRenderer;
import selnonor.omnimobs.entities.base.PlaceholderModel;
import selnonor.omnimobs.entities.iron_golem.IronGolemRenderer;
import selnonor.omnimobs.entities.metapotent_selnonor.MetapotentSelnonorModel;
import selnonor.omnimobs.entities.metapotent_selnonor.MetapotentSelnonorRenderer;
import selnonor.omnimobs.entities.metapotent_selnonor.powers.MetaBeamRenderer;
import selnonor.omnimobs.entities.metapotent_selnonor.powers.MetaLightningRenderer;
import selnonor.omnimobs.entities.metapotent_selnonor.powers.ScreenFlash;
import selnonor.omnimobs.entities.selnonor.SelnonorRenderer;
import selnonor.omnimobs.entities.selnonor.powers.SlashRenderer;
import selnonor.omnimobs.init.EntityInit;

import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = OmniMobs.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEvents {
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(EntityInit.IRON_GOLEM.get(), IronGolemRenderer::new);
        event.registerEntityRenderer(EntityInit.SELNONOR.get(), SelnonorRenderer::new);
        event.registerEntityRenderer(EntityInit.METAPOTENT_SELNONOR_ENTITY.get(), MetapotentSelnonorRenderer::new);
        event.registerEntityRenderer(EntityInit.SLASH.get(), SlashRenderer::new);
        // The camera shake has nothing to draw and gets an empty renderer; its visible effect
        // comes from CameraShakeHandler turning the camera.
        event.registerEntityRenderer(EntityInit.CAMERA_SHAKE.get(), NoopRenderer::new);
        event.registerEntityRenderer(EntityInit.EXPLOSION_RENDER.get(), ExplosionRenderer::new);
        event.registerEntityRenderer(EntityInit.META_BEAM.get(), MetaBeamRenderer::new);
        event.registerEntityRenderer(EntityInit.META_LIGHTNING_BOLT.get(), MetaLightningRenderer::new);
    }

    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // One layer serves every renderer that builds a PlaceholderModel, including
        // IronGolemRenderer.
        event.registerLayerDefinition(PlaceholderModel.LAYER_LOCATION, PlaceholderModel::createBodyLayer);
        // Must be registered under the same LAYER_LOCATION that MetapotentSelnonorRenderer bakes,
        // or the model cannot be built.
        event.registerLayerDefinition(MetapotentSelnonorModel.LAYER_LOCATION, MetapotentSelnonorModel::createBodyLayer);
    }

    @SubscribeEvent
    public static void registerOverlays(RegisterGuiOverlaysEvent event) {
        // It is placed above every other overlay so the flash covers the whole HUD.
        event.registerAboveAll("screen_flash", ScreenFlash.SCREEN_FLASH);
    }
}
