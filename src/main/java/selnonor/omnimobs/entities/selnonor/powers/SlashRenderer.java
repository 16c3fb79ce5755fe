/*
 * Draws a Slash as one textured square. It rotates the pose by the entity's three stored angles,
 * scales it by the entity's size times a growth factor, and writes four vertices whose colour
 * fades with the entity's age. Face culling is switched off first so the square shows from both
 * sides.
 */
package selnonor.omnimobs.entities.selnonor.powers;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;
import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class SlashRenderer extends EntityRenderer<Slash> {

    public SlashRenderer(EntityRendererProvider.Context pContext) {
        super(pContext);
    }

    @Override
    public void m_7392_(@NotNull Slash pEntity, float pEntityYaw, float pPartialTicks, @NotNull PoseStack pMatrixStack, @NotNull MultiBufferSource pBuffer, int pPackedLight) {
        Matrix4f pose = pMatrixStack.m_85850_().m_252922_();
        Matrix3f normal = pMatrixStack.m_85850_().m_252943_();
        RenderSystem.disableCull();
        pMatrixStack.m_252781_(Axis.f_252529_.m_252977_((float) pEntity.rotation.f_82479_));
        pMatrixStack.m_252781_(Axis.f_252436_.m_252977_((float) pEntity.rotation.f_82480_));
        pMatrixStack.m_252781_(Axis.f_252403_.m_252977_((float) pEntity.rotation.f_82481_));

        // Grows with age plus partial tick and is capped at 1. For example, 0.5 gives 0.375, and
        // from 4/3 onward the factor stays at 1.
        float scaleFactor = 0.75f * (pEntity.f_19797_ + pPartialTicks);
        if (0.75f * (pEntity.f_19797_ + pPartialTicks) > 1) scaleFactor = 1;

        pMatrixStack.m_85841_((float) pEntity.size.f_82479_ * scaleFactor, (float) pEntity.size.f_82480_ * scaleFactor, (float) pEntity.size.f_82481_ * scaleFactor);

        VertexConsumer vertexConsumer = pBuffer.m_6299_(RenderType.m_110488_(m_5478_(pEntity)));
        // Drops by 60 per tick of age: at 2.0 it is 135, and from 4.25 onward the check below
        // holds it at 0 instead of letting it go negative.
        int alpha = (int) (255.0F - (pEntity.f_19797_ + pPartialTicks) * 60);
        if ((pEntity.f_19797_ + pPartialTicks) * 60 >= 255) alpha = 0;

        // The light passed in is replaced by a fixed 15 for all four vertices.
        pPackedLight = 15;
        // The corners run from -1 to 1 in X and Y at Z 0, each with its matching texture corner.
        // After scaling, the quad spans twice the stored size. Alpha is written to all four colour
        // channels, so the quad darkens as well as fades.
        vertexConsumer.m_252986_(pose, -1, -1, 0.0F).m_6122_(alpha, alpha, alpha, alpha).m_7421_(0, 0).m_86008_(OverlayTexture.f_118083_).m_85969_(pPackedLight).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();
        vertexConsumer.m_252986_(pose, -1, 1, 0.0F).m_6122_(alpha, alpha, alpha, alpha).m_7421_(0, 1).m_86008_(OverlayTexture.f_118083_).m_85969_(pPackedLight).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();
        vertexConsumer.m_252986_(pose, 1, 1, 0.0F).m_6122_(alpha, alpha, alpha, alpha).m_7421_(1, 1).m_86008_(OverlayTexture.f_118083_).m_85969_(pPackedLight).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();
        vertexConsumer.m_252986_(pose, 1, -1, 0.0F).m_6122_(alpha, alpha, alpha, alpha).m_7421_(1, 0).m_86008_(OverlayTexture.f_118083_).m_85969_(pPackedLight).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull Slash instance) {
        return new ResourceLocation("omnimobs", "textures/vfx/glow.png");
    }

}
