/*
 * Runs a boss mob whose combat is a set of counters in synced entity data. m_8119_ counts them
 * down where m_5776_() is false, and starts new moves at random while HealthManager._b(this)
 * holds. Where m_5776_() is true, the same values drive AnimationState playback. The moves are
 * sitting, dodges, melee swipes, a teleporting dash (runTo), a slashing barrage and a shockwave.
 * The three timed abilities exclude each other through usingAbility, and each effect fires when
 * its timer reaches a fixed value. The damage handler dodges most hits, and the movement and
 * invisibility setters ignore calls that ClassUtil.calledFromOtherMod() flags.
 */
package selnonor.omnimobs.entities.selnonor;

import selnonor.omnimobs.entities.anticheat.HealthManager;
import selnonor.omnimobs.entities.base.BossEntity;
import selnonor.omnimobs.entities.base.IDataCommandImmune;
import selnonor.omnimobs.entities.selnonor.powers.Slash;
import selnonor.omnimobs.init.EntityInit;
import selnonor.omnimobs.init.SoundInit;
import selnonor.omnimobs.network.PacketHandler;
import selnonor.omnimobs.network.S2CSetPosNoLerp;
import selnonor.omnimobs.network.S2CSyncSelnonorSpeedVFX;
import selnonor.omnimobs.util.ClassUtil;
import selnonor.omnimobs.util.EntityUtil;
import selnonor.omnimobs.util.ForceDamageSource;
import selnonor.omnimobs.util.MathsUtil;

import java.util.List;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Selnonor extends BossEntity implements Cloneable, IDataCommandImmune
{
	public final AnimationState idleAnimationState = new AnimationState();
	public final AnimationState shockwaveAnimationState = new AnimationState();
	public final AnimationState sitAnimationState = new AnimationState();
	public final AnimationState stopSittingAnimationState = new AnimationState();
	public AnimationState jumpDodgeRightAnimationState = new AnimationState();
	public AnimationState jumpDodgeLeftAnimationState = new AnimationState();
	public AnimationState rollDodgeRightAnimationState = new AnimationState();
	public AnimationState rollDodgeLeftAnimationState = new AnimationState();
	public AnimationState backflipDodgeAnimationState = new AnimationState();
	public final AnimationState swipe1AnimationState = new AnimationState();
	public final AnimationState swipe2AnimationState = new AnimationState();
	public final AnimationState swipe3AnimationState = new AnimationState();
	public final AnimationState swipe4AnimationState = new AnimationState();
	public final AnimationState swipe5AnimationState = new AnimationState();
	/**
	 * Selects the dodge animation from 1 to 5. playAnimations maps 1 and 2 to the jump dodges, 3
	 * and 4 to the rolls and 5 to the backflip, right before left.
	 */
	private static final EntityDataAccessor<Integer> DATA_DODGE_ANIMATION = SynchedEntityData.m_135353_(Selnonor.class, EntityDataSerializers.f_135028_);
	/**
	 * -1 means no dodge is running. dodge sets it to 10, and the animation plays while it is 0 or
	 * more.
	 */
	private static final EntityDataAccessor<Integer> DATA_DODGE_ANIMATION_TIMER = SynchedEntityData.m_135353_(Selnonor.class, EntityDataSerializers.f_135028_);
	/**
	 * Swipe variant from 1 to 5, chosen at random by updateSwipe. Its timer follows the same -1
	 * idle convention as the dodge timer.
	 */
	protected static final EntityDataAccessor<Integer> DATA_SWIPE_ANIMATION = SynchedEntityData.m_135353_(Selnonor.class, EntityDataSerializers.f_135028_);
	protected static final EntityDataAccessor<Integer> DATA_SWIPE_ANIMATION_TIMER = SynchedEntityData.m_135353_(Selnonor.class, EntityDataSerializers.f_135028_);
	/**
	 * Gap between swipes, set to 5 to 7 when a swipe starts. A new swipe can only begin once it is
	 * back at 0.
	 */
	protected static final EntityDataAccessor<Integer> DATA_SWIPE_TIMER = SynchedEntityData.m_135353_(Selnonor.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> DATA_SPEED_TIMER = SynchedEntityData.m_135353_(Selnonor.class, EntityDataSerializers.f_135028_);
	/**
	 * Set to 111 when slashing starts. updateSlashing and m_20145_ key their behaviour off exact
	 * values of it.
	 */
	private static final EntityDataAccessor<Integer> DATA_SLASHING_TIMER = SynchedEntityData.m_135353_(Selnonor.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> DATA_SHOCKWAVE_TIMER = SynchedEntityData.m_135353_(Selnonor.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> DATA_SHOCKWAVE_COOLDOWN = SynchedEntityData.m_135353_(Selnonor.class, EntityDataSerializers.f_135028_);
	/**
	 * Steps left in the sitting pose, 300 when a sit starts. While it is positive, m_20256_ drops
	 * horizontal movement.
	 */
	private static final EntityDataAccessor<Integer> DATA_SITTING_ANIMATION_TIMER = SynchedEntityData.m_135353_(Selnonor.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> DATA_STOP_SITTING_ANIMATION_TIMER = SynchedEntityData.m_135353_(Selnonor.class, EntityDataSerializers.f_135028_);
	/**
	 * Synced copy of the invisibility flag set through m_6842_, read back by m_20145_.
	 */
	private static final EntityDataAccessor<Boolean> DATA_INVISIBLE = SynchedEntityData.m_135353_(Selnonor.class, EntityDataSerializers.f_135035_);
	/**
	 * Entities captured at the start of a slashing attack and hit again on every slashEntities
	 * call. It starts empty, so slashEntities does nothing before the first capture.
	 */
	List<Entity> entityList = List.of();
	
	public float limbSwing = 0.0F;
	public float limbSwingAmount = 0.0F;
	
	public int oldTrailTime = -1;
	public int trailTime = -1;
	
	public Selnonor(EntityType<? extends PathfinderMob> entityType, Level level)
	{
		super(entityType, level);
		this.m_5825_();
		this.f_19811_ = true;
	}
	
	@Override
	public SoundEvent getMusic()
	{
		return SoundInit.SELNONOR_THEME.get();
	}

	@Override
	protected void m_8099_()
	{
		// f_21345_ and f_21346_ keep separate priority numbers, and lower numbers win. Players (2)
		// are therefore chosen as targets ahead of Monster instances (3).
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0D, false));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Monster.class, false));
		this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 1.0D));
		this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
	}
	
	public static AttributeSupplier.Builder applyAttributes()
	{
		return Mob.m_21552_()
				.m_22268_(Attributes.f_22276_, 750.0D)
				.m_22268_(Attributes.f_22279_, 0.45D)
				.m_22268_(Attributes.f_22278_, 0.95D)
				.m_22268_(Attributes.f_22281_, 25.0D)
				.m_22268_(Attributes.f_22277_, 256.0D);
	}
	
	@Override
	protected void m_8097_()
	{
		// super must register its entries first. The two animation timers start at -1, which
		// updateTimers and playAnimations treat as idle, while the other counters start at 0.
		super.m_8097_();
		this.f_19804_.m_135372_(DATA_DODGE_ANIMATION, 0);
		this.f_19804_.m_135372_(DATA_DODGE_ANIMATION_TIMER, -1);
		this.f_19804_.m_135372_(DATA_SWIPE_ANIMATION, 0);
		this.f_19804_.m_135372_(DATA_SWIPE_ANIMATION_TIMER, -1);
		this.f_19804_.m_135372_(DATA_SWIPE_TIMER, 0);
		this.f_19804_.m_135372_(DATA_SPEED_TIMER, 0);
		this.f_19804_.m_135372_(DATA_SLASHING_TIMER, 0);
		this.f_19804_.m_135372_(DATA_SHOCKWAVE_TIMER, 0);
		this.f_19804_.m_135372_(DATA_SHOCKWAVE_COOLDOWN, 0);
		this.f_19804_.m_135372_(DATA_SITTING_ANIMATION_TIMER, 0);
		this.f_19804_.m_135372_(DATA_STOP_SITTING_ANIMATION_TIMER, 0);
		this.f_19804_.m_135372_(DATA_INVISIBLE, false);
	}
	
	@Override
	public double m_21133_(@NotNull Attribute attribute)
	{
		// Returns the same constants applyAttributes registers for these two attributes, so
		// whatever super would compute for them is never used.
		if (attribute == Attributes.f_22276_) return 750.0;
		else if (attribute == Attributes.f_22279_) return 0.45;
		else return super.m_21133_(attribute);
	}
	
	@Override
	public void m_8119_()
	{
		super.m_8119_();
		this.m_252836_();
		
		this.m_21195_(MobEffects.f_19620_);
		
		this.playAnimations();
		
		if (!this.m_9236_().m_5776_()) this.updateSitting();
		
		if (!this.m_9236_().m_5776_())
		{
			// Timers are decremented before any move starts, so a value set this tick is first
			// reduced next tick. Because each perform method checks usingAbility, once
			// performSpeed sets its timer the slashing and shockwave checks later in the same tick
			// fail, so at most one of the three abilities starts per tick.
			this.updateTimers();
			if (HealthManager._b(this))
			{
				this.randomDodge();
				this.doSpeed();
				this.updateSwipe();
				this.performSpeed();
				this.updateSpeed();
				this.performSlashing();
				this.performShockwave();
			}
		}
		// These two run on both sides from the synced timers, so each side fires its own part of
		// the effect. The steps meant for one side only are guarded by m_5776_() inside them.
		this.updateSlashing();
		
		this.updateShockwave();
	}
	
	/**
	 * True while the speed, slashing or shockwave timer is positive. New moves wait on it, and
	 * m_6469_ skips its dodge while it holds.
	 */
	private boolean usingAbility()
	{
		return this.f_19804_.m_135370_(DATA_SPEED_TIMER) > 0 || this.f_19804_.m_135370_(DATA_SLASHING_TIMER) > 0 || this.f_19804_.m_135370_(DATA_SHOCKWAVE_TIMER) > 0;
	}
	
	/**
	 * Animation timers count down to -1 so that 0 is still a playing frame, while ability and
	 * cooldown timers stop at 0. For example, a dodge timer of 10 plays for 11 values (10 down to
	 * 0) before -1 allows another dodge.
	 */
	private void updateTimers()
	{
		if (this.f_19804_.m_135370_(DATA_DODGE_ANIMATION_TIMER) > -1) this.f_19804_.m_135381_(DATA_DODGE_ANIMATION_TIMER, this.f_19804_.m_135370_(DATA_DODGE_ANIMATION_TIMER) - 1);
		if (this.f_19804_.m_135370_(DATA_SWIPE_ANIMATION_TIMER) > -1) this.f_19804_.m_135381_(DATA_SWIPE_ANIMATION_TIMER, this.f_19804_.m_135370_(DATA_SWIPE_ANIMATION_TIMER) - 1);
		if (this.f_19804_.m_135370_(DATA_SWIPE_TIMER) > 0) this.f_19804_.m_135381_(DATA_SWIPE_TIMER, this.f_19804_.m_135370_(DATA_SWIPE_TIMER) - 1);
		if (this.f_19804_.m_135370_(DATA_SPEED_TIMER) > 0) this.f_19804_.m_135381_(DATA_SPEED_TIMER, this.f_19804_.m_135370_(DATA_SPEED_TIMER) - 1);
		if (this.f_19804_.m_135370_(DATA_SLASHING_TIMER) > 0) this.f_19804_.m_135381_(DATA_SLASHING_TIMER, this.f_19804_.m_135370_(DATA_SLASHING_TIMER) - 1);
		if (this.f_19804_.m_135370_(DATA_SHOCKWAVE_TIMER) > 0) this.f_19804_.m_135381_(DATA_SHOCKWAVE_TIMER, this.f_19804_.m_135370_(DATA_SHOCKWAVE_TIMER) - 1);
		if (this.f_19804_.m_135370_(DATA_SHOCKWAVE_COOLDOWN) > 0) this.f_19804_.m_135381_(DATA_SHOCKWAVE_COOLDOWN, this.f_19804_.m_135370_(DATA_SHOCKWAVE_COOLDOWN) - 1);
		if (this.f_19804_.m_135370_(DATA_SITTING_ANIMATION_TIMER) > 0) this.f_19804_.m_135381_(DATA_SITTING_ANIMATION_TIMER, this.f_19804_.m_135370_(DATA_SITTING_ANIMATION_TIMER) - 1);
		if (this.f_19804_.m_135370_(DATA_STOP_SITTING_ANIMATION_TIMER) > 0) this.f_19804_.m_135381_(DATA_STOP_SITTING_ANIMATION_TIMER, this.f_19804_.m_135370_(DATA_STOP_SITTING_ANIMATION_TIMER) - 1);
	}
	
	protected void playAnimations()
	{
		// Only the side where m_5776_() is true plays animations. Each group is selected by a
		// single synced value, so at most one dodge and one swipe variant can be active at once.
		if (this.m_9236_().m_5776_())
		{
			this.idleAnimationState.m_246184_(HealthManager._b(this), this.f_19797_);
			this.jumpDodgeRightAnimationState.m_246184_(HealthManager._b(this) && this.f_19804_.m_135370_(DATA_DODGE_ANIMATION) == 1 && this.f_19804_.m_135370_(DATA_DODGE_ANIMATION_TIMER) >= 0, this.f_19797_);
			this.jumpDodgeLeftAnimationState.m_246184_(HealthManager._b(this) && this.f_19804_.m_135370_(DATA_DODGE_ANIMATION) == 2 && this.f_19804_.m_135370_(DATA_DODGE_ANIMATION_TIMER) >= 0, this.f_19797_);
			this.rollDodgeRightAnimationState.m_246184_(HealthManager._b(this) && this.f_19804_.m_135370_(DATA_DODGE_ANIMATION) == 3 && this.f_19804_.m_135370_(DATA_DODGE_ANIMATION_TIMER) >= 0, this.f_19797_);
			this.rollDodgeLeftAnimationState.m_246184_(HealthManager._b(this) && this.f_19804_.m_135370_(DATA_DODGE_ANIMATION) == 4 && this.f_19804_.m_135370_(DATA_DODGE_ANIMATION_TIMER) >= 0, this.f_19797_);
			this.backflipDodgeAnimationState.m_246184_(HealthManager._b(this) && this.f_19804_.m_135370_(DATA_DODGE_ANIMATION) == 5 && this.f_19804_.m_135370_(DATA_DODGE_ANIMATION_TIMER) >= 0, this.f_19797_);
			this.swipe1AnimationState.m_246184_(HealthManager._b(this) && this.f_19804_.m_135370_(DATA_SWIPE_ANIMATION) == 1 && this.f_19804_.m_135370_(DATA_SWIPE_ANIMATION_TIMER) >= 0, this.f_19797_);
			this.swipe2AnimationState.m_246184_(HealthManager._b(this) && this.f_19804_.m_135370_(DATA_SWIPE_ANIMATION) == 2 && this.f_19804_.m_135370_(DATA_SWIPE_ANIMATION_TIMER) >= 0, this.f_19797_);
			this.swipe3AnimationState.m_246184_(HealthManager._b(this) && this.f_19804_.m_135370_(DATA_SWIPE_ANIMATION) == 3 && this.f_19804_.m_135370_(DATA_SWIPE_ANIMATION_TIMER) >= 0, this.f_19797_);
			this.swipe4AnimationState.m_246184_(HealthManager._b(this) && this.f_19804_.m_135370_(DATA_SWIPE_ANIMATION) == 4 && this.f_19804_.m_135370_(DATA_SWIPE_ANIMATION_TIMER) >= 0, this.f_19797_);
			this.swipe5AnimationState.m_246184_(HealthManager._b(this) && this.f_19804_.m_135370_(DATA_SWIPE_ANIMATION) == 5 && this.f_19804_.m_135370_(DATA_SWIPE_ANIMATION_TIMER) >= 0, this.f_19797_);
			this.shockwaveAnimationState.m_246184_(HealthManager._b(this) && this.f_19804_.m_135370_(DATA_SHOCKWAVE_TIMER) > 0, this.f_19797_);
			this.sitAnimationState.m_246184_(HealthManager._b(this) && this.f_19804_.m_135370_(DATA_SITTING_ANIMATION_TIMER) > 0, this.f_19797_);
			this.stopSittingAnimationState.m_246184_(HealthManager._b(this) && this.f_19804_.m_135370_(DATA_STOP_SITTING_ANIMATION_TIMER) > 0, this.f_19797_);
		}
	}
	
	/**
	 * With no target there is a 0.25% chance per call to sit for 15 * 20 = 300 steps, never
	 * restarted while already sitting. Gaining a target cuts the sit short and starts a 6-step
	 * stand-up.
	 */
	private void updateSitting()
	{
		if (this.m_5448_() == null)
		{
			if (Math.random() < 0.0025 && this.f_19804_.m_135370_(DATA_SITTING_ANIMATION_TIMER) <= 0) this.f_19804_.m_135381_(DATA_SITTING_ANIMATION_TIMER, 15 * 20);
		}
		else
		{
			if (this.f_19804_.m_135370_(DATA_SITTING_ANIMATION_TIMER) > 0)
			{
				this.f_19804_.m_135381_(DATA_SITTING_ANIMATION_TIMER, 0);
				this.f_19804_.m_135381_(DATA_STOP_SITTING_ANIMATION_TIMER, 6);
			}
		}
	}
	
	private void performShockwave()
	{
		// Needs a target within 1500, m_20096_(), no cooldown and a 0.25% roll. A timer of 61
		// means the hit in updateShockwave, at 20, lands 41 decrements later. The random 300 to
		// 600 cooldown blocks repeats, and the m_21557_(true) set here is cleared at that hit.
		if (this.f_19804_.m_135370_(DATA_SHOCKWAVE_TIMER) <= 0 && this.f_19804_.m_135370_(DATA_SHOCKWAVE_COOLDOWN) <= 0 && !this.usingAbility() && this.m_5448_() != null && Math.random() < 0.0025 && this.m_20270_(this.m_5448_()) <= 1500.0f && this.m_20096_())
		{
			this.f_19804_.m_135381_(DATA_SHOCKWAVE_TIMER, 61);
			this.f_19804_.m_135381_(DATA_SHOCKWAVE_COOLDOWN, MathsUtil.randInt(300, 600));
			this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundInit.RISE.get(), SoundSource.NEUTRAL, 1000.0f, 1.0f);
			this.m_21557_(true);
		}
	}
	
	private void performSlashing()
	{
		// Starts at 111 rather than 110, so the setup in updateSlashing runs on the next tick
		// after updateTimers decrements it. Requires a target within 50 and a 0.25% roll.
		if (this.f_19804_.m_135370_(DATA_SLASHING_TIMER) <= 0 && !this.usingAbility() && this.m_5448_() != null && Math.random() < 0.0025 && this.m_20270_(this.m_5448_()) <= 50.0f)
		{
			this.f_19804_.m_135381_(DATA_SLASHING_TIMER, 111);
		}
	}

	private void performSpeed()
	{
		// 5% chance per tick while on the ground. Only even timer values dash in updateSpeed, so a
		// timer of 2 to 20 gives one to ten dashes; a start of 7 gives dashes at 6, 4 and 2.
		if (this.f_19804_.m_135370_(DATA_SPEED_TIMER) <= 0 && !this.usingAbility() && this.m_5448_() != null && Math.random() < 0.05 && this.m_20096_())
		{
			this.f_19804_.m_135381_(DATA_SPEED_TIMER, MathsUtil.randInt(2, 20));
		}
	}
	
	private void randomDodge()
	{
		// 2.5% chance per tick with a target within 7.5, on the ground, no dodge running and no
		// ability active. It faces the target first so the sideways dodges are relative to it, and
		// passes false to exclude the backflip.
		if (this.m_5448_() != null && Math.random() < 0.025 && !this.usingAbility() && this.m_20270_(this.m_5448_()) < 7.5 && this.m_20096_() && this.f_19804_.m_135370_(DATA_DODGE_ANIMATION_TIMER) <= -1 && !this.m_9236_().m_5776_())
		{
			this.m_7618_(EntityAnchorArgument.Anchor.EYES, this.m_5448_().m_20318_(0));
			this.dodge(false);
		}
	}
	
	private void doSpeed()
	{
		if (this.m_5448_() != null && !this.usingAbility())
		{
			Entity target = this.m_5448_();
			// 20% chance per tick when farther than 3 from the target and not mid-dodge. The
			// destination is the target's position minus the x and z of this mob's m_20154_()
			// vector, so it lands short of the target along its own facing rather than on it.
			if (Math.random() < 0.2 && this.m_20270_(target) > 3 && this.f_19804_.m_135370_(DATA_DODGE_ANIMATION_TIMER) <= -1)
			{
				this.runTo(target.m_20185_() - this.m_20154_().m_7096_(), target.m_20186_(), target.m_20189_() - this.m_20154_().f_82481_);
			}
		}
	}
	
	private void updateShockwave()
	{
		// Fires once, when the timer reads 20. Each living entity within 1500 takes half its
		// m_21233_() plus 1500 minus its distance; 20 at distance 100 gives 10 + 1400 = 1410.
		// Damage is dealt only where m_5776_() is false, but the (0, 5, 0) push for grounded
		// entities runs on both sides.
		if (this.f_19804_.m_135370_(DATA_SHOCKWAVE_TIMER) == 20)
		{
			for (Entity entity : EntityUtil.entityList(1500.0f, this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_()))
			{
				if (entity != this && entity instanceof LivingEntity livingEntity)
				{
					if (!this.m_9236_().m_5776_()) EntityUtil.forceHurt(this, livingEntity, new ForceDamageSource(livingEntity.m_21233_() * 0.5f + (1500.0f - this.m_20270_(livingEntity)), 25f));
					if (livingEntity.m_20096_())
					{
						livingEntity.m_246865_(new Vec3(0, 5, 0));
					}
				}
			}
			if (!this.m_9236_().m_5776_())
			{
				this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundInit.SELNONOR_EXPLOSION.get(), SoundSource.NEUTRAL, 1000.0f, 1.0f);
				EntityUtil.explosionVfx(250, 100, this.m_20182_(), null, this.m_9236_());
				EntityUtil.cameraShake(10, this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_9236_());
			}
			// Clears the m_21557_ flag set in performShockwave.
			this.m_21557_(false);
		}
	}
	
	private void updateSlashing()
	{
		// At 110 this mob goes invisible and captures everything within 100. Living entities not
		// flagged by m_7500_() or m_5833_() get +2 added to their vertical velocity. Sounds play
		// at 100 and 32, slashEntities runs at every value from 100 down to 1, and the flags reset
		// at 1.
		if (this.f_19804_.m_135370_(DATA_SLASHING_TIMER) == 110)
		{
			this.m_21557_(true);
			this.m_6842_(true);
			// Captured once for the whole barrage. Entities arriving later are never slashed, and
			// ones that leave stay in the list.
			this.entityList = EntityUtil.entityList(100.0f, this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_());
			EntityUtil.cameraShake(2.5f, this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_9236_());
			for (Entity entity : entityList)
			{
				if (entity != this && entity instanceof LivingEntity livingEntity)
				{
					boolean isCreative = false;
					if (livingEntity instanceof Player player)
					{
						isCreative = player.m_7500_() || player.m_5833_();
					}
					
					if (!isCreative)
					{
						EntityUtil.forceSetDeltaMovement(livingEntity, livingEntity.m_20184_().f_82479_, livingEntity.m_20184_().f_82480_ + 2, livingEntity.m_20184_().f_82481_);
					}
				}
			}
		}
		if (this.f_19804_.m_135370_(DATA_SLASHING_TIMER) == 100) this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundInit.SLOW_DOWN.get(), SoundSource.NEUTRAL, 1000.0f, 1.0f);
		if (this.f_19804_.m_135370_(DATA_SLASHING_TIMER) > 0 && this.f_19804_.m_135370_(DATA_SLASHING_TIMER) <= 100) this.slashEntities();
		if (this.f_19804_.m_135370_(DATA_SLASHING_TIMER) == 32) this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundInit.SPEED_UP.get(), SoundSource.NEUTRAL, 1000.0f, 1.0f);
		if (this.f_19804_.m_135370_(DATA_SLASHING_TIMER) == 1)
		{
			this.m_21557_(false);
			this.m_6842_(false);
		}
	}
	
	private void slashEntities()
	{
		// Each call deals m_21233_() * 0.01 + 5 to each listed living entity. At 20 that is 5.2,
		// about 520 over the 100 calls. Each hit spawns a Slash at the victim's mid-height and
		// zeroes its velocity, pinning it. The two sounds play every call even if no entity
		// qualifies.
		for (Entity entity : this.entityList)
		{
			if (entity != this && entity instanceof LivingEntity livingEntity)
			{
				boolean isCreative = false;
				if (livingEntity instanceof Player player)
				{
					isCreative = player.m_7500_() || player.m_5833_();
				}
				
				if (!isCreative)
				{
					EntityUtil.forceHurt(this, livingEntity, new ForceDamageSource(livingEntity.m_21233_() * 0.01f + 5f, 0f));
					Slash slash = new Slash(EntityInit.SLASH.get(), this.m_9236_());
					slash.m_6027_(livingEntity.m_20185_(), livingEntity.m_20186_() + livingEntity.m_20206_() / 2, livingEntity.m_20189_());
					m_9236_().m_7967_(slash);
					EntityUtil.forceSetDeltaMovement(entity, 0, 0, 0);
				}
			}
		}
		
		this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12316_, SoundSource.NEUTRAL, 1000.0f, MathsUtil.randFloat(0.5f, 0.75f));
		this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12317_, SoundSource.NEUTRAL, 1000.0f, MathsUtil.randFloat(0.7f, 0.75f));
	}
	
	private void updateSwipe()
	{
		// Swipes wait while any ability runs, since the abilities move or hide this mob.
		if (this.usingAbility()) return;
		
		if (this.f_19804_.m_135370_(DATA_SWIPE_TIMER) == 0 && this.m_5448_() != null && EntityUtil.distanceToEntityWithHitboxes(this, this.m_5448_()) <= 3)
		{
			this.f_19804_.m_135381_(DATA_SWIPE_ANIMATION, MathsUtil.randInt(1, 5));
			this.f_19804_.m_135381_(DATA_SWIPE_ANIMATION_TIMER, 5);
			this.f_19804_.m_135381_(DATA_SWIPE_TIMER, MathsUtil.randInt(5, 7));
			this.m_9236_().m_6263_(null, this.m_5448_().m_20185_(), this.m_5448_().m_20186_(), this.m_5448_().m_20189_(), SoundInit.SWING.get(), SoundSource.NEUTRAL, 5f, MathsUtil.randFloat(0.85f, 1.15f));
		}
		// The animation timer reaches 4 one tick after a swipe begins, because updateTimers
		// decrements before this runs. The range check of 3 is repeated, so a target that stepped
		// away is missed.
		if (this.f_19804_.m_135370_(DATA_SWIPE_ANIMATION_TIMER) == 4 && this.m_5448_() != null && EntityUtil.distanceToEntityWithHitboxes(this, this.m_5448_()) <= 3)
		{
			this.m_9236_().m_6263_(null, this.m_5448_().m_20185_(), this.m_5448_().m_20186_(), this.m_5448_().m_20189_(), SoundInit.SLASH.get(), SoundSource.NEUTRAL, 5f, MathsUtil.randFloat(0.85f, 1.15f));
			if (this.m_9236_() instanceof ServerLevel level) level.m_8767_(ParticleTypes.f_123766_, this.m_5448_().m_20185_(), this.m_5448_().m_20186_() + this.m_5448_().m_20206_() / 2.0f, this.m_5448_().m_20189_(), 0, 0, 0, 0, 0);
			for (Entity entity : EntityUtil.entityList(1.5f, this.m_9236_(), this.m_5448_().m_20185_(), this.m_5448_().m_20186_(), this.m_5448_().m_20189_()))
			{
				if (entity != this && entity instanceof LivingEntity livingEntity)
				{
					// Uses the target's m_21233_() for every victim: 20 gives 20 / 10 + 75 = 77 to
					// each living entity within 1.5 of the target.
					EntityUtil.forceHurt(this, livingEntity, new ForceDamageSource(this.m_5448_().m_21233_() / 10f + 75f, 5f));
				}
			}
		}
	}
	
	private void updateSpeed()
	{
		// Each even, nonzero step faces the target and dashes 50 plus the current distance along
		// m_20154_(), with a separate random -10 to 10 on x and z. For example, a distance of 20
		// and a vector of (1, 0, 0) lands about 70 past the start in x. The endpoint aims beyond
		// the target so runTo's path can reach it.
		if (this.f_19804_.m_135370_(DATA_SPEED_TIMER) % 2 == 0 && this.f_19804_.m_135370_(DATA_SPEED_TIMER) != 0 && this.m_5448_() != null)
		{
			this.m_7618_(EntityAnchorArgument.Anchor.EYES, this.m_5448_().m_20182_());
			this.runTo(this.m_20185_() + this.m_20154_().f_82479_ * (50f + this.m_20270_(this.m_5448_())) + MathsUtil.randDouble(-10, 10), this.m_20186_(), this.m_20189_() + this.m_20154_().f_82481_ * (50f + this.m_20270_(this.m_5448_())) + MathsUtil.randDouble(-10, 10));
		}
		
		// The last step of the speed timer clears the m_21557_ flag.
		if (this.f_19804_.m_135370_(DATA_SPEED_TIMER) == 1) this.m_21557_(false);
	}
	
	private void runTo(double x, double y, double z)
	{
		// Skipped entirely unless m_20096_() holds, so a dash started in the air does nothing.
		if (this.m_20096_())
		{
			this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundInit.WARP_SPEED.get(), SoundSource.NEUTRAL, 50f, MathsUtil.randFloat(0.75f, 1.25f));
			EntityUtil.cameraShake(1f, this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_9236_());
			// hurt everything along the path, capped at 10000 steps
			int i = 0;
			// At each point from MathsUtil.findPositionsInLine, every other living entity within
			// 1.0 takes m_21233_() / 100 + 10 (10.2 for 20) and gets a 0.5 upward push. An entity
			// near several consecutive points is hit once per point.
			for (Vec3 pos : MathsUtil.findPositionsInLine(this.m_20185_(), this.m_20186_(), this.m_20189_(), x, y, z, 1.0))
			{
				i++;
				if (i > 10000) break;
				
				if (!this.m_9236_().m_5776_()) PacketHandler.sendToClient(new S2CSyncSelnonorSpeedVFX(this.m_19879_(), pos.f_82479_, pos.f_82480_, pos.f_82481_));
				for (Entity entity : EntityUtil.entityList(1.0f, this.m_9236_(), pos.f_82479_, pos.f_82480_, pos.f_82481_))
				{
					if (entity != this && entity instanceof LivingEntity livingEntity)
					{
						EntityUtil.forceHurt(this, livingEntity, new ForceDamageSource(livingEntity.m_21233_() / 100f + 10f, 0f));
						this.m_9236_().m_6263_(null, livingEntity.m_20185_(), livingEntity.m_20186_(), livingEntity.m_20189_(), SoundEvents.f_12313_, SoundSource.NEUTRAL, 5f, MathsUtil.randFloat(0.85f, 1.15f));
						EntityUtil.addDeltaMovementWithKnockbackResistance(livingEntity, 0, 0.5, 0);
					}
				}
			}
			// The position changes only after the loop, so the path is measured from where the
			// dash started. S2CSetPosNoLerp then sends the same endpoint to the client.
			this.m_6034_(x, y, z);
			this.m_146867_();
			PacketHandler.sendToClient(new S2CSetPosNoLerp(this.m_19879_(), x, y, z));
		}
	}
	
	@Override
	protected float getResistance()
	{
		return 20f;
	}
	
	@Override
	public String bossBarTexture()
	{
		return "selnonor_bossbar";
	}
	
	@Override
	public String bossBarName()
	{
		// §l is the bold formatting code, prepended to the base name.
		return "§l" + super.bossBarName();
	}
	
	@Override
	public boolean m_7327_(@NotNull Entity entity)
	{
		return false;
	}
	
	@Override
	protected float getHealAmount()
	{
		// Scales with m_21233_(); at 750 it gives 1.
		return this.m_21233_() / 750f;
	}

	private void dodge(boolean doBackflip)
	{
		// Sitting must be cleared first. The m_20256_ override drops horizontal movement while the
		// sitting timer is positive, which would cancel the dodge velocity.
		if (this.f_19804_.m_135370_(DATA_SITTING_ANIMATION_TIMER) > 0)
		{
			this.f_19804_.m_135381_(DATA_SITTING_ANIMATION_TIMER, 0);
			this.f_19804_.m_135381_(DATA_STOP_SITTING_ANIMATION_TIMER, 5);
		}
		
		double dodgeSpeed = 0.75;
		double jumpHeight = 0.3;
		double yaw = this.m_146908_();
		// Variants 1 and 3 turn yaw by +90 and 2 and 4 by -90. Variants 3 and 4 roll flat at 1.5,
		// 5 turns 180 and leaps at 2.0 with 0.5 lift, and the others use 0.75 with 0.3 lift.
		this.f_19804_.m_135381_(DATA_DODGE_ANIMATION, MathsUtil.randInt(1, doBackflip ? 5 : 4));
		if (this.f_19804_.m_135370_(DATA_DODGE_ANIMATION) == 1 || this.f_19804_.m_135370_(DATA_DODGE_ANIMATION) == 3) yaw = yaw + 90.0;
		else if (this.f_19804_.m_135370_(DATA_DODGE_ANIMATION) == 2 || this.f_19804_.m_135370_(DATA_DODGE_ANIMATION) == 4) yaw = yaw - 90.0;
		if (this.f_19804_.m_135370_(DATA_DODGE_ANIMATION) == 3 || this.f_19804_.m_135370_(DATA_DODGE_ANIMATION) == 4)
		{
			jumpHeight = 0;
			dodgeSpeed = 1.5;
		}
		if (this.f_19804_.m_135370_(DATA_DODGE_ANIMATION) == 5)
		{
			jumpHeight = 0.5;
			dodgeSpeed = 2.0;
			yaw = yaw - 180.0;
		}
		// A value of 10 holds the animation for 11 decrements and blocks randomDodge and doSpeed
		// until it is back at -1.
		this.f_19804_.m_135381_(DATA_DODGE_ANIMATION_TIMER, 10);
		// The velocity is (speed * cos(yaw + 90°), current y + lift, speed * sin(yaw + 90°)). For
		// yaw 0 with variant 1 the angle is 180°, giving x = -0.75, z ≈ 0 and y raised by 0.3.
		this.m_20256_(new Vec3(dodgeSpeed * Math.cos((yaw + 90.0) * (Math.PI / 180.0)), this.m_20184_().m_7098_() + jumpHeight, dodgeSpeed * Math.sin((yaw + 90.0) * (Math.PI / 180.0))));
		this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12317_, SoundSource.NEUTRAL, 1f, MathsUtil.randFloat(0.1f, 0.5f));
	}
	
	@Override
	public boolean m_6469_(@NotNull DamageSource source, float amount)
	{
		// A living attacker whose own m_21223_() is NaN or not positive is hit for 100 from its
		// own m_269264_() source before anything else is checked.
		if (source.m_7639_() != null && source.m_7639_() instanceof LivingEntity livingEntity)
		{
			if (Float.isNaN(livingEntity.m_21223_()) || livingEntity.m_21223_() <= 0) livingEntity.m_6469_(livingEntity.m_269291_().m_269264_(), 100.0f);
		}
		
		// m_20145_ is overridden below to cover the slashing window, so this mob cannot be hurt
		// from slashing step 110 down to 1.
		if (this.m_20145_()) return false;
		
		if (source.m_7639_() != null && source.m_7639_() instanceof LivingEntity livingEntity)
		{
			this.m_6710_(livingEntity);
		}
		
		// During an ability the hit goes straight to super, with no dodge and no iFrames check.
		if (this.usingAbility()) return super.m_6469_(source, amount);
		
		// A source equal to m_268989_(), or any hit while iFrames is positive, is refused
		// outright. Otherwise, on the ground and where m_5776_() is false, an 80% roll dodges
		// (backflip allowed), resets iFrames and cancels the hit.
		if (source != this.m_269291_().m_268989_() && iFrames <= 0)
		{
			if (!this.m_9236_().m_5776_() && Math.random() < 0.8 && this.m_20096_())
			{
				this.dodge(true);
				iFrames = getIFrames();
				return false;
			}
			else
			{
				return super.m_6469_(source, amount);
			}
		}
		else return false;
	}
	
	@Override
	public boolean m_6128_()
	{
		return true;
	}
	
	@Override
	protected float getWeakDamageLimit()
	{
		// One fifth of the heal amount; at 750 it is 0.2.
		return this.m_21233_() / 3750f;
	}
	
	@Nullable
	@Override
	protected SoundEvent m_7515_()
	{
		return SoundEvents.f_11785_;
	}
	
	@Nullable
	@Override
	public SoundEvent m_7975_(@NotNull DamageSource source)
	{
		return SoundEvents.f_11791_;
	}
	
	@Nullable
	@Override
	public SoundEvent m_5592_()
	{
		return SoundEvents.f_11787_;
	}
	
	@Override
	public float m_6121_()
	{
		return 5;
	}
	
	@Override
	public float getDamageCap()
	{
		// At 750 the cap is 15.
		return this.m_21233_() * 0.02f;
	}
	
	/**
	 * Both of these int overrides have empty bodies, so calls to them change nothing here.
	 */
	@Override
	public void m_20254_(int secondsOnFire) {}
	
	@Override
	public void m_7311_(int remainingFireTicks) {}
	
	/**
	 * The catch wraps the checked exception in AssertionError, since the class declares Cloneable.
	 */
	@Override
	public Selnonor clone()
	{
		try
		{
			return (Selnonor) super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new AssertionError();
		}
	}
	
	@Override
	public void m_20256_(@NotNull Vec3 movement)
	{
		// Calls flagged by ClassUtil.calledFromOtherMod() are dropped completely. While sitting,
		// f_19827_ is assigned directly without going through super.
		if (!ClassUtil.calledFromOtherMod())
		{
			// while sitting only vertical movement is kept
			if (this.f_19804_.m_135370_(DATA_SITTING_ANIMATION_TIMER) > 0)
			{
				this.f_19827_ = new Vec3(0, movement.m_7098_(), 0);
				return;
			}
			
			super.m_20256_(movement);
		}
	}
	
	@Override
	public void m_6842_(boolean invisible)
	{
		// Mirrors the flag into DATA_INVISIBLE so it reaches the other side through synced data.
		// Flagged calls change neither the flag nor the synced copy.
		if (!ClassUtil.calledFromOtherMod())
		{
			super.m_6842_(invisible);
			this.f_19804_.m_135381_(DATA_INVISIBLE, invisible);
		}
	}
	
	@Override
	public boolean m_20145_()
	{
		// True if the base flag, DATA_INVISIBLE, or a slashing timer from 1 to 110 says so. The
		// start value 111 is excluded, so the window matches updateSlashing from its setup step to
		// its end.
		return super.m_20145_() || this.f_19804_.m_135370_(DATA_INVISIBLE) || (this.f_19804_.m_135370_(DATA_SLASHING_TIMER) <= 110 && this.f_19804_.m_135370_(DATA_SLASHING_TIMER) > 0);
	}
	
	@Override
	public double getSetDeltaMovementResistance()
	{
		return 0;
	}
}
