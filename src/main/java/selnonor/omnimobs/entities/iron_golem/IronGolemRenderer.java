/*
 * Draws IronGolem as the shared placeholder cube, baked from PlaceholderModel.LAYER_LOCATION, with
 * the mod's iron golem texture and a shadow radius of 1.
 */
package selnonor.omnimobs.entities.iron_golem;

import selnonor.omnimobs.entities.base.PlaceholderModel;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class IronGolemRenderer extends MobRenderer<IronGolem, PlaceholderModel<IronGolem>> {
    /**
     * Must follow the 64×64 layout of PlaceholderModel, with the cube's faces starting at u 0, v
     * 0.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("omnimobs", "textures/entities/iron_golem.png");

    public IronGolemRenderer(EntityRendererProvider.Context context) {
        super(context, new PlaceholderModel<>(context.m_174023_(PlaceholderModel.LAYER_LOCATION)), 1.0F);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull IronGolem ironGolem) {
        return TEXTURE;
    }
}
