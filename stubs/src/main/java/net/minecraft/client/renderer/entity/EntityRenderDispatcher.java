// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.renderer.entity;

import java.util.*;

import com.mojang.blaze3d.vertex.*;

import net.minecraft.client.*;
import net.minecraft.client.Options;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.EntityRenderersEvent;

import org.joml.*;

public class EntityRenderDispatcher {
    private static final RenderType SHADOW = RenderType.m_110485_(new ResourceLocation("minecraft", "textures/misc/shadow.png"));
    public Map<EntityType<?>, EntityRenderer<?>> f_114362_ = new HashMap<>();
    public Camera f_114358_;
    public Entity f_114359_;
    public final Options f_114360_;
    private final EntityModelSet modelSet;
    private Level level;
    private Quaternionf cameraOrientation = new Quaternionf();
    private boolean shouldRenderShadow = true;
    private boolean renderHitBoxes;

    public EntityRenderDispatcher(Options options, EntityModelSet modelSet) {
        this.f_114360_ = options;
        this.modelSet = modelSet;
    }

    public void createRenderers() {
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(this, modelSet);
        Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
        EntityRenderersEvent.RegisterRenderers.PROVIDERS.forEach((type, provider) -> renderers.put(type, provider.m_174009_(context)));
        f_114362_ = renderers;
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) {
        return (EntityRenderer<? super T>) f_114362_.get(entity.m_6095_());
    }

    public void m_114408_(Level level, Camera camera, Entity cameraEntity) {
        this.level = level;
        this.f_114358_ = camera;
        this.cameraOrientation = camera.m_253121_();
        this.f_114359_ = cameraEntity;
    }

    public Quaternionf m_253208_() {
        return cameraOrientation;
    }

    public void m_114468_(boolean renderShadow) {
        this.shouldRenderShadow = renderShadow;
    }

    public void m_114473_(boolean renderHitBoxes) {
        this.renderHitBoxes = renderHitBoxes;
    }

    public boolean m_114377_() {
        return renderHitBoxes;
    }

    public <E extends Entity> void m_114384_(E entity, double x, double y, double z, float rotationYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        EntityRenderer<? super E> renderer = m_114382_(entity);
        if (renderer == null) return;
        Vec3 offset = renderer.m_7860_(entity, partialTick);
        poseStack.m_85836_();
        poseStack.m_85837_(x + offset.f_82479_, y + offset.f_82480_, z + offset.f_82481_);
        renderer.m_7392_(entity, rotationYaw, partialTick, poseStack, buffer, packedLight);
        poseStack.m_85837_(-offset.f_82479_, -offset.f_82480_, -offset.f_82481_);
        Matrix4f pose = poseStack.m_85850_().m_252922_();
        if (f_114360_.m_231818_().m_231551_() && shouldRenderShadow && renderer.f_114477_ > 0 && !entity.m_20145_()) {
            float r = renderer.f_114477_;
            VertexConsumer shadow = buffer.m_6299_(SHADOW);
            float[][] corners = {{-r, -r}, {-r, r}, {r, r}, {r, -r}};
            for (float[] c : corners) shadow.m_252986_(pose, c[0], 0.0F, c[1]).m_6122_(255, 255, 255, (int) (renderer.f_114478_ * 255)).m_5752_();
        }
        poseStack.m_85849_();
    }
}
