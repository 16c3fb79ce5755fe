/*
 * Drives a boss mob that picks one of four punch or arm-slam variants when its m_5448_() entity is
 * close, and at random starts ground stomps, a large smash, chest banging and muscle flexing. Each
 * move is an integer tick timer kept in f_19804_. The branch of m_8119_ where m_5776_() is false
 * counts every timer down by one, starts new moves and fires their hits when a timer reaches a set
 * value. The other branch turns the same timer values into AnimationState playback. updateTimers
 * runs before the ability updates, so a timer set this tick first drops on the next tick and each
 * hit lands a fixed number of ticks after its move starts.
 */
package selnonor.omnimobs.entities.iron_golem;

import selnonor.omnimobs.entities.anticheat.HealthManager;
import selnonor.omnimobs.entities.base.BossEntity;
import selnonor.omnimobs.init.SoundInit;
import selnonor.omnimobs.util.EntityUtil;
import selnonor.omnimobs.util.ForceDamageSource;
import selnonor.omnimobs.util.MathsUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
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
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

@SuppressWarnings(value = "all")
public class IronGolem extends BossEntity {
    /**
     * One AnimationState per move; playAnimations starts or stops each one from the timer values,
     * and only its branch where m_5776_() is true touches them.
     */
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState punchAnimationState = new AnimationState();
    public AnimationState punch2AnimationState = new AnimationState();
    public AnimationState bangAnimationState = new AnimationState();
    public AnimationState smashAnimationState = new AnimationState();
    public AnimationState musclesAnimationState = new AnimationState();
    public AnimationState stompAnimationState = new AnimationState();
    public AnimationState armWaveAnimationState = new AnimationState();
    public AnimationState armWave2AnimationState = new AnimationState();
    /**
     * Which punch variant is running: 0 and 1 are single and double punches, 2 and 3 are one-arm
     * and two-arm slams; it is only read together with DATA_PUNCHING_ANIMATION_TIMER.
     */
    protected static final EntityDataAccessor<Integer> DATA_PUNCHING_ANIMATION =
            SynchedEntityData.m_135353_(IronGolem.class, EntityDataSerializers.f_135028_);
    /**
     * Counts down from 64 while a punch variant plays; updatePunching fires hits at 54, 42, 34 and
     * 29 depending on the variant and cuts it to 0 early for variants 0, 2 and 3.
     */
    protected static final EntityDataAccessor<Integer> DATA_PUNCHING_ANIMATION_TIMER =
            SynchedEntityData.m_135353_(IronGolem.class, EntityDataSerializers.f_135028_);
    /**
     * Punch cooldown of randInt(64, 80) ticks; a new punch starts only once it is 0, and while it
     * is above 0 usingAbility() reports true even after the animation timer has ended.
     */
    protected static final EntityDataAccessor<Integer> DATA_PUNCHING_TIMER =
            SynchedEntityData.m_135353_(IronGolem.class, EntityDataSerializers.f_135028_);
    /**
     * Banging lasts 50 ticks with its shake at 28, and is zeroed whenever usingAbility() is true.
     */
    protected static final EntityDataAccessor<Integer> DATA_BANGING_TIMER =
            SynchedEntityData.m_135353_(IronGolem.class, EntityDataSerializers.f_135028_);
    /**
     * Flexing lasts 170 ticks and is zeroed as soon as an ability runs or m_5448_() returns
     * non-null.
     */
    protected static final EntityDataAccessor<Integer> DATA_FLEXING_MUSCLES_TIMER =
            SynchedEntityData.m_135353_(IronGolem.class, EntityDataSerializers.f_135028_);
    /**
     * Stomp lasts 50 ticks, hits at 28, and while above 0 pins the first and third m_20334_
     * arguments to 0.
     */
    protected static final EntityDataAccessor<Integer> DATA_STOMP_TIMER =
            SynchedEntityData.m_135353_(IronGolem.class, EntityDataSerializers.f_135028_);
    /**
     * Smash lasts 80 ticks and hits at 56.
     */
    protected static final EntityDataAccessor<Integer> DATA_SMASH_TIMER =
            SynchedEntityData.m_135353_(IronGolem.class, EntityDataSerializers.f_135028_);

    public IronGolem(EntityType<? extends BossEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8099_() {
        // Floating comes first, then melee chasing at speed 1.0, with strolling and looking around
        // at the lowest priorities.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0D, false));
        // The target goals prefer Villager, then Player, then any LivingEntity; the last passes
        // false where the first two pass true.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Villager.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, LivingEntity.class, false));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
    }

    public static AttributeSupplier.Builder applyAttributes() {
        // Base values for five attributes; the 200.0 for f_22276_ matches the fixed value m_21133_
        // returns.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 200.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22278_, 0.85D)
                .m_22268_(Attributes.f_22281_, 25.0D)
                .m_22268_(Attributes.f_22277_, 256.0D);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Every timer and the variant start at 0, which playIdle() reads as no move running, so a
        // new golem begins idle.
        this.f_19804_.m_135372_(DATA_PUNCHING_ANIMATION, 0);
        this.f_19804_.m_135372_(DATA_PUNCHING_ANIMATION_TIMER, 0);
        this.f_19804_.m_135372_(DATA_PUNCHING_TIMER, 0);
        this.f_19804_.m_135372_(DATA_BANGING_TIMER, 0);
        this.f_19804_.m_135372_(DATA_FLEXING_MUSCLES_TIMER, 0);
        this.f_19804_.m_135372_(DATA_STOMP_TIMER, 0);
        this.f_19804_.m_135372_(DATA_SMASH_TIMER, 0);
    }

    @Override
    public double m_21133_(@NotNull Attribute attribute) {
        // f_22276_ bypasses super and always reads 200.0 here; every other attribute falls through
        // to super.m_21133_.
        if (attribute == Attributes.f_22276_) {
            return 200.0D;
        } else {
            return super.m_21133_(attribute);
        }
    }

    @Override
    public SoundEvent getMusic() {
        return SoundInit.IRON_GOLEM_THEME.get();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        this.m_252836_();
        this.m_21195_(MobEffects.f_19620_);
        playAnimations();

        // Only this branch changes the timers; playAnimations just reads them, so animations
        // follow whatever values these methods write.
        if (!this.m_9236_().m_5776_()) {
            // Runs first so counting down and cross-cancelling happen before any move can start; a
            // timer set later in this tick keeps its full value until the next tick.
            updateTimers();
            updatePunching();
            updateBanging();
            updateFlexingMuscles();
            updateStomping();
            updateGolemSmash();
        }
    }

    private void playAnimations() { // Client side only.
        // Each AnimationState gets the current f_19797_ with its condition; punch variants 0, 1, 2
        // and 3 map to punch, punch2, armWave and armWave2, all gated on
        // DATA_PUNCHING_ANIMATION_TIMER being above 0.
        if (this.m_9236_().m_5776_()) {
            // Idle.
            this.idleAnimationState.m_246184_(HealthManager._b(this) && !this.f_267362_.m_267780_() && playIdle(), this.f_19797_);
            // Punching.
            this.punchAnimationState.m_246184_(this.f_19804_.m_135370_(DATA_PUNCHING_ANIMATION_TIMER) > 0 &&
                    this.f_19804_.m_135370_(DATA_PUNCHING_ANIMATION) == 0, this.f_19797_);
            this.punch2AnimationState.m_246184_(this.f_19804_.m_135370_(DATA_PUNCHING_ANIMATION_TIMER) > 0 &&
                    this.f_19804_.m_135370_(DATA_PUNCHING_ANIMATION) == 1, this.f_19797_);
            // Banging.
            this.bangAnimationState.m_246184_(this.f_19804_.m_135370_(DATA_BANGING_TIMER) > 0, this.f_19797_);
            // Stomp/Smash.
            this.stompAnimationState.m_246184_(this.f_19804_.m_135370_(DATA_STOMP_TIMER) > 0, this.f_19797_);
            this.smashAnimationState.m_246184_(this.f_19804_.m_135370_(DATA_SMASH_TIMER) > 0, this.f_19797_);
            // Arm wave.
            this.armWaveAnimationState.m_246184_(this.f_19804_.m_135370_(DATA_PUNCHING_ANIMATION_TIMER) > 0 &&
                    this.f_19804_.m_135370_(DATA_PUNCHING_ANIMATION) == 2, this.f_19797_);
            this.armWave2AnimationState.m_246184_(this.f_19804_.m_135370_(DATA_PUNCHING_ANIMATION_TIMER) > 0 &&
                    this.f_19804_.m_135370_(DATA_PUNCHING_ANIMATION) == 3, this.f_19797_);
            // Flex.
            this.musclesAnimationState.m_246184_(this.f_19804_.m_135370_(DATA_FLEXING_MUSCLES_TIMER) > 0, this.f_19797_);
        }
    }

    /**
     * The punch animation timer is not counted here; the punch cooldown covers the whole punch,
     * since it is never shorter than the 64-tick animation.
     */
    private boolean usingAbility() {
        return this.f_19804_.m_135370_(DATA_PUNCHING_TIMER) > 0
                || this.f_19804_.m_135370_(DATA_STOMP_TIMER) > 0
                || this.f_19804_.m_135370_(DATA_SMASH_TIMER) > 0;
    }

    private void updateTimers() {
        // Each timer above 0 drops by one per call and stops at 0, never going negative.
        if (this.f_19804_.m_135370_(DATA_PUNCHING_ANIMATION_TIMER) > 0) {
            this.f_19804_.m_135381_(DATA_PUNCHING_ANIMATION_TIMER, this.f_19804_.m_135370_(DATA_PUNCHING_ANIMATION_TIMER) - 1);
        }

        if (this.f_19804_.m_135370_(DATA_PUNCHING_TIMER) > 0) {
            this.f_19804_.m_135381_(DATA_PUNCHING_TIMER, this.f_19804_.m_135370_(DATA_PUNCHING_TIMER) - 1);
        }

        if (this.f_19804_.m_135370_(DATA_BANGING_TIMER) > 0) {
            this.f_19804_.m_135381_(DATA_BANGING_TIMER, this.f_19804_.m_135370_(DATA_BANGING_TIMER) - 1);
        }

        if (this.f_19804_.m_135370_(DATA_FLEXING_MUSCLES_TIMER) > 0) {
            this.f_19804_.m_135381_(DATA_FLEXING_MUSCLES_TIMER, this.f_19804_.m_135370_(DATA_FLEXING_MUSCLES_TIMER) - 1);
        }

        if (this.f_19804_.m_135370_(DATA_STOMP_TIMER) > 0) {
            this.f_19804_.m_135381_(DATA_STOMP_TIMER, this.f_19804_.m_135370_(DATA_STOMP_TIMER) - 1);
        }

        if (this.f_19804_.m_135370_(DATA_SMASH_TIMER) > 0) {
            this.f_19804_.m_135381_(DATA_SMASH_TIMER, this.f_19804_.m_135370_(DATA_SMASH_TIMER) - 1);
        }

        // Cross-cancelling after the decrements: abilities cut banging, and abilities or a
        // non-null m_5448_() cut flexing.
        if (usingAbility()) {
            this.f_19804_.m_135381_(DATA_BANGING_TIMER, 0);
        }

        if (usingAbility() || this.m_5448_() != null) {
            this.f_19804_.m_135381_(DATA_FLEXING_MUSCLES_TIMER, 0);
        }

        // Zeroing the punch animation timer also drops any punch hit still pending, since
        // updatePunching checks exact values like 42 and 29 that 0 never equals;
        // DATA_PUNCHING_TIMER keeps counting, so no new punch starts straight away.
        if (this.f_19804_.m_135370_(DATA_STOMP_TIMER) > 0 || this.f_19804_.m_135370_(DATA_SMASH_TIMER) > 0) {
            this.f_19804_.m_135381_(DATA_PUNCHING_ANIMATION_TIMER, 0);
        }
    }

    private void updatePunching() {
        // A punch starts only when m_5448_() is non-null, its m_20270_ value is under 4.0 and the
        // cooldown is 0. Example: set to 64 this tick, the animation timer reads 63 next tick and
        // reaches 42 twenty-two ticks after the start.
        if (this.m_5448_() != null && this.m_20270_(this.m_5448_()) < 4.0F) {
            if (this.f_19804_.m_135370_(DATA_PUNCHING_TIMER) == 0) {
                this.f_19804_.m_135381_(DATA_PUNCHING_TIMER, MathsUtil.randInt(64, 80));
                this.f_19804_.m_135381_(DATA_PUNCHING_ANIMATION, MathsUtil.randInt(0, 3));
                this.f_19804_.m_135381_(DATA_PUNCHING_ANIMATION_TIMER, 64);
            }
        }

        // Variants 0 and 1 punch at 42; variant 1 punches again at 29.
        if (this.f_19804_.m_135370_(DATA_PUNCHING_ANIMATION_TIMER) == 42 &&
                this.f_19804_.m_135370_(DATA_PUNCHING_ANIMATION) <= 1) {
            doPunch();
        }

        if (this.f_19804_.m_135370_(DATA_PUNCHING_ANIMATION_TIMER) == 29 &&
                this.f_19804_.m_135370_(DATA_PUNCHING_ANIMATION) == 1) {
            doPunch();
        }

        // Variants 2 and 3 slam with the right-arm offset at 54, and variant 3 adds the left-arm
        // offset at 34.
        if (this.f_19804_.m_135370_(DATA_PUNCHING_ANIMATION_TIMER) == 54 &&
                this.f_19804_.m_135370_(DATA_PUNCHING_ANIMATION) >= 2) {
            doArmSlam(true);
        }

        if (this.f_19804_.m_135370_(DATA_PUNCHING_ANIMATION_TIMER) == 34 &&
                this.f_19804_.m_135370_(DATA_PUNCHING_ANIMATION) == 3) {
            doArmSlam(false);
        }

        // Early end of each variant: 0 stops below 14, 2 below 34 (right after its only slam), and
        // 3 below 14, while 1 runs to 0. Zeroing here lets idle and extra animations start sooner,
        // while DATA_PUNCHING_TIMER still blocks the next punch.
        if (this.f_19804_.m_135370_(DATA_PUNCHING_ANIMATION) == 0 &&
                this.f_19804_.m_135370_(DATA_PUNCHING_ANIMATION_TIMER) < 14) {
            this.f_19804_.m_135381_(DATA_PUNCHING_ANIMATION_TIMER, 0);
        }

        if (this.f_19804_.m_135370_(DATA_PUNCHING_ANIMATION) == 2 &&
                this.f_19804_.m_135370_(DATA_PUNCHING_ANIMATION_TIMER) < 34) {
            this.f_19804_.m_135381_(DATA_PUNCHING_ANIMATION_TIMER, 0);
        }

        if (this.f_19804_.m_135370_(DATA_PUNCHING_ANIMATION) == 3 &&
                this.f_19804_.m_135370_(DATA_PUNCHING_ANIMATION_TIMER) < 14) {
            this.f_19804_.m_135381_(DATA_PUNCHING_ANIMATION_TIMER, 0);
        }
    }

    private void doPunch() {
        // The hit zone is a radius of 1.0 around the m_5448_() entity, not around the golem;
        // m_20270_ is checked again because that entity may have moved during the ticks since the
        // variant started.
        float damageRadius = 1.0F;
        if (this.m_5448_() != null && this.m_20270_(this.m_5448_()) < 4.0F) {
            List<Entity> entityList = EntityUtil.entityList(damageRadius, this.m_9236_(), this.m_5448_().m_20185_(),
                    this.m_5448_().m_20186_(), this.m_5448_().m_20189_());
            if (!entityList.isEmpty()) {
                for (Entity entity : entityList) {
                    // Every LivingEntity found other than the golem takes a ForceDamageSource with
                    // first value m_21233_ / 20 + 20 and second value 5.0; an m_21233_ of 100
                    // gives 25.0.
                    if (entity != this && entity instanceof LivingEntity livingEntity) {
                        EntityUtil.forceHurt(this, livingEntity,
                                new ForceDamageSource(livingEntity.m_21233_() / 20.0F + 20.0F, 5.0F));
                    }
                }
            }
            // Shake and both sounds play at the m_5448_() position even when the list held no
            // LivingEntity.
            EntityUtil.cameraShake(2.0F, this.m_5448_().m_20185_(), this.m_5448_().m_20186_(), this.m_5448_().m_20189_(), this.m_9236_());
            this.m_9236_().m_5594_(null, this.m_5448_().m_20183_(), SoundEvents.f_11913_, SoundSource.HOSTILE, 10.0F, 0.5F);
            this.m_9236_().m_5594_(null, this.m_5448_().m_20183_(), SoundEvents.f_12057_, SoundSource.HOSTILE, 5.0F, 1.0F);
        }
    }

    private void doArmSlam(boolean rightArm) {
        boolean entityHit = false;
        if (this.m_5448_() != null) {
            float damageRadius = 3.0F;
            Vec3 pos = this.m_20182_();
            // After the +90 inside cos and sin, the offset angle works out as m_146908_ for the
            // left arm and m_146908_ + 180 for the right, so the two arms land on opposite sides.
            double angle = this.m_146908_() - 90.0F;
            if (rightArm) angle = this.m_146908_() + 90.0F;
            // Example with m_146908_ at 0: the left arm gives offset (2.5, 1.5, 0) and the right
            // gives (-2.5, 1.5, 0), each added to m_20182_().
            Vec3 addPos = new Vec3(2.5 * Math.cos((angle + 90.0) * (Math.PI / 180.0)),
                    1.5, 2.5 * Math.sin((angle + 90.0) * (Math.PI / 180.0)));
            pos = pos.m_82549_(addPos);
            // Unlike doPunch, the radius-3.0 zone sits beside the golem rather than on m_5448_(),
            // which only has to be non-null.
            List<Entity> entityList = EntityUtil.entityList(damageRadius, this.m_9236_(), pos.f_82479_, pos.f_82480_, pos.f_82481_);
            if (!entityList.isEmpty()) {
                for (Entity entity : entityList) {
                    if (entity != this && entity instanceof LivingEntity livingEntity) {
                        EntityUtil.forceHurt(this, livingEntity,
                                new ForceDamageSource(livingEntity.m_21233_() / 20.0F + 20.0F, 5.0F));
                        entityHit = true;
                    }
                }
            }
            // The lighter sound plays on every slam; shake and the heavier sound only when at
            // least one LivingEntity was hit.
            this.m_9236_().m_5594_(null, this.m_5448_().m_20183_(), SoundEvents.f_12057_, SoundSource.HOSTILE, 5.0F, 1.0F);
            if (entityHit) {
                EntityUtil.cameraShake(2.0F, this.m_5448_().m_20185_(), this.m_5448_().m_20186_(), this.m_5448_().m_20189_(), this.m_9236_());
                this.m_9236_().m_5594_(null, this.m_5448_().m_20183_(), SoundEvents.f_11913_, SoundSource.HOSTILE, 10.0F, 0.5F);
            }
        }
    }

    private void updateBanging() {
        // Each call has a 1% chance to start banging, only when no banging, flexing or ability
        // runs and no punch, stomp or smash animation timer is running.
        if (this.f_19804_.m_135370_(DATA_BANGING_TIMER) <= 0 && Math.random() < 0.01 && !usingAbility()
                && this.f_19804_.m_135370_(DATA_FLEXING_MUSCLES_TIMER) <= 0 && playExtraAnimations()) {
            this.f_19804_.m_135381_(DATA_BANGING_TIMER, 50);
        }

        // At 28, twenty-two ticks after the start, the bang shakes and sounds at the golem's own
        // position without dealing damage.
        if (this.f_19804_.m_135370_(DATA_BANGING_TIMER) == 28) {
            EntityUtil.cameraShake(2.0F, this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_9236_());
            this.m_9236_().m_5594_(null, new BlockPos((int) this.m_20185_(), (int) this.m_20186_(), (int) this.m_20189_()), SoundEvents.f_11913_, SoundSource.HOSTILE, 10.0F, 0.5F);
        }
    }

    private void updateFlexingMuscles() {
        // 1% chance per call, only without an m_5448_() entity and with no banging running;
        // updateTimers ends it early once m_5448_() becomes non-null.
        if (this.f_19804_.m_135370_(DATA_FLEXING_MUSCLES_TIMER) <= 0 && Math.random() < 0.01 && !usingAbility()
                && this.m_5448_() == null && playExtraAnimations() && this.f_19804_.m_135370_(DATA_BANGING_TIMER) <= 0) {
            this.f_19804_.m_135381_(DATA_FLEXING_MUSCLES_TIMER, 170);
        }
    }

    private void updateStomping() {
        // 0.2% chance per call while m_5448_() is non-null, with no check against punching or a
        // running smash, so a stomp and a smash can overlap; a running stomp zeroes the punch
        // animation through updateTimers.
        if (this.f_19804_.m_135370_(DATA_STOMP_TIMER) <= 0 && Math.random() < 0.002
                && this.m_5448_() != null) {
            this.f_19804_.m_135381_(DATA_STOMP_TIMER, 50);
        }

        // At 28, every LivingEntity within 20.0 other than the golem takes 30 + m_21233_ / 15 - 3
        // × m_20270_. Example: m_21233_ 150 and m_20270_ 5 give 30 + 10 - 15 = 25.0; with m_21233_
        // 150 the value reaches 0 at an m_20270_ of about 13.33.
        if (this.f_19804_.m_135370_(DATA_STOMP_TIMER) == 28) {
            List<Entity> entityList = EntityUtil.entityList(20.0F, this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_());
            if (!entityList.isEmpty()) {
                for (Entity entity : entityList) {
                    if (entity != this && entity instanceof LivingEntity livingEntity) {
                        EntityUtil.forceHurt(this, livingEntity,
                                new ForceDamageSource(30.0F +
                                        livingEntity.m_21233_() / 15.0F - (this.m_20270_(livingEntity) * 3.0F),
                                7.5F));
                    }
                }
            }

            EntityUtil.cameraShake(2.0F, this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_9236_());
            EntityUtil.explosionVfx(5.0F, 10, this.m_20182_(), null, this.m_9236_());
            this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_11913_, SoundSource.HOSTILE, 10.0F, 0.5F);
        }

        // For the whole stomp the first and third components passed to m_20334_ are 0, while the
        // f_82480_ component of m_20184_() is kept.
        if (this.f_19804_.m_135370_(DATA_STOMP_TIMER) > 0) {
            this.m_20334_(0.0, this.m_20184_().f_82480_, 0.0);
        }
    }

    private void updateGolemSmash() {
        // 0.1% chance per call with a non-null m_5448_(); like the stomp, it is not blocked by
        // other moves.
        if (this.f_19804_.m_135370_(DATA_SMASH_TIMER) <= 0 && Math.random() < 0.001
                && this.m_5448_() != null) {
            this.f_19804_.m_135381_(DATA_SMASH_TIMER, 80);
        }

        // At 56, twenty-four ticks in, entities within 50.0 take m_21233_ / 10 + 50 - m_20270_,
        // with 10.0 as the second value; m_21233_ 200 and m_20270_ 10 give 20 + 50 - 10 = 60.0.
        if (this.f_19804_.m_135370_(DATA_SMASH_TIMER) == 56) {
            EntityUtil.explosionVfx(15.0F, 50, this.m_20182_(), null, this.m_9236_());
            List<Entity> entityList = EntityUtil.entityList(50.0F, this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_());
            if (!entityList.isEmpty()) {
                for (Entity entity : entityList) {
                    if (entity != this && entity instanceof LivingEntity livingEntity) {
                        EntityUtil.forceHurt(this, livingEntity,
                                new ForceDamageSource(livingEntity.m_21233_() / 10.0F + 50.0F - this.m_20270_(livingEntity),
                                10.0F));
                    }
                }
            }
            EntityUtil.cameraShake(2.0F, this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_9236_());
            this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_11913_, SoundSource.HOSTILE, 10.0F, 0.5F);
        }

        if (this.f_19804_.m_135370_(DATA_SMASH_TIMER) > 0) {
            this.m_20334_(0.0, this.m_20184_().f_82480_, 0.0);
        }
    }

    /**
     * The idle animation plays only while no banging, flex, stomp, smash or punch animation timer
     * is running.
     */
    private boolean playIdle() {
        return this.f_19804_.m_135370_(DATA_BANGING_TIMER) <= 0 && this.f_19804_.m_135370_(DATA_FLEXING_MUSCLES_TIMER) <= 0
                && this.f_19804_.m_135370_(DATA_STOMP_TIMER) <= 0 && this.f_19804_.m_135370_(DATA_PUNCHING_ANIMATION_TIMER) <= 0
                && this.f_19804_.m_135370_(DATA_SMASH_TIMER) <= 0;
    }

    /**
     * Gate for banging and flexing: they start only when no punch, stomp or smash animation timer
     * is running; unlike playIdle it ignores banging and flexing themselves, which their own start
     * checks cover.
     */
    private boolean playExtraAnimations() {
        return this.f_19804_.m_135370_(DATA_PUNCHING_ANIMATION_TIMER) <= 0 && this.f_19804_.m_135370_(DATA_STOMP_TIMER) <= 0
                && this.f_19804_.m_135370_(DATA_SMASH_TIMER) <= 0;
    }

    @Override
    public String bossBarName() {
        // §r resets formatting, §4 makes the translated name dark red and §l makes it bold; the
        // trailing §r resets again after the name.
        return "§r§4§l" + Component.m_237115_("entity.omnimobs.iron_golem").getString() + "§r";
    }

    @Override
    public String bossBarTexture() {
        return "grey_bossbar";
    }

    //////////////////////////////
    // SOUNDS AND DAMAGE BASICS //
    //////////////////////////////
    @Override
    protected void m_7355_(@NotNull BlockPos pos, @NotNull BlockState blockIn) {
        // Each call plays f_12010_ at volume 5.0 and a 0.5 camera shake at the golem's position.
        this.m_5496_(SoundEvents.f_12010_, 5.0F, 1.0F);
        EntityUtil.cameraShake(0.5F, this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_9236_());
    }

    @Nullable
    @Override
    public SoundEvent m_7975_(@NotNull DamageSource damageSourceIn) {
        return SoundEvents.f_12008_;
    }

    @Nullable
    @Override
    public SoundEvent m_5592_() {
        return SoundEvents.f_12059_;
    }

    @Override
    protected float getResistance() {
        return 5.0F;
    }

    @Override
    protected float getWeakDamageLimit() {
        // Scales with m_21233_: a value of 200 gives 1.0.
        return this.m_21233_() / 200.0F;
    }

    @Override
    public boolean m_7327_(@NotNull Entity entity) {
        // Always false, whatever entity is passed.
        return false;
    }

    @Override
    public float m_6121_() {
        return 5.0F;
    }

    /**
     * This empty body and the next one ignore their argument, so these calls leave the golem
     * unchanged.
     */
    @Override
    public void m_20254_(int ignored) {}

    @Override
    public void m_7311_(int ignored) {}

    @Override
    protected int getHealTime() {
        return 40;
    }

    @Override
    public double getSetDeltaMovementResistance() {
        return 0.2D;
    }

    @Override
    public boolean m_6469_(@NotNull DamageSource damageSource, float amount) {
        // Any LivingEntity returned by m_7639_() is passed to m_6710_ before super handles the
        // damage, so this happens even if super then rejects the hit.
        if (damageSource.m_7639_() != null) {
            if (damageSource.m_7639_() instanceof LivingEntity livingEntity) {
                this.m_6710_(livingEntity);
            }
        }
        return super.m_6469_(damageSource, amount);
    }
}
