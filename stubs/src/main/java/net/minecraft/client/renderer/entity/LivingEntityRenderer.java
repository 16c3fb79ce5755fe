// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.renderer.entity;

import java.util.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    public M f_115290_;
    public final List<RenderLayer<T, M>> f_115291_ = new ArrayList<>();

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        f_115290_ = model;
        f_114477_ = shadowRadius;
    }

    public final boolean m_115326_(RenderLayer<T, M> layer) {
        return f_115291_.add(layer);
    }

    public M m_7200_() {
        return f_115290_;
    }

    /**
     * Unlike the game, no RenderLivingEvent is posted, riding and sleeping poses are not handled,
     * and sitting or baby entities get the plain limb-swing values.
     */
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        f_115290_.f_102608_ = m_115342_(entity, partialTick);
        f_115290_.f_102609_ = entity.m_20159_();
        f_115290_.f_102610_ = entity.m_6162_();
        float body = Mth.m_14189_(partialTick, entity.f_20884_, entity.f_20883_);
        float headYaw = Mth.m_14189_(partialTick, entity.f_20886_, entity.f_20885_) - body;
        float headPitch = Mth.m_14179_(partialTick, entity.f_19860_, entity.m_146909_());
        if (m_194453_(entity)) {
            headPitch = -headPitch;
            headYaw = -headYaw;
        }
        float age = m_6930_(entity, partialTick);
        m_7523_(entity, poseStack, age, body, partialTick);
        poseStack.m_85841_(-1.0F, -1.0F, 1.0F);
        m_7546_(entity, poseStack, partialTick);
        poseStack.m_252880_(0.0F, -1.501F, 0.0F);
        boolean alive = entity.m_6084_(), bodyVisible = m_5933_(entity), translucent = !bodyVisible && !entity.m_20177_(Minecraft.m_91087_().f_91074_);
        float swing = alive ? Math.min(1.0F, entity.f_267362_.m_267711_(partialTick)) : 0.0F, swingPos = alive ? entity.f_267362_.m_267590_(partialTick) : 0.0F;
        f_115290_.m_6839_(entity, swingPos, swing, partialTick);
        f_115290_.m_6973_(entity, swingPos, swing, age, headYaw, headPitch);
        RenderType type = m_7225_(entity, bodyVisible, translucent, Minecraft.m_91087_().m_91314_(entity));
        if (type != null) f_115290_.m_7695_(poseStack, buffer.m_6299_(type), packedLight, m_115338_(entity, m_6931_(entity, partialTick)), 1.0F, 1.0F, 1.0F, translucent ? 0.15F : 1.0F);
        if (!entity.m_5833_()) for (RenderLayer<T, M> layer : f_115291_) layer.m_6494_(poseStack, buffer, packedLight, entity, swingPos, swing, partialTick, age, headYaw, headPitch);
        poseStack.m_85849_();
    }

    protected RenderType m_7225_(T entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        ResourceLocation texture = m_5478_(entity);
        if (translucent) return RenderType.m_110467_(texture);
        if (bodyVisible) return f_115290_.m_103119_(texture);
        return glowing ? RenderType.m_110491_(texture) : null;
    }

    public static int m_115338_(LivingEntity entity, float whiteOverlay) {
        return OverlayTexture.m_118093_((int) (whiteOverlay * 15), entity.f_20916_ > 0 || entity.f_20919_ > 0 ? 3 : 10);
    }

    /**
     * Checks the raw name of any entity; the game also requires a player or custom name, strips
     * formatting and, for players, a shown cape.
     */
    public static boolean m_194453_(LivingEntity entity) {
        return List.of("Dinnerbone", "Grumm").contains(entity.m_7755_().getString());
    }

    protected boolean m_5933_(T entity) {
        return !entity.m_20145_();
    }

    /**
     * Death tilt grows linearly to 90 degrees over 20 ticks here, and upside-down entities are not
     * flipped, unlike the game.
     */
    protected void m_7523_(T entity, PoseStack poseStack, float ageInTicks, float bodyYaw, float partialTick) {
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F - bodyYaw));
        if (entity.f_20919_ > 0) poseStack.m_252781_(Axis.f_252403_.m_252977_(Math.min(1.0F, (entity.f_20919_ + partialTick) / 20.0F) * 90.0F));
    }

    protected float m_115342_(T entity, float partialTick) {
        return entity.m_21324_(partialTick);
    }

    protected float m_6930_(T entity, float partialTick) {
        return entity.f_19797_ + partialTick;
    }

    protected float m_6931_(T entity, float partialTick) {
        return 0.0F;
    }

    protected void m_7546_(T entity, PoseStack poseStack, float partialTick) {
    }
}
