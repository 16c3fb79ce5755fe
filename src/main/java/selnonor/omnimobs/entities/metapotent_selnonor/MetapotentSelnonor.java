/*
 * Runs a large boss that is not itself a Minecraft entity. It keeps its own position, rotation,
 * motion and bounding box, and spawns a MetapotentSelnonorEntity proxy that points back to it; the
 * proxy is respawned whenever it is missing or m_6084_() is false. Each tick() moves it with its
 * own block-collision check, picks the nearest valid LivingEntity as target, and steers or
 * wanders. customTick() then counts down the timers that start and play out each ability and drive
 * the animation states. While any of the four timers in usingAbility() is positive, no new ability
 * starts and the boss stops walking toward its target.
 */
package selnonor.omnimobs.entities.metapotent_selnonor;

import selnonor.omnimobs.entities.anticheat.HealthManager;
import selnonor.omnimobs.entities.base.BossEntity;
import selnonor.omnimobs.entities.metapotent_selnonor.powers.MetaBeam;
import selnonor.omnimobs.entities.metapotent_selnonor.powers.MetaLightning;
import selnonor.omnimobs.entities.metapotent_selnonor.powers.ScreenFlash;
import selnonor.omnimobs.init.EntityInit;
import selnonor.omnimobs.init.SoundInit;
import selnonor.omnimobs.network.PacketHandler;
import selnonor.omnimobs.network.S2CSyncMetapotentSelnonorPosition;
import selnonor.omnimobs.network.S2CSyncSetPos;
import selnonor.omnimobs.util.EntityUtil;
import selnonor.omnimobs.util.ForceDamageSource;
import selnonor.omnimobs.util.MathsUtil;
import selnonor.omnimobs.util.ModCompatUtil;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.WalkAnimationState;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.Team;

import org.joml.Vector3f;

/**
 * Driven by calling tick() once per game tick; exists() reports whether the instance is in
 * MetapotentSelnonorLevel.metapotentSelnonorList.
 */
public class MetapotentSelnonor {
    // colours
    public static int lightBlueRgb = Color.HSBtoRGB(0.6f, 0.5f, 0.5f);
    /**
     * These unpack the ARGB int from HSBtoRGB into red, green and blue fractions from 0 to 1,
     * dropping alpha. The explosion effects scale them back by 255.
     */
    public static float[] lightBlue = {((lightBlueRgb >> 16) & 0xFF) / 255f, ((lightBlueRgb >> 8) & 0xFF) / 255f, (lightBlueRgb & 0xFF) / 255f};
    /**
     * Full saturation and brightness, unpacked below the same way as lightBlue; the throw-in-air
     * slam picks purple or lightBlue with even odds.
     */
    public static int purpleRgb = Color.HSBtoRGB(0.7f, 1, 1);
    public static float[] purple = {((purpleRgb >> 16) & 0xFF) / 255f, ((purpleRgb >> 8) & 0xFF) / 255f, (purpleRgb & 0xFF) / 255f};

    /**
     * tickStars() may append up to 1000 entries per tick and ticks every entry; nothing in this
     * class removes entries.
     */
    public List<StarVFX> stars = new ArrayList<>();

    // misc
    public Vec3 pos;
    /**
     * Position at the start of the latest move(). getPos(), getRotX(partialTick) and
     * calculateEntityAnimation() read the gap between this and pos, and setPos() makes the two
     * equal.
     */
    public Vec3 posO;
    /**
     * Pitch and yaw in degrees, written by lookAt() and read by getLookAngle(); the O copies are
     * taken at the start of tick() for partial-tick blending.
     */
    private float rotX;
    private float rotXO;
    private float rotY;
    private float rotYO;
    private Level level;
    private LivingEntity target = null;
    /**
     * Per-tick step that move() applies. Writes go through setDeltaMovement(), which drops the
     * horizontal part while sitting.
     */
    private Vec3 deltaMovement = Vec3.f_82478_;
    public UUID id;
    /**
     * Rebuilt from pos by makeBoundingBox(); move() offsets it to test candidate positions.
     */
    private AABB boundingBox;
    /**
     * Incremented only in the branch of tick() where m_5776_() is false, and passed as the time to
     * every animation state.
     */
    public int tickCount = 0;
    public WalkAnimationState walkAnimation = new WalkAnimationState();
    private boolean removed = false;
    /**
     * Given as attacker and lightning owner, and skipped by every sweep so the boss never hits its
     * own proxy.
     */
    private MetapotentSelnonorEntity metapotentSelnonorProxy;
    /**
     * When null, isAlliedTo() is false for everyone and targetConditions() accepts any entity that
     * passes its other checks.
     */
    public PlayerTeam team = null;

    // passive stuff
    private final double eyeHeight = 0.8 * 10;
    private final double width = 10;
    private final double height = 12;
    private final MetapotentSelnonorMusic music = new MetapotentSelnonorMusic(this);
    public final ServerBossEvent bossEvent;
    /**
     * Cooldown after each random living sound in tick(); it blocks a new sound while positive.
     */
    private int livingSoundTimer = 0;

    // pathfinding
    private Vec3 pathfindingToPos;
    private int pathfindingTimer = 0;
    /**
     * Set while the beam hovers, so move() skips the -0.1 gravity step.
     */
    private boolean noGravity = false;

    // abilities
    public int beamTimer = 0;
    public int eraseTimer = 0;
    public int swipeTimer = 0;
    /**
     * Holds -1 when no swipe animation is running; playAnimations() shows the swipe chosen by
     * swipeAnimation while this is 0 or more.
     */
    public int swipeAnimationTimer = 0;
    public int swipeAnimation = 0;
    public int sittingAnimation = 0;
    public int stopSittingAnimation = 0;
    public int throwInAirTimer = 0;
    public int totalityBoomTimer = 0;

    /**
     * Ticks oldTarget has spent dead. At 100, tick() makes it the target again.
     */
    private int targetDeathTime = 0;
    private LivingEntity oldTarget = null;
    MetaBeam metaBeam;
    /**
     * Filled at throwInAirTimer 35 and read at 20, so both steps of one throw see the same list.
     */
    List<Entity> entitiesToAttack = new ArrayList<>();

    // animations
    public AnimationState idleAnimationState = new AnimationState();
    public final AnimationState sitAnimationState = new AnimationState();
    public final AnimationState stopSittingAnimationState = new AnimationState();
    public final AnimationState swipe1AnimationState = new AnimationState();
    public final AnimationState swipe2AnimationState = new AnimationState();
    public final AnimationState swipe3AnimationState = new AnimationState();
    public final AnimationState swipe4AnimationState = new AnimationState();
    public final AnimationState swipe5AnimationState = new AnimationState();
    public AnimationState eraseAnimationState = new AnimationState();
    public AnimationState beamAnimationState = new AnimationState();
    public AnimationState throwInAirAnimationState = new AnimationState();
    public AnimationState totalityBoomAnimationState = new AnimationState();

    // constructor
    public MetapotentSelnonor(Vec3 pos, float rotX, float rotY, Level level) {
        this.pos = pos;
        this.posO = pos;
        this.rotX = rotX;
        this.rotXO = rotX;
        this.rotY = rotY;
        this.rotYO = rotY;
        this.level = level;
        this.id = UUID.randomUUID();

        // The proxy gets a back-reference to this boss and the same position; tick() repeats these
        // steps if the proxy is lost.
        MetapotentSelnonorEntity metapotentSelnonorEntity = new MetapotentSelnonorEntity(EntityInit.METAPOTENT_SELNONOR_ENTITY.get(), level());
        metapotentSelnonorEntity.metapotentSelnonor = this;
        metapotentSelnonorEntity.m_20219_(pos());
        EntityUtil.forceAddEntity(metapotentSelnonorEntity, level());
        this.metapotentSelnonorProxy = metapotentSelnonorEntity;

        // Must run before the first move(), which offsets this box to test collisions.
        makeBoundingBox();

        this.bossEvent = new ServerBossEvent(Component.m_237113_("Omni-Mobs:Metapotent Selnonor"), BossEvent.BossBarColor.WHITE, BossEvent.BossBarOverlay.PROGRESS);

        // Gives the wander destination a value from the start; it is only used once
        // pathfindingTimer is set.
        pathfindingToPos = pos();

        playLivingSound();
        EntityUtil.cameraShake(2.5f, getX(), getY(), getZ(), level());
        ScreenFlash.setScreenFlash(20);

        // The very large volume makes both spawn sounds carry far beyond the usual range.
        this.level.m_5594_(null, blockPosition(), SoundEvents.f_12563_, SoundSource.NEUTRAL, 1000000000, 0.75F);
        this.level.m_5594_(null, blockPosition(), SoundEvents.f_11860_, SoundSource.NEUTRAL, 1000000000, 0.75F);
    }

    private void makeBoundingBox() {
        // The box is centred on pos horizontally with its base at pos.y. Example: pos (0, 64, 0)
        // gives (-5, 64, -5) to (5, 76, 5).
        boundingBox = new AABB(pos.f_82479_ - width/2, pos.f_82480_, pos.f_82481_ - width/2, pos.f_82479_ + width/2, pos.f_82480_ + height, pos.f_82481_ + width/2 );
    }

    public LivingEntity getTarget() {
        return target;
    }

    public void setTarget(LivingEntity target) {
        // A null target passes this check, which is how targeting() and tick() clear the target.
        if (target != metapotentSelnonorProxy) // no hitting myself
            this.target = target;
    }

    public Vec3 pos() {
        return pos;
    }

    public Vec3 getPos() {
        // Blends posO toward pos by the partial tick from MetapotentSelnonorLevel for smooth
        // rendering. Example: posO.x 0, pos.x 2 and a partial tick of 0.5 give x 1.
        return new Vec3(Mth.m_14139_(MetapotentSelnonorLevel.getPartialTick(),posO.f_82479_,pos.f_82479_), Mth.m_14139_(MetapotentSelnonorLevel.getPartialTick(),posO.f_82480_,pos.f_82480_), Mth.m_14139_(MetapotentSelnonorLevel.getPartialTick(),posO.f_82481_,pos.f_82481_));
    }

    public double getX() {
        return pos().f_82479_;
    }

    public double getY() {
        return pos().f_82480_;
    }

    public double getZ() {
        return pos().f_82481_;
    }

    public void setPos(Vec3 pos) {
        // Setting posO as well means a teleport is neither blended nor counted as walking, and the
        // box is rebuilt at once.
        this.pos = pos;
        this.posO = pos;
        makeBoundingBox();
    }

    public void setPos(double x, double y, double z) {
        setPos(new Vec3(x, y, z));
    }

    public double distanceTo(LivingEntity entity) {
        // Measured from the boss's feet position to the entity's m_20182_() position.
        return pos().m_82554_(entity.m_20182_());
    }

    // the level the boss is currently in
    public Level level() {
        return level;
    }
    public boolean isNoGravity() {
        return noGravity;
    }

    public void setNoGravity(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public void tick() {
        // The box is rebuilt before move() so collision tests start from the current pos. The walk
        // animation uses the pos-to-posO step of the previous move().
        makeBoundingBox();
        calculateEntityAnimation(false);
        rotXO = rotX;
        rotYO = rotY;

        // Movement, targeting, steering and proxy upkeep run only when m_5776_() is false.
        if (!level().m_5776_()) {
            move();

            // remove target when dead and when given enough time respawn or target someone else
            if (oldTarget != null) {
                // Only a dead oldTarget advances the count; the count resets to 0 while a live
                // target is held.
                if (oldTarget.m_21224_())
                    targetDeathTime++;
            }

            // make sure target is correct
            targeting();

            // look at target is exists
            float speed = 2.5f;
            if (getTarget() != null && getTarget().m_6084_()) {
                oldTarget = getTarget();
                targetDeathTime = 0;

                if (!usingAbility()) {
                    lookAt(EntityAnchorArgument.Anchor.EYES, getTarget().m_20182_());
                    // Beyond 50 blocks it walks at 2.5 times the horizontal look direction and
                    // keeps its vertical speed. Example: look (0, 0, 1) gives velocity (0, vy,
                    // 2.5).
                    if (distanceTo(getTarget()) > 50)
                        setDeltaMovement(getLookAngle().f_82479_*speed, getDeltaMovement().f_82480_, getLookAngle().f_82481_*speed); // moves toward target
                }

                pathfindingTimer = 0; // if has target, forget moving aimlessly in a direction
            } else {
                // Levels the pitch whenever there is no live target.
                rotX = 0;

                // forget the old target once it is gone from the level
                if (!EntityUtil.getAllEntities(level()).contains(oldTarget)) {
                    oldTarget = null;
                }

                // respawn after enough time
                if (targetDeathTime < 100) {
                    if (getTarget() != null)
                        target = null;
                } else // respawn
                    target = oldTarget;

                // pathfinding towards pathfindingToPos
                if (pathfindingTimer > 0) {
                    pathfindingTimer--;

                    // Sitting or an ability ends the current wander outright instead of pausing
                    // it.
                    if (sittingAnimation <= 0 && !usingAbility()) {
                        lookAt(EntityAnchorArgument.Anchor.EYES, pathfindingToPos);
                        setDeltaMovement(getLookAngle().f_82479_*speed, getDeltaMovement().f_82480_, getLookAngle().f_82481_*speed); // moves toward destination
                    } else
                        pathfindingTimer = 0;

                    // Counts as arrived within 10 blocks of the destination.
                    if (pos().m_82554_(pathfindingToPos) < 10)
                        pathfindingTimer = 0; // delete pathfinding if reached destination
                } else {
                    // pick random pos to wander around
                    // 1 / 200 for walking
                    if (Math.random() < 0.005) {
                        pathfindingTimer = MathsUtil.randInt(10, 50);
                        pathfindingToPos = new Vec3(getX() + MathsUtil.randDouble(-100, 100), getY(), getZ() + MathsUtil.randDouble(-100, 100));
                    }
                }
            }

            // reset entity
            if (metapotentSelnonorProxy == null || !metapotentSelnonorProxy.m_6084_()) {
                MetapotentSelnonorEntity metapotentSelnonorEntity = new MetapotentSelnonorEntity(EntityInit.METAPOTENT_SELNONOR_ENTITY.get(), level());
                metapotentSelnonorEntity.metapotentSelnonor = this;
                metapotentSelnonorEntity.m_20219_(pos());
                EntityUtil.forceAddEntity(metapotentSelnonorEntity, level());
                this.metapotentSelnonorProxy = metapotentSelnonorEntity;
            }

            tickCount++;
        }


        // Like customTick(), this runs whatever m_5776_() returns. There is a 1%
        // chance per tick, then at least 50 ticks before the next.
        if (Math.random() < 0.01 && livingSoundTimer <= 0) {
            playLivingSound();
            livingSoundTimer = 50;
        }
        // Decrements in the same tick the timer is set, so 50 leaves 49 ticks of cooldown.
        if (livingSoundTimer > 0)
            livingSoundTimer--;

        // Runs whatever m_5776_() returns, so abilities, lightning and stars advance on both
        // sides.
        customTick();

        // play music
        if (level().m_5776_()) MetapotentSelnonorMusic.playMusic(music, this);
    }

    public void customTick() {
        updateSitting();
        updateTimers();
        performErase();
        updateErase();
        performBeam();
        updateBeam();
        performTotalityBoom();
        updateTotalityBoom();
        performThrowInAir();
        updateThrowInAir();
        updateSwipe();
        teleportToTarget();

        // mod compat
        ModCompatUtil.destroyDragionn(level(), getX(), getY(), getZ());

        playAnimations();

        // lightning
        spawnRandomLightning(0.2, 100);

        // star background visuals
        tickStars();
    }

    private void tickStars() {
        // Samples 1000 points in a 100-block cube around the boss. Points outside the 50-block
        // sphere are dropped, and the rest are kept with chance 1 - d²/r². Example: d = 25 gives a
        // skip chance of 625/2500 = 0.25, so 75% are kept, which makes stars denser toward the
        // centre.
        float radius = 50f;

        for (int i = 0; i < 1000; i++) {
            double x = MathsUtil.randDouble(-radius, radius);
            double y = MathsUtil.randDouble(-radius, radius);
            double z = MathsUtil.randDouble(-radius, radius);

            double distance = Vec3.f_82478_.m_82554_(new Vec3(x, y, z));
            if (Math.random() < Math.pow(distance, 2) / Math.pow(radius, 2) || distance > radius)
                continue;

            StarVFX star = new StarVFX(this, pos().m_82520_(x, y, z), MathsUtil.randFloat(0.01f, 0.25f), MathsUtil.randInt(3, 8));
            stars.add(star);
        }

        // The index loop reads size() on every pass. Any exception ends the pass, so stars after
        // the failing one are not ticked that tick.
        try {
            for (int i = 0; i < stars.size(); i++) {
                StarVFX star = stars.get(i);
                star.tick();
            }
        } catch (Exception ignored) {}
    }

    private void updateSitting() {
        // 0.0025

        if (getTarget() == null) {
            if (Math.random() < 0.0025 && sittingAnimation <= 0) {
                sittingAnimation = 300;
            }
        } else {
            if (sittingAnimation > 0) {
                sittingAnimation = 0;
                stopSittingAnimation = 6; // 0.3 secs
            }
        }
    }

    private boolean usingAbility() {
        // Swiping is not counted here, so a swipe never blocks erase, beam, boom or throw, but any
        // of those blocks swipes.
        return eraseTimer > 0 || beamTimer > 0 || totalityBoomTimer > 0 || throwInAirTimer > 0;
    }

    private void updateTimers() {
        // Counts down to -1 and stops there. Starting an ability forces -1 at once, which cuts the
        // swipe animation short. Example: updateSwipe() sets 5, and the next tick lowers it to 4,
        // when the hit lands.
        if (swipeAnimationTimer > -1) {
            if (!usingAbility()) {
                swipeAnimationTimer--;
            } else {
                swipeAnimationTimer = -1;
            }
        }
        if (swipeTimer > 0) swipeTimer--;
        if (beamTimer > 0) beamTimer--;
        if (eraseTimer > 0) eraseTimer--;
        if (sittingAnimation > 0) sittingAnimation--;
        if (stopSittingAnimation > 0) stopSittingAnimation--;
        if (totalityBoomTimer > 0) totalityBoomTimer--;
        if (throwInAirTimer > 0) throwInAirTimer--;
    }

    private void updateSwipe() {

        // A swing needs the cooldown at 0, a target within 60 blocks and no active ability. It
        // picks one of the five swipe animations and waits 5 to 7 ticks before the next swing.
        if (swipeTimer == 0 && getTarget() != null) {
            if (distanceTo(getTarget()) <= 60 && !usingAbility()) {
                swipeAnimation = MathsUtil.randInt(1, 5);
                swipeAnimationTimer = 5;
                swipeTimer = MathsUtil.randInt(5, 7);

                level().m_6263_(null, getTarget().m_20185_(), getTarget().m_20186_(), getTarget().m_20189_(), SoundInit.SWING.get(), SoundSource.NEUTRAL, 50, MathsUtil.randFloat(0.85f, 1.15f));
            }
        }

        // The hit lands one tick after the swing. The range is checked again, so a target that got
        // farther than 60 blocks in between is spared.
        if (swipeAnimationTimer == 4 && getTarget() != null) {
            if (distanceTo(getTarget()) <= 60) {
                level().m_6263_(null, getTarget().m_20185_(), getTarget().m_20186_(), getTarget().m_20189_(), SoundInit.SLASH.get(), SoundSource.NEUTRAL, 50, MathsUtil.randFloat(0.85f, 1.15f));
                level().m_6263_(null, getTarget().m_20185_(), getTarget().m_20186_(), getTarget().m_20189_(), SoundInit.POWERFUL_HIT.get(), SoundSource.NEUTRAL, 50, MathsUtil.randFloat(0.85f, 1.15f));

                // visuals
                if (level() instanceof ServerLevel serverLevel) {
                    serverLevel.m_8767_(ParticleTypes.f_123766_, getTarget().m_20185_(), getTarget().m_20186_() + getTarget().m_20206_() / 2, getTarget().m_20189_(), 0, 0, 0, 0, 0);
                    EntityUtil.metaExplosionVfx(15, 10, getTarget().m_20182_(), true, level());
                    EntityUtil.cameraShake(1.5f, getX(), getY(), getZ(), level());
                }

                // kill victim and nearby non-allies
                for (Entity entity : EntityUtil.entityList(20f, level(), getTarget().m_20185_(), getTarget().m_20186_(), getTarget().m_20189_())) {
                    if (entity == metapotentSelnonorProxy || !(entity instanceof LivingEntity livingEntity))
                        continue;
                    if (!isAlliedTo(entity) || getTarget() == livingEntity) {
                        instantKill(livingEntity, 25f);
                    }
                }
            }
        }
    }

    private void performThrowInAir() {
        // While idle with a target there is a 2.5% chance per tick to start the 40-tick throw.
        if (throwInAirTimer > 0 || usingAbility() || getTarget() == null)
            return;

        // 0.025
        if (Math.random() < 0.025) {
            throwInAirTimer = 40;
        }
    }

    private void updateThrowInAir() {

        // toss
        if (throwInAirTimer == 35) {
            EntityUtil.cameraShake(2f, getX(),getY(),getZ(), level());

            // toss all levitate and mark for attack on impact
            entitiesToAttack.clear();
            for (Entity entity : EntityUtil.getAllEntities(level())) {
                if (entity == metapotentSelnonorProxy || !(entity instanceof LivingEntity livingEntity))
                    continue;
                // Allies are spared unless they are the target, and so are creative or spectator
                // players unless they are the target.
                if ((isAlliedTo(entity) && getTarget() != livingEntity) || entity instanceof Player player && ((player.m_7500_() || player.m_5833_()) && player != getTarget()))
                    continue;

                // Adding (0, 5, 0) and then multiplying by (0, 1, 0) clears horizontal motion and
                // keeps only the raised vertical speed. Example: vy -0.08 becomes (0, 4.92, 0).
                EntityUtil.forceSetDeltaMovement(entity, entity.m_20184_().m_82520_(0, 5, 0).m_82542_(0, 1, 0));
                entitiesToAttack.add(livingEntity);
            }
        }

        // slam attack
        if (throwInAirTimer == 20) {
            for (Entity entity : entitiesToAttack) {
                if (!(entity instanceof LivingEntity livingEntity))
                    continue;

                // erase everyone nearby
                for (Entity indirect : EntityUtil.entityList(100f, level(), getX(), getY(), getZ())) {
                    if (indirect == metapotentSelnonorProxy || !(indirect instanceof LivingEntity livingEntityIndirect))
                        continue;

                    if (!isAlliedTo(livingEntityIndirect) || getTarget() == livingEntityIndirect)
                        instantKill(livingEntityIndirect, 0);
                }

                // visual effects
                Vec3 colour;
                if (Math.random() < 0.5) // 0.5
                    colour = new Vec3(purple[0], purple[1], purple[2]);
                else
                    colour = new Vec3(lightBlue[0], lightBlue[1], lightBlue[2]);

                // The colour was stored as 0 to 1 fractions, so it is scaled by 255 for
                // explosionVfx.
                EntityUtil.explosionVfx(MathsUtil.randFloat(10, 100), 50, livingEntity.m_20182_(), colour.m_82490_(255), level(), false); // vfx
                level().m_5594_(null, livingEntity.m_20183_(), SoundInit.ERASURE_BOOM.get(), SoundSource.NEUTRAL, 10000, MathsUtil.randFloat(0.8f, 1.2f));
                level().m_5594_(null, livingEntity.m_20183_(), SoundEvents.f_11913_, SoundSource.NEUTRAL, 10000, MathsUtil.randFloat(0.4f, 0.6f));
            }

            // visual & sound effects
            if (!entitiesToAttack.isEmpty()) {
                EntityUtil.cameraShake(5f, getX(), getY(), getZ(), level());
                level().m_5594_(null, blockPosition(), SoundInit.SELNONOR_EXPLOSION.get(), SoundSource.NEUTRAL, 10000, 0.5F);
                ScreenFlash.setScreenFlash(10);
            }
        }
    }

    private void performErase() {
        // While idle with a target there is a 5% chance per tick to start the 15-tick erase.
        if (eraseTimer > 0 || usingAbility() || getTarget() == null)
            return;

        // 0.05
        if (Math.random() < 0.05) {
            eraseTimer = 15;
        }
    }

    private void performTotalityBoom() {
        // While idle with a target there is a 0.25% chance per tick to start the 37-tick boom.
        if (totalityBoomTimer > 0 || usingAbility() || getTarget() == null)
            return;

        // 0.0025
        if (Math.random() < 0.0025) {
            totalityBoomTimer = 37;
        }
    }

    private void updateTotalityBoom() {
        // hold still horizontally
        if (totalityBoomTimer > 0) {
            // Clears horizontal motion for the whole boom; vertical motion and gravity carry on.
            setDeltaMovement(0, getDeltaMovement().f_82480_, 0);
        }

        // erase
        if (totalityBoomTimer == 7) {
            for (Entity entity : EntityUtil.getAllEntities(level())) {
                if (entity == metapotentSelnonorProxy || !(entity instanceof LivingEntity livingEntity))
                    continue;

                if (!isAlliedTo(livingEntity) || getTarget() == livingEntity)
                    instantKill(livingEntity, 100);
            }

            // Each of the three passes plays the same pair of sounds, stacking three copies of
            // each.
            for (int i = 0; i < 3; i++) {
                level().m_5594_(null, blockPosition(), SoundEvents.f_11913_, SoundSource.NEUTRAL, 10000000, 0.2F);
                level().m_5594_(null, blockPosition(), SoundInit.SELNONOR_EXPLOSION.get(), SoundSource.NEUTRAL, 10000000, 0.5F);
            }
            EntityUtil.cameraShake(10f, getX(), getY(), getZ(), level());
            ScreenFlash.setScreenFlash(100);
            ScreenFlash.screenFlashTimerMax = 80;
        }
    }

    private void updateErase() {

        // hold still horizontally
        if (eraseTimer > 0) {
            setDeltaMovement(0, getDeltaMovement().f_82480_, 0);
        }
        
        // Fires five ticks after the start.
        if (eraseTimer == 10) { // erase
            // The sweep needs a target and a ServerLevel, but the sounds and flash below play
            // either way.
            if (getTarget() != null && level() instanceof ServerLevel) {
                try {
                    for (Entity entity : EntityUtil.getAllEntities(level())) {
                        if (entity == metapotentSelnonorProxy)
                            continue;
                        // Non-player entities that are not allies, or are the target, are removed
                        // by eraseEntity(). This covers any Entity, not just living ones.
                        if (!isAlliedTo(entity) || getTarget() == entity) {
                            if (!(entity instanceof Player)) {
                                eraseEntity(entity);
                            }
                        }
                        // instakill
                        if (entity instanceof Player player && (!player.m_7500_() && !player.m_5833_() || getTarget() == player))
                            EntityUtil.forceSetHealth(player, Float.NEGATIVE_INFINITY);
                    }
                } catch (Exception e) {
                    // The first exception ends the sweep, so entities after it are skipped for
                    // this erase.
                    System.err.println(e);
                }
            }

            for (int i = 0; i < 3; i++) {
                level().m_5594_(null, blockPosition(), SoundInit.ERASURE_BOOM.get(), SoundSource.NEUTRAL, 100000000, 1F);
            }
            ScreenFlash.setScreenFlash(4);
            ScreenFlash.screenFlashTimerMax = 2;
        }
    }

    private void performBeam() {
        // While idle with a target within 1000 blocks there is a 1% chance per tick to start the
        // beam. Its 110 ticks split into a 20-tick rise, 80 ticks of hovering and a 10-tick end.
        if (beamTimer > 0 || usingAbility() || getTarget() == null)
            return;

        // 0.01
        if (Math.random() < 0.01 && distanceTo(getTarget()) <= 1000) {
            beamTimer = 100+10;
        }
    }

    private void updateBeam() {

        // yeet upwards
        if (beamTimer <= 110 && beamTimer > 90) {
            setDeltaMovement(0, 4, 0);
        }

        // The beam starts 5 blocks above the boss, and its end is set to the target's feet if
        // there is a target.
        if (beamTimer == 90) {
            metaBeam = new MetaBeam(EntityInit.META_BEAM.get(), level());
            metaBeam.m_6027_(getX(), getY()+5, getZ());

            if (getTarget() != null)
                metaBeam.m_20088_().m_135381_(MetaBeam.DATA_END_POS, new Vector3f((float) getTarget().m_20185_(), (float) getTarget().m_20186_(), (float) getTarget().m_20189_()));

            EntityUtil.forceAddEntity(metaBeam, level());
        }

        // beam hovering
        if (beamTimer <= 90 && beamTimer > 10) {

            // Zero velocity plus setNoGravity(true) below keeps the boss still for the next 80
            // moves.
            setDeltaMovement(0,0,0);
            // Copies the previous end point into DATA_END_POS_OLD before the end is moved to the
            // target, so both the old and new points are available.
            metaBeam.m_20088_().m_135381_(MetaBeam.DATA_END_POS_OLD, metaBeam.m_20088_().m_135370_(MetaBeam.DATA_END_POS));

            if (metaBeam != null && getTarget() != null) {
                // look at end pos
                lookAt(EntityAnchorArgument.Anchor.EYES, getTarget().m_20182_());
                metaBeam.m_20088_().m_135381_(MetaBeam.DATA_END_POS, new Vector3f((float) getTarget().m_20185_(), (float) getTarget().m_20186_(), (float) getTarget().m_20189_()));

                // erase
                for (Vec3 pos : MathsUtil.findPositionsInLine(metaBeam.m_20185_(), metaBeam.m_20186_(), metaBeam.m_20189_(), metaBeam.m_20088_().m_135370_(MetaBeam.DATA_END_POS).x, metaBeam.m_20088_().m_135370_(MetaBeam.DATA_END_POS).y, metaBeam.m_20088_().m_135370_(MetaBeam.DATA_END_POS).z, 1)) {
                    for (Entity entity : EntityUtil.entityList(2.5f, level(), pos.f_82479_, pos.f_82480_, pos.f_82481_)) {
                        if (entity == metapotentSelnonorProxy || !(entity instanceof LivingEntity livingEntity))
                            continue;
                        if (!isAlliedTo(entity) || getTarget() == livingEntity)
                            instantKill(livingEntity, 0);
                    }
                }
            }

            setNoGravity(true);
        } else if (beamTimer > 0)
            setNoGravity(false);
    }

    private void teleportToTarget() {
        // wander closer to player
        if (getTarget() != null) {
            // This needs the target farther than 60, a 50% roll and no active ability. The
            // distance must also be under the server's view distance * 16 or between 5000 and 999000000.
            if (distanceTo(getTarget()) > 60 && Math.random() < 0.5 && !usingAbility() && (distanceTo(getTarget()) < level().m_7654_().m_6846_().m_11312_() * 16 || (distanceTo(getTarget()) < 999000000 && distanceTo(getTarget()) > 5000))) { // chance of teleporting
                level().m_6263_(null, getX(), getY(), getZ(), SoundEvents.f_11852_, SoundSource.NEUTRAL, 100, MathsUtil.randFloat(0.85f, 1.15f));
                // Places the boss 5 blocks back along its current horizontal look direction from
                // the target, at the target's height. Example: look (0, 0, 1) puts it at the
                // target's z minus 5.
                setPos(getTarget().m_20185_() - getLookAngle().f_82479_*5, getTarget().m_20186_(), getTarget().m_20189_() - getLookAngle().f_82481_*5);
            }
        }
    }

    private void spawnRandomLightning(double probability, double radius) {
        // The loop runs while i < probability, so 0.2 gives a single 20% roll. A value such as 2.5
        // would give three rolls, at i = 0, 1 and 2.
        for (int i = 0; i < probability; i++) {
            if (Math.random() < probability) {
                MetaLightning metaLightning = new MetaLightning(EntityInit.META_LIGHTNING_BOLT.get(), level());
                double x = getX() + MathsUtil.randDouble(-radius, radius);
                double z = getZ() + MathsUtil.randDouble(-radius, radius);
                // The bolt is placed at the heightmap surface at the truncated x and z.
                metaLightning.m_6027_(x, level().m_6924_(Heightmap.Types.WORLD_SURFACE, (int) x, (int) z), z);
                metaLightning.owner = metapotentSelnonorProxy;

                EntityUtil.forceAddEntity(metaLightning, level());
            }
        }
    }

    protected void playAnimations() {
        idleAnimationState.m_246184_(true, tickCount);
        // Only the state whose number matches swipeAnimation runs. It runs while
        // swipeAnimationTimer is 0 or more, which is six ticks for a timer set to 5.
        swipe1AnimationState.m_246184_(swipeAnimation == 1 && swipeAnimationTimer >= 0, tickCount);
        swipe2AnimationState.m_246184_(swipeAnimation == 2 && swipeAnimationTimer >= 0, tickCount);
        swipe3AnimationState.m_246184_(swipeAnimation == 3 && swipeAnimationTimer >= 0, tickCount);
        swipe4AnimationState.m_246184_(swipeAnimation == 4 && swipeAnimationTimer >= 0, tickCount);
        swipe5AnimationState.m_246184_(swipeAnimation == 5 && swipeAnimationTimer >= 0, tickCount);
        sitAnimationState.m_246184_(sittingAnimation > 0, tickCount);
        stopSittingAnimationState.m_246184_(stopSittingAnimation > 0, tickCount);
        eraseAnimationState.m_246184_(eraseTimer > 0, tickCount);
        beamAnimationState.m_246184_(beamTimer > 0, tickCount);
        totalityBoomAnimationState.m_246184_(totalityBoomTimer > 0, tickCount);
        throwInAirAnimationState.m_246184_(throwInAirTimer > 0, tickCount);
    }

    public void eraseEntity(Entity entity) {
        // Removes the entity first, then moves it 1000000000 blocks along x on both sides. The
        // packet uses the entity's id so clients move their copy to the same point.
        EntityUtil.forceRemove(entity, Entity.RemovalReason.KILLED);
        EntityUtil.forceSetPos(entity, new Vec3(1000000000, 0, 0));
        PacketHandler.sendToClient(new S2CSyncSetPos(entity.m_19879_(), 1000000000, 0, 0));
    }

    public void instantKill(LivingEntity entity, float knockback) {
        ModCompatUtil.destroyDragionnsStuffMobs(entity);
        // Hits with infinite damage from the proxy, passing the given knockback into
        // ForceDamageSource.
        EntityUtil.forceHurt(metapotentSelnonorProxy, entity, new ForceDamageSource(Float.POSITIVE_INFINITY, true, true, 100, knockback, true));

        // Boss entities also get health negative infinity through HealthManager.
        if (entity instanceof BossEntity bossEntity) {
            HealthManager.setHealth(bossEntity, Float.NEGATIVE_INFINITY);
        }
        // Non-players still alive after the hit are erased; players only ever take the hit.
        if (entity.m_6084_() && !(entity instanceof Player))
            eraseEntity(entity);
    }

    public void lookAt(EntityAnchorArgument.Anchor anchorArgument, Vec3 pos) {
        Vec3 vec3 = pos();
        double dx = pos.f_82479_ - vec3.f_82479_;
        // The EYES anchor aims from 8 blocks above pos. Pitch comes from the vertical offset over
        // the horizontal distance, and yaw from dz over dx minus 90, both wrapped. Example: a
        // point 10 blocks along +x at eye height gives pitch 0 and yaw -90, which getLookAngle()
        // turns back into (1, 0, 0).
        double dy = pos.f_82480_ - vec3.f_82480_ - (anchorArgument == EntityAnchorArgument.Anchor.EYES ? eyeHeight : 0);
        double dz = pos.f_82481_ - vec3.f_82481_;
        double horizontalDistance = Math.sqrt(dx * dx + dz * dz);
        this.rotX = Mth.m_14177_((float) -(Mth.m_14136_(dy, horizontalDistance) * Mth.f_144834_));
        this.rotY = Mth.m_14177_((float) (Mth.m_14136_(dz, dx) * Mth.f_144834_) - 90.0F);
    }

    public void setDeltaMovement(Vec3 deltaMovement) {
        // no horizontal movement while sitting
        if (sittingAnimation > 0) {
            this.deltaMovement = new Vec3(0, deltaMovement.f_82480_, 0);
        } else
            this.deltaMovement = deltaMovement;
    }

    public void setDeltaMovement(double x, double y, double z) {
        setDeltaMovement(new Vec3(x, y, z));
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }
    public BlockPos blockPosition() {
        // Casting to int truncates toward zero, so x = -0.5 gives block 0, not -1.
        return new BlockPos((int) pos().f_82479_, (int) pos().f_82480_, (int) pos().f_82481_);
    }

    public boolean isAlliedTo(Entity entity) {
        if (getTeam() == null)
            return false;
        // An entity counts as an ally only by the boss's team check on that entity's m_5647_()
        // team.
        return this.getTeam().m_83536_(entity.m_5647_());
    }

    public Team getTeam() {
        return team;
    }

    public boolean onGround() {
        // Probes the block at the rounded blended position 0.01 below the feet. Example: y 64.0
        // rounds 63.99 up to 64, so this checks the block at the feet's own level.
        return !level().m_46859_(new BlockPos((int) Math.round(getPos().f_82479_), (int) Math.round(getPos().f_82480_ - 0.01), (int) Math.round(getPos().f_82481_)));
    }

    public float getRotY() {
        return rotY;
    }

    public float getRotX() {
        return rotX;
    }

    public float getRotY(float partialTick) {
        // Blends from the previous tick's yaw to the current one; pitch below works the same way.
        return Mth.m_14179_(partialTick, rotYO, rotY);
    }

    public float getRotX(float partialTick) {
        return Mth.m_14179_(partialTick, rotXO, rotX);
    }

    public Vec3 getLookAngle() {
        // Turns pitch and yaw into a unit vector. Example: rotX 0 and rotY 0 give (0, 0, 1), and
        // rotX -90 points straight up, giving (0, 1, 0).
        float pitch = getRotX() * Mth.f_144833_;
        float yaw = -getRotY() * Mth.f_144833_;
        float cosYaw = Mth.m_14089_(yaw);
        float sinYaw = Mth.m_14031_(yaw);
        float cosPitch = Mth.m_14089_(pitch);
        float sinPitch = Mth.m_14031_(pitch);
        return new Vec3(sinYaw * cosPitch, -sinPitch, cosYaw * cosPitch);
    }

    public void calculateEntityAnimation(boolean affectedByVertical) {
        // Uses the pos-to-posO step, ignoring height unless affectedByVertical is true.
        updateWalkAnimation((float) Mth.m_184648_(this.pos.f_82479_ - this.posO.f_82479_, affectedByVertical ? this.pos.f_82480_ - this.posO.f_82480_ : 0.0D, this.pos.f_82481_ - this.posO.f_82481_));
    }

    protected void updateWalkAnimation(float distance) {
        // The speed fed to the walk animation caps at 1. Example: a 0.1-block step gives 0.4, and
        // any step of 0.25 or more gives 1.
        float speed = Math.min(distance * 4.0F, 1.0F);
        this.walkAnimation.m_267566_(speed, 0.4F);
    }

    public void targeting() {
        if (getTarget() != null) {
            // Drops a target whose block position its own level reports as not loaded, so a new
            // one is looked for at once.
            if (!getTarget().m_9236_().m_46749_(getTarget().m_20183_())) {
                setTarget(null);
            }
        }

        // find new target
        double distance = Double.POSITIVE_INFINITY;
        // Scans every entity in the level and keeps the nearest one that passes
        // targetConditions(). This runs only when there is no target or the target is dead.
        if (getTarget() == null || getTarget().m_21224_()) {
            for (Entity entity : EntityUtil.getAllEntities(level())) {
                if (entity instanceof LivingEntity livingEntity)
                    if (targetConditions(livingEntity) && distanceTo(livingEntity) < distance) {
                        setTarget(livingEntity);
                        distance = distanceTo(livingEntity);
                    }
            }
        }
    }

    public boolean targetConditions(LivingEntity entity) {
        // no targeting self
        if (entity == metapotentSelnonorProxy)
            return false;
        // no targeting creative
        if (entity instanceof Player player && (player.m_7500_() || player.m_5833_()))
            return false;
        // Rejects entities that are not in this level's entity list, such as those in another
        // level.
        if (!EntityUtil.getAllEntities(level()).contains(entity))
            return false;

        // allied
        if (getTeam() != null)
            return !isAlliedTo(entity);

        return true;
    }

    private void move() {
        // posO is set before moving, so the first packet carries equal positions and the second
        // carries the step just taken.
        posO = pos;
        PacketHandler.sendToClient(new S2CSyncMetapotentSelnonorPosition(pos.m_252839_(), posO.m_252839_(), id));

        if (!isNoGravity()) // gravity
            setDeltaMovement(deltaMovement.m_82549_(new Vec3(0, -0.1, 0)));

        // Horizontal and vertical steps are tested separately, both from the starting pos. A
        // blocked axis group is skipped whole, with no partial slide.
        Vec3 deltaMovementXZ = new Vec3(getDeltaMovement().f_82479_, 0, getDeltaMovement().f_82481_);
        Vec3 deltaMovementY = new Vec3(0.0, getDeltaMovement().f_82480_, 0.0);

        // horizontal collision
        Vec3 newPosXZ = this.pos.m_82549_(deltaMovementXZ);
        AABB newBoundingBoxXZ = this.boundingBox.m_82383_(newPosXZ.m_82546_(this.pos));

        boolean canMoveXZ = true;
        // For each block position the shifted box touches, a non-empty collision shape placed at
        // that block that meets the box blocks the step.
        for(BlockPos pos : BlockPos.m_121921_(newBoundingBoxXZ).map(BlockPos::m_7949_).toList()) {
            BlockState blockState = level().m_8055_(pos);
            VoxelShape collisionShape = blockState.m_60742_(level(), pos, CollisionContext.m_82749_());
            if (!collisionShape.m_83281_() && collisionShape.m_83216_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()).m_83215_().m_82381_(newBoundingBoxXZ)) {
                canMoveXZ = false;
                break;
            }
        }
        // vertical collision
        Vec3 newPosY = this.pos.m_82549_(deltaMovementY);
        AABB newBoundingBoxY = this.boundingBox.m_82383_(newPosY.m_82546_(this.pos));

        boolean canMoveY = true;
        for(BlockPos pos : BlockPos.m_121921_(newBoundingBoxY).map(BlockPos::m_7949_).toList()) {
            BlockState blockState = level().m_8055_(pos);
            VoxelShape collisionShape = blockState.m_60742_(level(), pos, CollisionContext.m_82749_());
            if (!collisionShape.m_83281_() && collisionShape.m_83216_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()).m_83215_().m_82381_(newBoundingBoxY)) {
                canMoveY = false;
                break;
            }
        }

        if (canMoveXZ)
            this.pos = newPosXZ;
        if (canMoveY)
            this.pos = this.pos.m_82549_(deltaMovementY);

        PacketHandler.sendToClient(new S2CSyncMetapotentSelnonorPosition(this.pos.m_252839_(), posO.m_252839_(), id));

        // Motion is scaled by 0.95 in air, or by 0.95 minus m_49958_() of the rounded block under
        // the feet. Example: a value of 0.6 leaves a factor of 0.35.
        setDeltaMovement(getDeltaMovement().m_82490_(0.95-(level().m_8055_(new BlockPos((int) Math.round(getPos().f_82479_), (int) Math.round(getPos().f_82480_ - 1), (int) Math.round(getPos().f_82481_))).m_60795_() ? 0 : level().m_8055_(new BlockPos((int) Math.round(getPos().f_82479_), (int) Math.round(getPos().f_82480_ - 1), (int) Math.round(getPos().f_82481_))).m_60734_().m_49958_())));

        // stay on the ground
        if (onGround()) {
            setDeltaMovement(getDeltaMovement().m_82542_(1, 0, 1));
        }
    }

    public boolean exists() {
        return MetapotentSelnonorLevel.metapotentSelnonorList.contains(this);
    }

    public void playLivingSound() {
        // Played at the boss's block position with the same very large volume as the spawn sounds
        // and a pitch of 0.9 to 1.1.
        level.m_5594_(null, blockPosition(), SoundEvents.f_11785_, SoundSource.NEUTRAL, 1000000000, MathsUtil.randFloat(0.9f, 1.1f));
    }
}
