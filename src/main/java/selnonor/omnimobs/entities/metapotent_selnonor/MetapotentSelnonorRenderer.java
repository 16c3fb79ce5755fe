/*
 * Renders the metapotent selnonor entity as its model, two tinted aura passes, a spinning burst of
 * light rays and a set of star quads. m_7392_ returns at once when isEntity is set. Otherwise it
 * calls renderLiving, which poses the model, scales it through m_7546_ and runs the render layers,
 * including the aura layer added in the constructor. Aura and ray timing comes from the linked
 * metapotentSelnonor's tickCount and MetapotentSelnonorLevel.getPartialTick(). Their tints come
 * from the shared MetapotentSelnonor.purple and lightBlue arrays.
 */
package selnonor.omnimobs.entities.metapotent_selnonor;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;

import org.jetbrains.annotations.NotNull;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

/**
 * Draws the selnonor model at ten times size, two scrolling aura passes, a fixed burst of light
 * rays and the star list. Nothing is drawn when isEntity is set.
 */
public class MetapotentSelnonorRenderer extends MobRenderer<MetapotentSelnonorEntity, MetapotentSelnonorModel> {

	/**
	 * Used both for the model and as the texture of the light-ray render type.
	 */
	private static final ResourceLocation TEXTURE = new ResourceLocation("omnimobs", "textures/entities/selnonor.png");
	private static final ResourceLocation AURA_TEXTURE = new ResourceLocation("omnimobs", "textures/entities/meta_aura.png");
	private static final ResourceLocation STAR_TEXTURE = new ResourceLocation("omnimobs", "textures/vfx/glow.png");
	/**
	 * Applied to all three axes in m_7546_, after the -1, -1, 1 flip in renderLiving.
	 */
	private static final float scale = 10.0f;

	public MetapotentSelnonorRenderer(EntityRendererProvider.Context context){
		// The 5.0f passed to MobRenderer is the shadow radius.
		super(context, new MetapotentSelnonorModel(context.m_174023_(MetapotentSelnonorModel.LAYER_LOCATION)), 5.0f);
		// The aura layer draws the model twice more with a scrolling texture, once in each tint.
		this.m_115326_(new RenderLayer<MetapotentSelnonorEntity, MetapotentSelnonorModel>(this) {
			@Override
			public void m_6494_(
				@NotNull PoseStack poseStack,
				@NotNull MultiBufferSource bufferSource,
				int light,
				@NotNull MetapotentSelnonorEntity selnonor,
				float limbSwing,
				float limbSwingAmount,
				float partialTicks,
				float ageInTicks,
				float yaw,
				float pitch) {
				// Both aura passes scroll AURA_TEXTURE by ticks / 50 on each axis. For example, 100
				// ticks shifts it by 2.
				if (selnonor.isEntity) {return;}
				// Animation time comes from the linked MetapotentSelnonor's tickCount, not from
				// the renderer's own tick arguments.
				float ticks = selnonor.metapotentSelnonor.tickCount + MetapotentSelnonorLevel.getPartialTick();
				// A divisor, not opacity: each colour channel is halved, so a channel of 1.0 is
				// drawn at 0.5 while the alpha argument stays 1.
				float alpha = 2f;
				VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110436_(AURA_TEXTURE, ticks / 50f, ticks / 50f));
				// Both passes are skipped while m_20145_ is true.
				if (!selnonor.m_20145_()) {
					this.m_117386_().m_7695_(poseStack, vertexConsumer, light, LivingEntityRenderer.m_115338_(selnonor, 0.0F), MetapotentSelnonor.lightBlue[0]/alpha, MetapotentSelnonor.lightBlue[1]/alpha, MetapotentSelnonor.lightBlue[2]/alpha, 1f);
				}
				// The second pass negates the y scroll. Where the first pass sits at (2, 2), this
				// one sits at (2, -2), so the two tints drift apart.
				vertexConsumer = bufferSource.m_6299_(RenderType.m_110436_(AURA_TEXTURE, ticks / 50f, ticks / -50f));
				if (!selnonor.m_20145_()) {
					this.m_117386_().m_7695_(poseStack, vertexConsumer, light, LivingEntityRenderer.m_115338_(selnonor, 0.0F), MetapotentSelnonor.purple[0]/alpha, MetapotentSelnonor.purple[1]/alpha, MetapotentSelnonor.purple[2]/alpha, 1f);
				}
			}
		});
	}

	@Override
	protected void m_7546_(@NotNull MetapotentSelnonorEntity selnonor, PoseStack stack, float partialTick) {
		// Called from renderLiving after the flip, so the body and the layers drawn after it,
		// auras included, come out at ten times size.
		stack.m_85841_(scale, scale, scale);
	}

	@Override
	@NotNull
	public ResourceLocation m_5478_(@NotNull MetapotentSelnonorEntity selnonor) {
		return TEXTURE;
	}

	@Override
	public void m_7392_(@NotNull MetapotentSelnonorEntity selnonor, float yaw, float partialTicks, @NotNull PoseStack poseStack, @NotNull MultiBufferSource multiBufferSource, int packedLight) {
		if (selnonor.isEntity) {return;}
		// The model uses MetapotentSelnonorLevel.getPartialTick() rather than the partialTicks
		// argument, while renderStars receives the argument, so the two can interpolate with
		// different fractions.
		this.renderLiving(
				selnonor,
				yaw,
				MetapotentSelnonorLevel.getPartialTick(),
				poseStack,
				multiBufferSource,
				packedLight
		);
		// Rays start 7.5 up in unscaled space, because renderLiving has already popped its
		// scaling.
		lightRays(poseStack, selnonor.metapotentSelnonor.tickCount, MetapotentSelnonorLevel.getPartialTick(), 0F, 7.5F, 0F, multiBufferSource);
		this.renderStars(poseStack, partialTicks, multiBufferSource, selnonor);
	}

	private void renderStars(PoseStack poseStack, float partialTick, MultiBufferSource multiBufferSource, MetapotentSelnonorEntity selnonor) {
		// If the star list shrinks while it is being walked, the IndexOutOfBoundsException ends
		// star drawing for this frame. Null entries are skipped one at a time.
		try {
			for (int i = 0; i < selnonor.metapotentSelnonor.stars.size(); i++) {
				StarVFX star = selnonor.metapotentSelnonor.stars.get(i);
				if (star != null) {
					this.renderStar(poseStack, partialTick, multiBufferSource, star, selnonor);
				}
			}
		} catch (IndexOutOfBoundsException ignored) {}
	}

	private void renderStar(PoseStack poseStack, float partialTick, MultiBufferSource multiBufferSource, StarVFX star, MetapotentSelnonorEntity selnonor) {
		// Everything between this push and the pop at the end is local to one star.
		poseStack.m_85836_();
		// Degrees become radians through Mth.f_144833_, which is pi / 180.
		poseStack.m_252781_(new Quaternionf().rotateXYZ(0, selnonor.metapotentSelnonor.getRotY(partialTick) * Mth.f_144833_, 0));
		// Subtracting the linked entity's getPos() and then adding star.position places the star
		// at its offset from that position, turned by the Y rotation above. For example, pos (10,
		// 64, 10) with a star at (12, 70, 10) gives a local (2, 6, 0).
		poseStack.m_85837_(
				- selnonor.metapotentSelnonor.getPos().f_82479_,
				- selnonor.metapotentSelnonor.getPos().f_82480_,
				- selnonor.metapotentSelnonor.getPos().f_82481_
		);
		poseStack.m_85837_(star.position.f_82479_, star.position.f_82480_, star.position.f_82481_);
		Matrix4f matrix4f = poseStack.m_85850_().m_252922_();
		Matrix3f matrix3f = poseStack.m_85850_().m_252943_();

		poseStack.m_252781_(this.f_114476_.m_253208_());
		poseStack.m_85841_(star.size, star.size, star.size);
		VertexConsumer vertexConsumer = multiBufferSource.m_6299_(RenderType.m_110488_(STAR_TEXTURE));
		// Colours interpolate from oldColour to colour by partialTick. For example, an old red of
		// 0.5, a red of 1.0 and a partialTick of 0.5 give 0.75.
		float r = Mth.m_14179_(partialTick, star.oldColour[0], star.colour[0]);
		float g = Mth.m_14179_(partialTick, star.oldColour[1], star.colour[1]);
		float b = Mth.m_14179_(partialTick, star.oldColour[2], star.colour[2]);
		float alpha = Mth.m_14179_(partialTick, star.oldColour[3], star.colour[3]);
		// Colour is premultiplied by alpha, so a fading star also darkens: red 0.75 at alpha 0.5
		// becomes 0.375.
		r *= alpha; g *= alpha; b *= alpha;
		// Passed as the packed light value for all four corners.
		int light = 15;
		// The corners (-1, -1), (-1, 1), (1, 1) and (1, -1), each with the UV of the same corner,
		// trace one square around the star's origin.
		vertexConsumer
				.m_252986_(matrix4f, -1, -1, 0)
				.m_85950_(r, g, b, alpha)
				.m_7421_(0, 0)
				.m_86008_(OverlayTexture.f_118083_)
				.m_85969_(light)
				.m_252939_(matrix3f, 0.0F, 1.0F, 0.0F)
				.m_5752_();
		vertexConsumer
				.m_252986_(matrix4f, -1, 1, 0)
				.m_85950_(r, g, b, alpha)
				.m_7421_(0, 1)
				.m_86008_(OverlayTexture.f_118083_)
				.m_85969_(light)
				.m_252939_(matrix3f, 0.0F, 1.0F, 0.0F)
				.m_5752_();
		vertexConsumer
				.m_252986_(matrix4f, 1, 1, 0)
				.m_85950_(r, g, b, alpha)
				.m_7421_(1, 1)
				.m_86008_(OverlayTexture.f_118083_)
				.m_85969_(light)
				.m_252939_(matrix3f, 0.0F, 1.0F, 0.0F)
				.m_5752_();
		vertexConsumer
				.m_252986_(matrix4f, 1, -1, 0)
				.m_85950_(r, g, b, alpha)
				.m_7421_(1, 0)
				.m_86008_(OverlayTexture.f_118083_)
				.m_85969_(light)
				.m_252939_(matrix3f, 0.0F, 1.0F, 0.0F)
				.m_5752_();
		poseStack.m_85849_();
	}

	private void renderLiving(MetapotentSelnonorEntity metapotentSelnonor, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource multiBufferSource, int light) {
		poseStack.m_85836_();
		// Fields on f_115290_ are set on every call, so each frame overwrites the values left by
		// the previous entity drawn.
		this.f_115290_.f_102608_ = this.m_115342_(metapotentSelnonor, partialTick);
		// Sitting needs both m_20159_ and a non-null vehicle whose shouldRiderSit() is true.
		boolean shouldSit = metapotentSelnonor.m_20159_() && (metapotentSelnonor.m_20202_() != null && metapotentSelnonor.m_20202_().shouldRiderSit());
		this.f_115290_.f_102609_ = shouldSit;
		this.f_115290_.f_102610_ = metapotentSelnonor.m_6162_();
		float bodyRot = Mth.m_14189_(partialTick, metapotentSelnonor.f_20884_, metapotentSelnonor.f_20883_);
		float headRot = Mth.m_14189_(partialTick, metapotentSelnonor.f_20886_, metapotentSelnonor.f_20885_);
		// Head yaw is made relative to the body, with both rotations interpolated between their
		// previous and current values.
		float netHeadYaw = headRot - bodyRot;
		if (shouldSit && metapotentSelnonor.m_20202_() instanceof LivingEntity vehicle) {
			bodyRot = Mth.m_14189_(partialTick, vehicle.f_20884_, vehicle.f_20883_);
			netHeadYaw = headRot - bodyRot;
			// While riding a living vehicle, the head turns at most 85 degrees from the body. For
			// example, if m_14177_ yields 100, it is clamped to 85 and bodyRot becomes headRot -
			// 85. Because 85 squared exceeds 2500, bodyRot gains another 17, which leaves a net
			// head yaw of 68.
			float headDiff = Mth.m_14177_(netHeadYaw);
			if (headDiff < -85.0F) {
				headDiff = -85.0F;
			}
			if (headDiff >= 85.0F) {
				headDiff = 85.0F;
			}
			bodyRot = headRot - headDiff;
			if (headDiff * headDiff > 2500.0F) {
				bodyRot += headDiff * 0.2F;
			}
			netHeadYaw = headRot - bodyRot;
		}

		float headPitch = Mth.m_14179_(partialTick, metapotentSelnonor.f_19860_, metapotentSelnonor.m_146909_());
		if (m_194453_(metapotentSelnonor)) {
			headPitch *= -1.0F;
			netHeadYaw *= -1.0F;
		}

		if (metapotentSelnonor.m_217003_(Pose.SLEEPING)) {
			Direction direction = metapotentSelnonor.m_21259_();
			if (direction != null) {
				// A sleeping entity with a direction is moved against that direction by
				// m_20236_(Pose.STANDING) minus 0.1.
				float sleepOffset = metapotentSelnonor.m_20236_(Pose.STANDING) - 0.1F;
				poseStack.m_252880_(-direction.m_122429_() * sleepOffset, 0.0F, -direction.m_122431_() * sleepOffset);
			}
		}

		float ageInTicks = this.m_6930_(metapotentSelnonor, partialTick);
		this.m_7523_(metapotentSelnonor, poseStack, ageInTicks, bodyRot, partialTick);
		// Flip x and y before m_7546_ scales by 10, so the following translate of -1.501 is in
		// scaled units and moves 15.01 along the flipped y axis.
		poseStack.m_85841_(-1.0F, -1.0F, 1.0F);
		this.m_7546_(metapotentSelnonor, poseStack, partialTick);
		poseStack.m_252880_(0.0F, -1.501F, 0.0F);
		float limbSwingAmount = 0.0F;
		float limbSwing = 0.0F;
		// Limb swing stays 0 when sitting or when m_6084_ is false. The amount is capped at 1, and
		// the swing is tripled when m_6162_ is true.
		if (!shouldSit && metapotentSelnonor.m_6084_()) {
			limbSwingAmount = metapotentSelnonor.f_267362_.m_267711_(partialTick);
			limbSwing = metapotentSelnonor.f_267362_.m_267590_(partialTick);
			if (metapotentSelnonor.m_6162_()) {
				limbSwing *= 3.0F;
			}
			if (limbSwingAmount > 1.0F) {
				limbSwingAmount = 1.0F;
			}
		}
		this.f_115290_.m_6839_(metapotentSelnonor, limbSwing, limbSwingAmount, partialTick);
		this.f_115290_.m_6973_(metapotentSelnonor, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		Minecraft minecraft = Minecraft.m_91087_();
		boolean bodyVisible = this.m_5933_(metapotentSelnonor);
		boolean translucent = !bodyVisible && !metapotentSelnonor.m_20177_(minecraft.f_91074_);
		boolean glowing = minecraft.m_91314_(metapotentSelnonor);
		RenderType renderType = this.m_7225_(metapotentSelnonor, bodyVisible, translucent, glowing);
		// A null render type skips only the body; the layers below still run unless m_5833_ is
		// true.
		if (renderType != null) {
			VertexConsumer vertexConsumer = multiBufferSource.m_6299_(renderType);
			int overlay = m_115338_(metapotentSelnonor, this.m_6931_(metapotentSelnonor, partialTick));
			// Alpha falls to 0.15 when translucent is set, which means not bodyVisible and not
			// m_20177_ for the local player.
			this.f_115290_.m_7695_(poseStack, vertexConsumer, light, overlay, 1.0f, 1.0f, 1.0f, translucent ? 0.15F : 1F);
		}

		if (!metapotentSelnonor.m_5833_()) {
			// The aura layer from the constructor is one of these, so it inherits the flip, the
			// scale of 10 and the -1.501 offset.
			for(RenderLayer<MetapotentSelnonorEntity, MetapotentSelnonorModel> layer : this.f_115291_) {
				layer.m_6494_(poseStack, multiBufferSource, light, metapotentSelnonor, limbSwing, limbSwingAmount, partialTick, ageInTicks, netHeadYaw, headPitch);
			}
		}

		// Pops the push at the top, so lightRays and renderStars start from the caller's pose.
		poseStack.m_85849_();
	}

	public static void lightRays(PoseStack poseStack, float tick, float partialTick, float x, float y, float z, MultiBufferSource multiBufferSource) {
		// Progress grows with ticks. For example, 2500 ticks give 0.5, which adds 45 degrees to
		// each ray's last rotation below, and 5000 ticks add 90.
		float progress = (tick + partialTick) / 5000;
		float alpha = progress > 0.8f ? (progress - 0.8f) / 0.2f : 0f;
		alpha = Math.min(alpha, 1f);
		// A fixed seed makes every frame draw the same rays; between frames only the progress term
		// in the last rotation changes.
		RandomSource randomSource = RandomSource.m_216335_(432L);
		// Ray.
		VertexConsumer vertexConsumer = multiBufferSource.m_6299_(RenderType.m_110488_(TEXTURE));
		poseStack.m_85836_();
		poseStack.m_252880_(x, y, z);
		// Rotations accumulate across iterations with no push inside the loop, so each ray's
		// orientation builds on all the earlier ones.
		for (int i = 0; i < 1000; ++i) {
			poseStack.m_252781_(Axis.f_252529_.m_252977_(randomSource.m_188501_() * 360));
			poseStack.m_252781_(Axis.f_252436_.m_252977_(randomSource.m_188501_() * 360));
			poseStack.m_252781_(Axis.f_252403_.m_252977_(randomSource.m_188501_() * 360));
			poseStack.m_252781_(Axis.f_252529_.m_252977_(randomSource.m_188501_() * 360));
			poseStack.m_252781_(Axis.f_252436_.m_252977_(randomSource.m_188501_() * 360));
			poseStack.m_252781_(Axis.f_252403_.m_252977_((randomSource.m_188501_() * 360) + (progress * 90)));
			// Length spans 5 to 105 and width 0 to 10.
			float length = randomSource.m_188501_() * 100 + 5;
			float width = randomSource.m_188501_() * 10;
			Matrix4f matrix4f = poseStack.m_85850_().m_252922_();
			Matrix3f matrix3f = poseStack.m_85850_().m_252943_();

			alpha = 50;
			float div = 10;
			// Each ray is a three-sided spike. Three triangles share the vertex01 point at the
			// origin and pair up the tips at height length. Two faces are purple and one is light
			// blue, with each channel divided by 10.
			vertex01(vertexConsumer, matrix4f, matrix3f, MetapotentSelnonor.purple[0]/div, MetapotentSelnonor.purple[1]/div, MetapotentSelnonor.purple[2]/div, alpha);
			vertex2(vertexConsumer, matrix4f, matrix3f, length, width);
			vertex3(vertexConsumer, matrix4f, matrix3f, length, width);

			vertex01(vertexConsumer, matrix4f, matrix3f, MetapotentSelnonor.purple[0]/div, MetapotentSelnonor.purple[1]/div, MetapotentSelnonor.purple[2]/div, alpha);
			vertex3(vertexConsumer, matrix4f, matrix3f, length, width);
			vertex4(vertexConsumer, matrix4f, matrix3f, length, width);

			vertex01(vertexConsumer, matrix4f, matrix3f, MetapotentSelnonor.lightBlue[0]/div, MetapotentSelnonor.lightBlue[1]/div, MetapotentSelnonor.lightBlue[2]/div, alpha);
			vertex4(vertexConsumer, matrix4f, matrix3f, length, width);
			vertex2(vertexConsumer, matrix4f, matrix3f, length, width);
		}
		poseStack.m_85849_();
	}

	/**
	 * The origin vertex carries the colour and light value 15. The tips written by vertex2 to
	 * vertex4 carry zero colour, so each face fades from coloured at the origin to nothing at its
	 * far end.
	 */
	private static void vertex01(VertexConsumer vertexConsumer, Matrix4f matrix4f, Matrix3f matrix3f, float r, float g, float b, float alpha) {
		vertexConsumer.m_252986_(matrix4f, 0, 0, 0).m_85950_(r, g, b, alpha).m_7421_(0.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(15).m_252939_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();
	}

	/**
	 * Places the three tips 120 degrees apart on a circle of radius width: (-sqrt(3)/2 times
	 * width, -width/2), (sqrt(3)/2 times width, -width/2) and (0, width) in x and z.
	 */
	private static final float HALF_SQRT_3 = (float)(Math.sqrt(3.0D) / 2.0D);

	private static void vertex2(VertexConsumer vertexConsumer, Matrix4f matrix4f, Matrix3f matrix3f, float length, float width) {
		vertexConsumer.m_252986_(matrix4f, -HALF_SQRT_3 * width, length, -0.5F * width).m_6122_(0, 0, 0, 0).m_7421_(0.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(15).m_252939_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();
	}

	private static void vertex3(VertexConsumer vertexConsumer, Matrix4f matrix4f, Matrix3f matrix3f, float length, float width) {
		vertexConsumer.m_252986_(matrix4f, HALF_SQRT_3 * width, length, -0.5F * width).m_6122_(0, 0, 0, 0).m_7421_(0.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(15).m_252939_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();
	}

	private static void vertex4(VertexConsumer vertexConsumer, Matrix4f matrix4f, Matrix3f matrix3f, float length, float width) {
		vertexConsumer.m_252986_(matrix4f, 0.0F * width, length, 1.0F * width).m_6122_(0, 0, 0, 0).m_7421_(0.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(15).m_252939_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();
	}
}
