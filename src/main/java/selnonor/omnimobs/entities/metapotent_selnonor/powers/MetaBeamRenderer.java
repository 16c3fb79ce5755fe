/*
 * Draws a MetaBeam as two crossed glowing quads from the entity's drawn position to its synced end
 * point, and lends its quad builder and texture to the lightning renderer. The render call blends
 * the old and new end points by partial tick, makes the result relative to the entity, builds two
 * side vectors at right angles to the beam and to each other, and emits one light-blue and one
 * purple quad at full alpha.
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
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class MetaBeamRenderer extends EntityRenderer<MetaBeam> {
    static final ResourceLocation TEXTURE = new ResourceLocation("omnimobs", "textures/vfx/glow.png");
    /**
     * Length of each side vector; it is added to and subtracted from the line, so a quad is 2
     * units across.
     */
    private static final float WIDTH = 1.0f;

    public MetaBeamRenderer(EntityRendererProvider.Context pContext) {
        super(pContext);
    }

    @Override
    public void m_7392_(@NotNull MetaBeam pEntity, float pEntityYaw, float pPartialTicks, @NotNull PoseStack pMatrixStack, @NotNull MultiBufferSource pBuffer, int pPackedLight) {
        // The end point blended from last tick's to this tick's, relative to the beam's own
        // drawn position (the pose stack's origin).
        Vec3 start = pEntity.m_20318_(pPartialTicks);
        Vector3f end = new Vector3f(pEntity.m_20088_().m_135370_(MetaBeam.DATA_END_POS_OLD))
                .lerp(pEntity.m_20088_().m_135370_(MetaBeam.DATA_END_POS), pPartialTicks)
                .sub((float) start.f_82479_, (float) start.f_82480_, (float) start.f_82481_);
        // An end at the start point gives no direction to build sides from, so nothing is drawn.
        if (end.lengthSquared() == 0)
            return;

        // Two crossed quads along the beam, so it shows from any side.
        Vector3f side1 = new Vector3f(end).cross(0, 1, 0);
        // Crossing with straight up gives zero for a vertical beam, for example end (0, 5, 0)
        // crossed with (0, 1, 0) is (0, 0, 0), so the x axis is used instead, which is at right
        // angles to any vertical beam.
        if (side1.lengthSquared() == 0)
            side1.set(1, 0, 0);
        side1.normalize(WIDTH);
        // end crossed with side1 is at right angles to both, so the second quad stands across the
        // first.
        Vector3f side2 = new Vector3f(end).cross(side1).normalize(WIDTH);

        Matrix4f pose = pMatrixStack.m_85850_().m_252922_();
        Matrix3f normal = pMatrixStack.m_85850_().m_252943_();
        // Face culling is turned off so each quad shows from its back as well as its front.
        RenderSystem.disableCull();
        VertexConsumer vertexConsumer = pBuffer.m_6299_(RenderType.m_110488_(TEXTURE));
        Vector3f origin = new Vector3f();
        // Both quads start at the pose stack's origin, which is the beam's own drawn position, and
        // end at the relative end point.
        quad(vertexConsumer, pose, normal, origin, end, side1, MetapotentSelnonor.lightBlue, 1f);
        quad(vertexConsumer, pose, normal, origin, end, side2, MetapotentSelnonor.purple, 1f);
    }

    /**
     * A quad from a to b reaching side to either side of the line; the texture's middle row runs
     * along it.
     */
    static void quad(VertexConsumer vertexConsumer, Matrix4f pose, Matrix3f normal, Vector3f a, Vector3f b, Vector3f side, float[] colour, float alpha) {
        // The corners run a−side, b−side, b+side, a+side, a loop round the quad; u is 0 on the
        // minus edge and 1 on the plus edge, so the texture is stretched once across the width.
        vertex(vertexConsumer, pose, normal, a.x - side.x, a.y - side.y, a.z - side.z, colour, alpha, 0);
        vertex(vertexConsumer, pose, normal, b.x - side.x, b.y - side.y, b.z - side.z, colour, alpha, 0);
        vertex(vertexConsumer, pose, normal, b.x + side.x, b.y + side.y, b.z + side.z, colour, alpha, 1);
        vertex(vertexConsumer, pose, normal, a.x + side.x, a.y + side.y, a.z + side.z, colour, alpha, 1);
    }

    private static void vertex(VertexConsumer vertexConsumer, Matrix4f pose, Matrix3f normal, float x, float y, float z, float[] colour, float alpha, float u) {
        // Every vertex gets the given RGB with the caller's alpha, no overlay tint and the same
        // upward normal.
        vertexConsumer.m_252986_(pose, x, y, z).m_85950_(colour[0], colour[1], colour[2], alpha).m_7421_(u, 0.5F).m_86008_(OverlayTexture.f_118083_).m_85969_(15).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull MetaBeam instance) {
        return TEXTURE;
    }
}
