/*
 * Draws a Selnonor with the shared placeholder model baked from that model's layer, a shadow
 * radius of 0.5 and one fixed texture.
 */
package selnonor.omnimobs.entities.selnonor;

import selnonor.omnimobs.entities.base.PlaceholderModel;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

/**
 * Also draws the speed trail's Selnonor copies (SpeedRenderer).
 */
public class SelnonorRenderer extends MobRenderer<Selnonor, PlaceholderModel<Selnonor>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("omnimobs", "textures/entities/selnonor.png");

    public SelnonorRenderer(EntityRendererProvider.Context context) {
        // The model is baked from PlaceholderModel's layer through the provider context, so that
        // layer has to be registered before this renderer is built.
        super(context, new PlaceholderModel<>(context.m_174023_(PlaceholderModel.LAYER_LOCATION)), 0.5F);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull Selnonor selnonor) {
        return TEXTURE;
    }
}
