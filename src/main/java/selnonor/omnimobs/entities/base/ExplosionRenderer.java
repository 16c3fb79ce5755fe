/*
 * Each frame it turns the synced time and timer, plus the partial tick, into a progress fraction.
 * It scales the quad by size × progress and sets alpha to 255 × (1 − progress), tinted by
 * DATA_COLOUR. The quad is drawn inside a pushed pose, so its rotation and scale do not carry over
 * to the light rays drawn afterwards.
 */
package selnonor.omnimobs.entities.base;

import selnonor.omnimobs.entities.metapotent_selnonor.MetapotentSelnonorRenderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.jetbrains.annotations.NotNull;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * Draws an explosion as one quad, facing the camera when billboarded and lying flat otherwise,
 * growing to DATA_SIZE and fading out over DATA_TIME; Metapotent explosions add the light rays.
 */
public class ExplosionRenderer extends EntityRenderer<ExplosionRender> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("omnimobs", "textures/vfx/glow.png");

    public ExplosionRenderer(EntityRendererProvider.Context pContext) {
        super(pContext);
    }

    @Override
    public void m_7392_(@NotNull ExplosionRender pEntity, float pEntityYaw, float pPartialTicks, @NotNull PoseStack pMatrixStack, @NotNull MultiBufferSource pBuffer, int pPackedLight) {
        // Clamped to at least 1 so the progress division is never by zero.
        int time = Math.max(pEntity.m_20088_().m_135370_(ExplosionRender.DATA_TIME), 1);
        int timer = pEntity.m_20088_().m_135370_(ExplosionRender.DATA_TIMER);
        // 0 when the explosion starts, 1 when its time is up.
        float progress = Mth.m_14036_((time - timer + pPartialTicks) / time, 0.0F, 1.0F);
        float size = pEntity.m_20088_().m_135370_(ExplosionRender.DATA_SIZE) * progress;
        int alpha = (int) (255.0F * (1.0F - progress));
        Vector3f colour = pEntity.m_20088_().m_135370_(ExplosionRender.DATA_COLOUR);

        pMatrixStack.m_85836_();
        if (pEntity.m_20088_().m_135370_(ExplosionRender.DATA_IS_BILLBOARD)) {
            // Takes on the camera's orientation, so the quad faces the viewer from any angle.
            pMatrixStack.m_252781_(this.f_114476_.m_253208_());
        } else {
            // Turns the quad's face from +z to +y.
            pMatrixStack.m_252781_(Axis.f_252529_.m_252977_(-90.0F));
        }
        // The quad spans −1 to 1, so the drawn width is 2 × size blocks.
        pMatrixStack.m_85841_(size, size, size);
        Matrix4f pose = pMatrixStack.m_85850_().m_252922_();
        Matrix3f normal = pMatrixStack.m_85850_().m_252943_();

        VertexConsumer vertexConsumer = pBuffer.m_6299_(RenderType.m_110488_(m_5478_(pEntity)));
        // Channels are stored as 0–255 floats and cast straight to ints, which drops any fraction.
        int r = (int) colour.x();
        int g = (int) colour.y();
        int b = (int) colour.z();
        // The corners run anticlockwise from (−1, −1) with v flipped, so the top of the texture
        // sits at +1. Every corner carries the normal (0, 1, 0).
        vertexConsumer.m_252986_(pose, -1, -1, 0.0F).m_6122_(r, g, b, alpha).m_7421_(0, 1).m_86008_(OverlayTexture.f_118083_).m_85969_(pPackedLight).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();
        vertexConsumer.m_252986_(pose, 1, -1, 0.0F).m_6122_(r, g, b, alpha).m_7421_(1, 1).m_86008_(OverlayTexture.f_118083_).m_85969_(pPackedLight).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();
        vertexConsumer.m_252986_(pose, 1, 1, 0.0F).m_6122_(r, g, b, alpha).m_7421_(1, 0).m_86008_(OverlayTexture.f_118083_).m_85969_(pPackedLight).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();
        vertexConsumer.m_252986_(pose, -1, 1, 0.0F).m_6122_(r, g, b, alpha).m_7421_(0, 0).m_86008_(OverlayTexture.f_118083_).m_85969_(pPackedLight).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();
        // Popped before the rays, so they are drawn at the entity's origin without the quad's
        // rotation or scale.
        pMatrixStack.m_85849_();

        if (pEntity.isMeta) {
            // isMeta is the client field refreshed each tick from DATA_IS_META. The rays are timed
            // by the entity's age, not by progress.
            MetapotentSelnonorRenderer.lightRays(pMatrixStack, pEntity.f_19797_, pPartialTicks, 0.0F, 0.0F, 0.0F, pBuffer);
        }
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull ExplosionRender instance) {
        return TEXTURE;
    }
}
