// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.renderer.entity;

import java.util.*;

import com.mojang.blaze3d.vertex.*;

import net.minecraft.client.*;
import net.minecraft.client.renderer.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.EntityRenderersEvent;

import org.joml.Quaternionf;

public class EntityRenderDispatcher {
    private static final RenderType SHADOW = RenderType.m_110485_(new ResourceLocation("minecraft", "textures/misc/shadow.png"));
    public final Map<EntityType<?>, EntityRenderer<?>> f_114362_ = new HashMap<>();
    private Quaternionf cameraOrientation = new Quaternionf();
    private boolean shouldRenderShadow = true, renderHitBoxes;

    public void createRenderers() {
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(this);
        EntityRenderersEvent.RegisterRenderers.PROVIDERS.forEach((type, provider) -> f_114362_.put(type, provider.m_174009_(context)));
    }

    public void m_114408_(Level level, Camera camera, Entity cameraEntity) {
        cameraOrientation = camera.m_253121_();
    }

    public Quaternionf m_253208_() {
        return cameraOrientation;
    }

    public void m_114468_(boolean renderShadow) {
        shouldRenderShadow = renderShadow;
    }

    public void m_114473_(boolean renderHitBoxes) {
        this.renderHitBoxes = renderHitBoxes;
    }

    public boolean m_114377_() {
        return renderHitBoxes;
    }

    @SuppressWarnings("unchecked")
    public <E extends Entity> void m_114384_(E entity, double x, double y, double z, float rotationYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        EntityRenderer<? super E> renderer = (EntityRenderer<? super E>) f_114362_.get(entity.m_6095_());
        if (renderer == null) return;
        poseStack.m_85836_();
        poseStack.m_85837_(x, y, z);
        // Hit boxes and fire are never drawn here, whatever m_114377_ returns, and no renderer
        // offset is applied, unlike the game.
        renderer.m_7392_(entity, rotationYaw, partialTick, poseStack, buffer, packedLight);
        float r = renderer.f_114477_;
        if (Minecraft.m_91087_().f_91066_.m_231818_().m_231551_() && shouldRenderShadow && r > 0 && !entity.m_20145_()) {
            VertexConsumer shadow = buffer.m_6299_(SHADOW);
            // A flat opaque square of half-width r, not faded by distance or laid on nearby blocks
            // as in the game.
            for (float[] c : new float[][]{{-r, -r}, {-r, r}, {r, r}, {r, -r}}) shadow.m_252986_(poseStack.m_85850_().m_252922_(), c[0], 0.0F, c[1]).m_6122_(255, 255, 255, 255).m_5752_();
        }
        poseStack.m_85849_();
    }
}
