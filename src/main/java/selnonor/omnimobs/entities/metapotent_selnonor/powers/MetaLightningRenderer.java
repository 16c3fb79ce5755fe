/*
 * Draws a MetaLightning as a chain of 16 straight segments, each 8 units above the last and pushed
 * sideways at random, so the bolt rises 128 units over the entity. Each segment is two crossed
 * light-blue quads built with MetaBeamRenderer.quad on the beam's glow texture, one widened along
 * x and one along z. Alpha falls linearly with the entity's age, blended by partial tick.
 */
package selnonor.omnimobs.entities.metapotent_selnonor.powers;

import selnonor.omnimobs.entities.metapotent_selnonor.MetapotentSelnonor;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

import org.jetbrains.annotations.NotNull;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * A jagged bolt from the ground up, fading over the entity's 10 ticks.
 */
public class MetaLightningRenderer extends EntityRenderer<MetaLightning> {
    private static final int SEGMENTS = 16;
    /**
     * SEGMENTS times SEGMENT_LENGTH, 16 times 8, gives the bolt's full height of 128.
     */
    private static final float SEGMENT_LENGTH = 8f;
    private static final float WIDTH = 0.5f;

    public MetaLightningRenderer(EntityRendererProvider.Context pContext) {
        super(pContext);
    }

    @Override
    public void m_7392_(@NotNull MetaLightning pEntity, float pEntityYaw, float pPartialTicks, @NotNull PoseStack pMatrixStack, @NotNull MultiBufferSource pBuffer, int pPackedLight) {
        // Age plus partial tick keeps the fade smooth between ticks; at tick 4 with partial 0.5
        // alpha is 1 − 4.5/10 = 0.55, and from tick 10 on it is clamped to 0.
        float alpha = Math.max(0f, 1f - (pEntity.f_19797_ + pPartialTicks) / 10f);
        // Seeded by the entity id, so the bolt keeps its shape from frame to frame.
        RandomSource randomSource = RandomSource.m_216335_(pEntity.m_19879_());

        Matrix4f pose = pMatrixStack.m_85850_().m_252922_();
        Matrix3f normal = pMatrixStack.m_85850_().m_252943_();
        RenderSystem.disableCull();
        VertexConsumer vertexConsumer = pBuffer.m_6299_(RenderType.m_110488_(MetaBeamRenderer.TEXTURE));
        // Fixed horizontal widths are used rather than ones at right angles to each segment; one
        // quad along x and one along z keep the bolt visible from every horizontal side.
        Vector3f sideX = new Vector3f(WIDTH, 0, 0);
        Vector3f sideZ = new Vector3f(0, 0, WIDTH);
        Vector3f from = new Vector3f();
        for (int i = 0; i < SEGMENTS; i++) {
            // Each offset is a float in [0, 1) minus 0.5, times 6, so x and z drift up to 3 units
            // either way per segment; the draws come in the same order every frame, so a given
            // seed always gives the same path.
            Vector3f to = new Vector3f(from.x + (randomSource.m_188501_() - 0.5f) * 6f, from.y + SEGMENT_LENGTH, from.z + (randomSource.m_188501_() - 0.5f) * 6f);
            MetaBeamRenderer.quad(vertexConsumer, pose, normal, from, to, sideX, MetapotentSelnonor.lightBlue, alpha);
            MetaBeamRenderer.quad(vertexConsumer, pose, normal, from, to, sideZ, MetapotentSelnonor.lightBlue, alpha);
            // Each segment starts where the last one ended, so the bolt stays joined.
            from = to;
        }
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull MetaLightning instance) {
        return MetaBeamRenderer.TEXTURE;
    }
}
