/*
 * Forces damage, health changes, removal, movement and placement onto Minecraft entities by
 * writing their state directly rather than relying only on the usual setters, and spawns helper
 * effect entities. forceHurt is the main path: it handles shield blocking, reduces the amount for
 * armour, absorption and resistance in damageHealth, then pushes the result through
 * forceSetHealth. forceSetHealth escalates from the ordinary setter to raw synced data, reflective
 * field writes and reflective setter calls, stopping as soon as health reads back as wanted. Many
 * direct writes are mirrored to clients through PacketHandler packets. Reflective health targets
 * are cached per entity class, and the Selnonor hit counter lives in each entity's persistent
 * data.
 */
package selnonor.omnimobs.util;

import selnonor.omnimobs.entities.alarm.Alarm;
import selnonor.omnimobs.entities.anticheat.HealthManager;
import selnonor.omnimobs.entities.base.BossEntity;
import selnonor.omnimobs.entities.base.CameraShakeEntity;
import selnonor.omnimobs.entities.base.ExplosionRender;
import selnonor.omnimobs.entities.selnonor.Selnonor;
import selnonor.omnimobs.entities.metapotent_selnonor.MetapotentSelnonor;
import selnonor.omnimobs.entities.metapotent_selnonor.MetapotentSelnonorEntity;
import selnonor.omnimobs.init.EntityInit;
import selnonor.omnimobs.init.SoundInit;
import selnonor.omnimobs.network.PacketHandler;
import selnonor.omnimobs.network.S2CSyncDamageFlash;
import selnonor.omnimobs.network.S2CSyncDespawn;
import selnonor.omnimobs.network.S2CSyncPlayerSetDeltaMovement;
import selnonor.omnimobs.network.S2CSyncPutFloat;
import selnonor.omnimobs.network.S2CSyncSetFloatField;
import selnonor.omnimobs.network.S2CSyncSetPos;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.CombatRules;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.event.entity.living.ShieldBlockEvent;

import org.apache.commons.lang3.ObjectUtils;
import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

public class EntityUtil {
    /**
     * Synced float added onto health by the health-delta helpers; it is not final and has no
     * initialiser, so it must be assigned before setHealthDelta or addHealthDelta run.
     */
    public static EntityDataAccessor<Float> DATA_MODIFY_GET_HEALTH_DELTA;

    /**
     * Keys into each entity's persistent data: the Selnonor hit counter, the health snapshot and
     * the tick of that snapshot.
     */
    public static final String COUNTER_DATA = "omnimobs_counter_data";
    public static final String OLD_HEALTH_DATA = "omnimobs_health_data";
    public static final String OLD_TIME_DATA = "omnimobs_time_data";

    /**
     * Per-class reflection caches, filled once on the first forced health change for a class and
     * reused for every later instance of that class.
     */
    public static final HashMap<Class<?>, List<Field>> FIELD_CACHE = new HashMap<>();
    public static final HashMap<Class<?>, List<Method>> METHOD_CACHE = new HashMap<>();

    /**
     * Applies damageSource to entity bypassing the normal hurt pipeline, then runs hit feedback
     * itself. If health did not drop, it falls back to an ordinary hurt call with the possibly
     * shield-reduced amount.
     */
    public static void forceHurt(LivingEntity attacker, LivingEntity entity, ForceDamageSource damageSource) {
        float amount = damageSource.getAmount();
        boolean bypassCreative = damageSource.isBypassCreative();

        // Skips dead targets, and allies of a Mob attacker whose current target is a different
        // non-null entity.
        if (!entity.m_6084_() || (attacker.m_7307_(entity) && attacker instanceof Mob mob && mob.m_5448_() != null && mob.m_5448_() != entity)) return;

        float health = entity.m_21223_();
        // Boss health is read through HealthManager rather than the entity's own health, so the
        // snapshot and the later comparison use the same source.
        if (entity instanceof BossEntity bossEntity) health = HealthManager._a(bossEntity);

        // Shield handling is skipped for non-positive amounts and for MetapotentSelnonorEntity
        // attackers. The blocked part reduces amount, which feeds the anti-heal delta and the
        // fallback hurt call.
        if (amount > 0.0F && entity.m_21275_(entity.m_269291_().m_269333_(attacker)) && !(attacker instanceof MetapotentSelnonorEntity)) {
            ShieldBlockEvent shieldEvent = ForgeHooks.onShieldBlock(entity, entity.m_269291_().m_269333_(attacker), amount);
            if (!shieldEvent.isCanceled()) {
                if (shieldEvent.shieldTakesDamage()) entity.m_7909_(amount);
                amount = amount - shieldEvent.getBlockedDamage();

                entity.m_6728_(attacker);
                entity.m_9236_().m_5594_(null, entity.m_20183_(), SoundEvents.f_12346_, entity.m_5720_(), 1.0F, 0.8F + entity.m_9236_().f_46441_.m_188501_() * 0.4F);
            }
        }

        // Snapshot before damage. It is compared with health and absorption after damage to decide
        // whether the hit landed.
        float healthBefore = health + entity.m_6103_();
        // Alarm hitting Alarm uses the ordinary hurt call only, after shield handling but before
        // any forced damage.
        if (attacker instanceof Alarm && entity instanceof Alarm) {
            entity.m_6469_(entity.m_269291_().m_269333_(attacker), amount);
            return;
        }

        boolean applyDamage = true;
        // Players passing either check are spared. The exception is when bypassCreative is set,
        // the attacker is a MetapotentSelnonorEntity, and its inner target is this entity.
        if ((!bypassCreative || !(attacker instanceof MetapotentSelnonorEntity metapotentSelnonor) || metapotentSelnonor.metapotentSelnonor.getTarget() != entity) && entity instanceof Player player && (player.m_7500_() || player.m_5833_())) {
            applyDamage = false;
        }

        // Missing keys read as zero, so on the first hit the stored time is 0 and the check below
        // passes once the entity has lived more than 200 ticks.
        float oldHealth = entity.getPersistentData().m_128457_(OLD_HEALTH_DATA);
        int time = entity.getPersistentData().m_128451_(OLD_TIME_DATA);

        // Server-side Selnonor hits are sampled at most once per 200+ ticks; each sample stores
        // the current tick and health before comparing against the previous sample.
        if (applyDamage && !entity.m_9236_().m_5776_() && attacker instanceof Selnonor && Mth.m_14040_(time - entity.f_19797_) > 200) {
            entity.getPersistentData().m_128405_(OLD_TIME_DATA, entity.f_19797_);
            entity.getPersistentData().m_128350_(OLD_HEALTH_DATA, entity.m_21223_());

            // The previous health, max health and 1.0 go to MathsUtil.isNumberInPercentLow; when
            // it holds the counter rises, otherwise it decays in the else branch.
            if (MathsUtil.isNumberInPercentLow(entity.m_21223_(), oldHealth, entity.m_21233_(), 1.0)) {
                putFloatSynced(entity, COUNTER_DATA, entity.getPersistentData().m_128451_(COUNTER_DATA) + 1);

                // At ten counted samples the entity is removed, moved far away on both sides,
                // given a burst and sound, and the counter reset to zero.
                if (entity.getPersistentData().m_128451_(COUNTER_DATA) >= 10) {
                    forceRemove(entity, Entity.RemovalReason.DISCARDED);
                    forceSetPos(entity, new Vec3(1e9, 0, 0));

                    PacketHandler.sendToClient(new S2CSyncSetPos(entity.m_19879_(), 1e9, 0, 0));

                    if (entity.m_9236_() instanceof ServerLevel level) {
                        level.m_8767_(ParticleTypes.f_123810_, entity.m_20185_(), entity.m_20186_() + (entity.m_20206_() / 2F), entity.m_20189_(), 20, 0, 0, 0, 0.5);
                        level.m_5594_(null, entity.m_20183_(), SoundInit.ERASURE_BOOM.get(), SoundSource.NEUTRAL, 10000.0F, 0.5F);
                    }

                    putFloatSynced(entity, COUNTER_DATA, 0);
                }

                // Reaching exactly five plays a one-off burst and sound; the per-sample particles
                // below switch type once the counter passes five.
                if (entity.getPersistentData().m_128451_(COUNTER_DATA) == 5 && entity.m_9236_() instanceof ServerLevel level) {
                    level.m_8767_(ParticleTypes.f_123798_, entity.m_20185_(), entity.m_20186_() + (entity.m_20206_() / 2F), entity.m_20189_(), 20, 0, 0, 0, 0.5);
                    level.m_5594_(null, entity.m_20183_(), SoundEvents.f_12288_, SoundSource.NEUTRAL, 10000.0F, 0.5F);
                }

                if (entity.getPersistentData().m_128451_(COUNTER_DATA) <= 5) {
                    if (entity.m_9236_() instanceof ServerLevel level) {
                        level.m_8767_(ParticleTypes.f_123798_, entity.m_20185_(), entity.m_20186_() + entity.m_20206_(), entity.m_20189_(), 10, 0, 0, 0, 0.2);
                    }
                } else {
                    if (entity.m_9236_() instanceof ServerLevel level) {
                        level.m_8767_(ParticleTypes.f_123810_, entity.m_20185_(), entity.m_20186_() + entity.m_20206_(), entity.m_20189_(), 10, 0, 0, 0, 0.2);
                    }
                }
            } else {
                // Decays by one but never below a floor of 5 once the counter has reached 5, else
                // 0. Example: 7 becomes 6, 5 stays 5, 3 becomes 2, 0 stays 0.
                putFloatSynced(entity, COUNTER_DATA, Mth.m_14045_(entity.getPersistentData().m_128451_(COUNTER_DATA) - 1, entity.getPersistentData().m_128451_(COUNTER_DATA) >= 5 ? 5 : 0, Integer.MAX_VALUE));
            }
        }

        if (applyDamage) {
            damageHealth(entity, attacker, health, damageSource);
            // The anti-heal percentage turns the amount into a negative health delta; 50 with
            // amount 20 adds -10.
            if (damageSource.getAntiHealPercentage() != 0.0F) addHealthDelta(entity, -amount * (damageSource.getAntiHealPercentage() / 100));
        }

        health = entity.m_21223_();
        if (entity instanceof BossEntity bossEntity) health = HealthManager._a(bossEntity);

        // Health plus absorption is compared so that damage taken entirely by absorption still
        // counts as a landed hit.
        if (healthBefore > health + entity.m_6103_()) {
            if (!attacker.m_9236_().m_5776_()) PacketHandler.sendToClient(new S2CSyncDamageFlash(10, entity.m_19879_()));

            entity.m_6053_(10);
            entity.m_6703_(attacker); // Set last hurt by mob

            // Only non-allied attackers become the new target of a surviving Mob.
            if (!attacker.m_7307_(entity) && entity.m_6084_() && entity instanceof Mob targetMob) {
                targetMob.m_6710_(attacker); // Set target to attacker
            }

            playDamageSounds(entity);

            forceAttackKnockback(attacker, entity, damageSource.getKnockback(), damageSource.isForceKnockback());

            // If forced health is NaN or not above zero, a large generic hurt is issued so the
            // entity's own death handling runs.
            if (Float.isNaN(entity.m_21223_()) || entity.m_21223_() <= 0.0F) entity.m_6469_(entity.m_269291_().m_269264_(), 100);
        } else {
            // Clearing invulnerability ticks first lets the fallback hurt call apply even right
            // after another hit.
            entity.f_19802_ = 0;
            entity.m_6469_(entity.m_269291_().m_269333_(attacker), amount);
        }
    }

    // Health modification data

    public static void setHealthDelta(LivingEntity entity, float value) {
        // Writes through forceSetEntityData, so the value is stored and marked dirty even if the
        // normal set path would refuse it.
        forceSetEntityData(entity.m_20088_(), DATA_MODIFY_GET_HEALTH_DELTA, value);
    }

    public static void addHealthDelta(LivingEntity entity, float value) {
        // Read-modify-write of the current synced delta; not atomic across threads.
        setHealthDelta(entity, entity.m_20088_().m_135370_(DATA_MODIFY_GET_HEALTH_DELTA) + value);
    }

    // NBT

    public static void putFloatSynced(Entity entity, String dataValue, float value) {
        // Stores the value in the entity's persistent data and sends the same key and value to
        // clients so both sides agree.
        entity.getPersistentData().m_128350_(dataValue, value);
        PacketHandler.sendToClient(new S2CSyncPutFloat(entity.m_19879_(), dataValue, value));
    }

    // Entity list

    public static List<Entity> entityList(float radius, Level level, double x, double y, double z) {
        // Cube of half-side radius centred on the point; the null excluded entity means nothing is
        // filtered out.
        return level.m_45933_(null, new AABB(x - radius, y - radius, z - radius, x + radius, y + radius, z + radius));
    }

    public static List<Entity> getAllEntities(Level level) {
        List<Entity> entityList = new ArrayList<>();
        // Only a server level exposes its entity list here; on the client the result is always
        // empty.
        if (level instanceof ServerLevel serverLevel) serverLevel.m_8583_().forEach(entityList::add);

        return entityList;
    }

    /**
     * Pushes entity away from attacker with 0.4 times amount. dx and dz point from entity to
     * attacker, and forceKnockback subtracts that direction.
     */
    public static void forceAttackKnockback(LivingEntity attacker, LivingEntity entity, double amount, boolean force) {
        double dx = attacker.m_20185_() - entity.m_20185_();
        double dz = attacker.m_20189_() - entity.m_20189_();

        // Pick a random direction while the entities are too close together
        while (dx * dx + dz * dz < 1.0E-4) {
            dx = (Math.random() - Math.random()) * 0.01D;
            dz = (Math.random() - Math.random()) * 0.01D;
        }

        forceKnockback(entity, 0.4F * amount, dx, dz, force);
    }

    /**
     * x and z are the horizontal direction.
     */
    public static void forceKnockback(LivingEntity entity, double strength, double x, double z, boolean ignoreKnockbackResistance) {
        // Knockback resistance is clamped to 0..0.9, so at least 10% remains. Example: strength
        // 1.0 with resistance 0.5 gives 0.5.
        if (!ignoreKnockbackResistance) {
            strength *= 1.0D - Mth.m_14008_(entity.m_21133_(Attributes.f_22278_), 0.0D, 0.9D);
        }

        // Full resistance or a non-positive amount leaves movement untouched.
        if (strength <= 0) return;

        entity.f_19812_ = true;
        Vec3 velocity = entity.m_20184_();
        Vec3 push = new Vec3(x, 0, z).m_82541_().m_82490_(strength);
        // Horizontal velocity is halved, then the push is subtracted. Vertically a grounded entity
        // gains up to 0.4 in total (half its current y plus strength), while an airborne one keeps
        // its y velocity.
        forceSetDeltaMovement(entity, (velocity.f_82479_ / 2) - push.f_82479_, entity.m_20096_() ? Math.min(0.4D, (velocity.f_82480_ / 2) + strength) : velocity.f_82480_, (velocity.f_82481_ / 2) - push.f_82481_);
    }

    /**
     * Alive entities get a hurt sound; dead ones are put through their die routine with a generic
     * source and then play their death sound if they have one.
     */
    private static void playDamageSounds(LivingEntity entity) {
        if (entity.m_6084_()) {
            if (entity instanceof Player) {
                // Players get their hurt sound played through the level at their position with
                // their own source, volume and pitch; requireNonNull throws if no hurt sound is
                // returned.
                entity.m_9236_().m_5594_(null, entity.m_20183_(), Objects.requireNonNull(entity.m_7975_(entity.m_269291_().m_269264_())), entity.m_5720_(), entity.m_6121_(), entity.m_6100_());
            } else {
                entity.m_6677_(entity.m_269291_().m_269264_());
            }
        } else {
            try {
                // Failures inside die are printed and swallowed so the death sound below still
                // plays.
                entity.m_6667_(entity.m_269291_().m_269264_());
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            if (entity.m_5592_() != null) entity.m_216990_(entity.m_5592_());
        }
    }

    /**
     * Computes the health loss and writes getHealth minus it via forceSetHealth; getHealth is the
     * snapshot taken by forceHurt, which for bosses comes from HealthManager.
     */
    private static void damageHealth(LivingEntity entity, LivingEntity attacker, float getHealth, ForceDamageSource damageSource) {
        float value = damageSource.getAmount();

        // With armour bypassed, the full amount comes off health and absorption is left untouched.
        if (!damageSource.isBypassArmour()) {
            value = calculateDefence(entity, attacker, value);

            // Absorption soaks what it can and only the overflow reaches health. Example:
            // absorption 4, damage 10: -6, absorption set to 0, 0 - (-6) = 6 lost. With damage 3:
            // 1, absorption 1, 1 - 1 = 0 lost.
            value = entity.m_6103_() - value;
            entity.m_7911_(Mth.m_14036_(value, 0.0F, Float.POSITIVE_INFINITY));
            value = entity.m_6103_() - value;

            value = Mth.m_14154_(value);
        }

        forceSetHealth(entity, getHealth - value);
    }

    /**
     * Applies the entity's armour reduction for a mob-attack source from attacker, then the effect
     * and enchantment reduction below.
     */
    private static float calculateDefence(LivingEntity entity, LivingEntity attacker, float value) {
        DamageSource source = entity.m_269291_().m_269333_(attacker);

        return getDamageAfterMagicAbsorb(entity, source, entity.m_21161_(source, value));
    }

    /**
     * The first tag check returns the value unchanged; otherwise resistance effect, then
     * enchantment protection are applied, each unless the source carries its bypass tag.
     */
    private static float getDamageAfterMagicAbsorb(LivingEntity entity, DamageSource source, float value) {
        if (source.m_269533_(DamageTypeTags.f_268437_)) {
            return value;
        } else {
            if (entity.m_21023_(MobEffects.f_19606_) && !source.m_269533_(DamageTypeTags.f_268630_)) {
                // Resistance removes 5 parts in 25 per level, capped at four levels. Example:
                // amplifier 1 gives 10, remainder 15, so 10 damage becomes 6.
                int resistancePercent = Mth.m_14045_((entity.m_21124_(MobEffects.f_19606_).m_19564_() + 1), 0, 4) * 5;
                int scaleRemainder = 25 - resistancePercent;
                float original = value;
                value = Math.max(value * scaleRemainder / 25.0F, 0.0F);
                float absorbed = original - value;
                // The absorbed amount is recorded in tenths as a statistic, for the resisting
                // player or else for a player causing the damage.
                if (absorbed > 0.0F && absorbed < 3.4028235E37F) {
                    if (entity instanceof ServerPlayer serverPlayer) {
                        serverPlayer.m_6278_(Stats.f_12988_.m_12902_(Stats.f_12934_), Math.round(absorbed * 10.0F));
                    } else if (source.m_7639_() instanceof ServerPlayer serverPlayer) {
                        serverPlayer.m_6278_(Stats.f_12988_.m_12902_(Stats.f_12930_), Math.round(absorbed * 10.0F));
                    }
                }
            }

            if (value <= 0.0F) {
                return 0.0F;
            } else if (source.m_269533_(DamageTypeTags.f_268413_)) {
                return value;
            } else {
                // Protection level from the armour slots against this source; zero leaves the
                // value unchanged.
                int enchantLevel = EnchantmentHelper.m_44856_(entity.m_6168_(), source);
                if (enchantLevel > 0) {
                    value = CombatRules.m_19269_(value, enchantLevel);
                }

                return value;
            }
        }
    }

    // Force set health

    public static void forceSetHealth(LivingEntity entity, float value) {
        entity.m_21153_(value);
        // A plain setter that clamps or is overridden may not store the value, hence the
        // escalation.
        if (entity.m_21223_() == value) return;

        forceSetEntityData(entity.m_20088_(), LivingEntity.f_20961_, value); // Health data
        if (entity.m_21223_() == value) return;

        // Reached only while health still differs, so the scans below look for entries holding the
        // current health value.
        setAllSyncedHealthData(entity, value);
        setAllHealthFields(entity, value);
        runSetHealthMethods(entity, value);
    }

    /**
     * Rewrites every synced entry whose value equals current health, since an entity may mirror
     * health in extra synced data.
     */
    public static void setAllSyncedHealthData(LivingEntity entity, float value) {
        entity.m_20088_().f_135345_.forEach((key, dataItem) -> {
            EntityDataAccessor<?> entityDataAccessor = dataItem.m_135396_();
            try {
                // The unchecked cast itself never fails; a non-float entry throws
                // ClassCastException at the float unboxing below and is skipped.
                @SuppressWarnings("unchecked") EntityDataAccessor<Float> accessor = (EntityDataAccessor<Float>) entityDataAccessor;

                if ((float) entity.m_20088_().m_135370_(accessor) == entity.m_21223_()) {
                    forceSetEntityData(entity.m_20088_(), accessor, value);
                }
            } catch (ClassCastException ignored) {}
        });
    }

    /**
     * Sets a synced entry without the usual set path: the entity is notified, and the item and the
     * whole container are marked dirty so the next sync sends it. Equal values are a no-op.
     */
    public static <T> void forceSetEntityData(SynchedEntityData entityData, EntityDataAccessor<T> entityDataAccessor, T value) {
        SynchedEntityData.DataItem<T> dataItem = entityData.m_135379_(entityDataAccessor);
        if (ObjectUtils.notEqual(value, dataItem.m_135403_())) {
            dataItem.m_135397_(value);
            entityData.f_135344_.m_7350_(entityDataAccessor);
            dataItem.m_135401_(true);
            entityData.f_135348_ = true;
        }
    }

    /**
     * On the first call for a class, caches every declared field readable as a float that equals
     * current health; later calls write only the cached fields.
     */
    public static synchronized void setAllHealthFields(LivingEntity entity, float value) {
        if (!FIELD_CACHE.containsKey(entity.getClass())) {
            FIELD_CACHE.putIfAbsent(entity.getClass(), new ArrayList<>());
            for (Field field : ClassUtil.getAllDeclaredFields(entity.getClass())) {
                try {
                    field.setAccessible(true);
                    // getFloat widens other numeric fields, so a matching int field is cached too;
                    // writing a float into it then throws IllegalArgumentException, which is
                    // ignored.
                    if (field.getFloat(entity) == entity.m_21223_()) FIELD_CACHE.get(entity.getClass()).add(field);
                } catch (IllegalAccessException | IllegalArgumentException ignored) {}
            }
        }

        for (Field field : FIELD_CACHE.get(entity.getClass())) {
            try {
                field.setAccessible(true);
                field.setFloat(entity, value);
            } catch (IllegalAccessException | IllegalArgumentException ignored) {}
        }

        // Rendering threads skip the client packet.
        if (!Thread.currentThread().getName().contains("Render")) PacketHandler.sendToClient(new S2CSyncSetFloatField(value, entity.m_19879_()));
    }

    /**
     * Caches, per class, methods whose lower-cased name contains "set" and that
     * FormattingUtil.isHealth accepts, then calls each with the float value.
     */
    public static synchronized void runSetHealthMethods(LivingEntity entity, float value) {
        if (!METHOD_CACHE.containsKey(entity.getClass())) {
            METHOD_CACHE.putIfAbsent(entity.getClass(), new ArrayList<>());

            for (Method method : ClassUtil.getAllDeclaredMethods(entity.getClass())) {
                try {
                    method.setAccessible(true);

                    if (method.getName().toLowerCase().contains("set") && FormattingUtil.isHealth(method.getName())) {
                        METHOD_CACHE.get(entity.getClass()).add(method);
                    }
                } catch (IllegalArgumentException ignored) {}
            }
        }

        for (Method method : METHOD_CACHE.get(entity.getClass())) {
            try {
                method.setAccessible(true);
                // Methods not taking a single float fail with IllegalArgumentException and are
                // skipped; exceptions thrown inside a method are swallowed too.
                method.invoke(entity, value);
            } catch (InvocationTargetException | IllegalAccessException | IllegalArgumentException ignored) {}
        }
    }

    // Remove

    public static void forceSetRemoved(Entity entity, Entity.RemovalReason reason) {
        // An existing removal reason is kept; the reason is still passed on to the level callback.
        if (entity.f_146795_ == null) entity.f_146795_ = reason;

        entity.f_146801_.m_142472_(reason);

        // Passengers are dismounted and capabilities invalidated so nothing keeps referring to the
        // removed entity.
        entity.m_20197_().forEach(Entity::m_8127_);
        entity.invalidateCaps();
    }

    /**
     * Full removal: runs remove-like methods and leave-level handling, deletes the entity, then
     * tells clients to despawn it.
     */
    public static void forceRemove(Entity entity, Entity.RemovalReason reason) {
        forceRemoveNoPacket(entity, reason, true);
        PacketHandler.sendToClient(new S2CSyncDespawn(entity.m_19879_(), true));
    }

    /**
     * Skips remove methods and forceSetRemoved, and passes false both to deletion and to the
     * despawn packet.
     */
    public static void forceRemoveNoLeaveLevelCalls(Entity entity, Entity.RemovalReason reason) {
        forceRemoveNoPacket(entity, reason, false);
        PacketHandler.sendToClient(new S2CSyncDespawn(entity.m_19879_(), false));
    }

    public static void forceRemoveNoPacket(Entity entity, Entity.RemovalReason reason, boolean leaveLevelCalls) {
        if (leaveLevelCalls) {
            runRemoveMethods(entity);
            forceSetRemoved(entity, reason);
        }

        EntityRemovalUtil.deleteEntity(entity, entity.m_9236_(), leaveLevelCalls);
    }

    /**
     * Invokes with no arguments every declared method whose name contains "set" or "start" and
     * that FormattingUtil.isRemove accepts. Nothing is cached, so every call rescans the class.
     */
    public static void runRemoveMethods(Entity entity) {
        for (Method method : ClassUtil.getAllDeclaredMethods(entity.getClass())) {
            try {
                method.setAccessible(true);

                if ((method.getName().toLowerCase().contains("set") || method.getName().toLowerCase().contains("start")) && FormattingUtil.isRemove(method.getName())) {
                    method.invoke(entity);
                }
            } catch (InvocationTargetException | IllegalAccessException | IllegalArgumentException ignored) {}
        }
    }

    /**
     * Moves the entity by writing its position fields directly, keeping the cached block and chunk
     * positions consistent and notifying the level callback only when the position changed.
     */
    public static void forceSetPos(Entity entity, Vec3 position) {
        double x = position.f_82479_;
        double y = position.f_82480_;
        double z = position.f_82481_;

        if (entity.f_19825_.f_82479_ != x || entity.f_19825_.f_82480_ != y || entity.f_19825_.f_82481_ != z) {
            entity.f_19825_ = new Vec3(x, y, z);

            int blockX = Mth.m_14107_(x);
            int blockY = Mth.m_14107_(y);
            int blockZ = Mth.m_14107_(z);

            if (blockX != entity.f_19826_.m_123341_() || blockY != entity.f_19826_.m_123342_() || blockZ != entity.f_19826_.m_123343_()) {
                entity.f_19826_ = new BlockPos(blockX, blockY, blockZ);
                // Clearing the cached block state makes it be looked up again at the new block.
                entity.f_185934_ = null;
                // Chunk position is rebuilt only when the section coordinate changes. Example: x =
                // 15.9 to 16.1 moves from chunk 0 to 1.
                if (SectionPos.m_123171_(blockX) != entity.f_185933_.f_45578_ || SectionPos.m_123171_(blockZ) != entity.f_185933_.f_45579_) {
                    entity.f_185933_ = new ChunkPos(entity.f_19826_);
                }
            }

            entity.f_146801_.m_142044_();
        }

        // On the server, for an added and not-removed entity, the chunk holding the new position
        // is fetched. Example: x = -0.5 floors to -1, and -1 >> 4 is chunk -1.
        if (entity.isAddedToWorld() && !entity.m_9236_().f_46443_ && !entity.m_213877_()) entity.m_9236_().m_6325_((int)Math.floor(x) >> 4, (int)Math.floor(z) >> 4);

        // The bounding box is rebuilt even when the position did not change.
        entity.m_20011_(entity.m_142242_());
    }


    public static void forceSetDeltaMovement(Entity entity, Vec3 vec3) {
        // Writes the motion field directly. Players are synced to clients by packet when set on
        // the server, since their motion is applied on their own client.
        entity.f_19827_ = vec3;
        if (entity instanceof Player && !entity.m_9236_().m_5776_()) PacketHandler.sendToClient(new S2CSyncPlayerSetDeltaMovement(entity.m_19879_(), vec3.m_7096_(), vec3.m_7098_(), vec3.m_7094_()));
    }

    public static void forceSetDeltaMovement(Entity entity, double x, double y, double z) {
        forceSetDeltaMovement(entity, new Vec3(x, y, z));
    }

    // VFX

    public static void cameraShake(float intensity, double x, double y, double z, Level level) {
        // Spawns a camera-shake entity at the point with the given intensity in that level.
        CameraShakeEntity cameraShake = new CameraShakeEntity(EntityInit.CAMERA_SHAKE.get(), level, intensity);
        cameraShake.m_6027_(x, y, z);

        level.m_7967_(cameraShake);
    }

    public static double distanceToEntityWithHitboxes(Entity entity1, Entity entity2) {
        // Centre-to-centre distance minus half of each width; overlapping hitboxes give a negative
        // result. Example: 3.0 apart with widths 0.6 and 0.6 gives 2.4.
        return MathsUtil.distance(entity1.m_20185_(), entity1.m_20186_(), entity1.m_20189_(), entity2.m_20185_(), entity2.m_20186_(), entity2.m_20189_()) - entity1.m_20205_() / 2F - entity2.m_20205_() / 2F;
    }

    /**
     * Spawns an explosion render entity. Size, duration and billboard are set in synced data
     * before it is added; the timer starts equal to the duration.
     */
    public static void explosionVfx(float size, int time, Vec3 position, @Nullable Vec3 colour, Level level, boolean billboard) {
        ExplosionRender explosionRender = new ExplosionRender(EntityInit.EXPLOSION_RENDER.get(), level);
        explosionRender.m_20219_(position);
        explosionRender.m_20088_().m_135381_(ExplosionRender.DATA_SIZE, size);
        explosionRender.m_20088_().m_135381_(ExplosionRender.DATA_TIME, time);
        explosionRender.m_20088_().m_135381_(ExplosionRender.DATA_TIMER, time);

        // Without a colour the entity keeps whatever default its colour data has.
        if (colour != null) {
            explosionRender.m_20088_().m_135381_(ExplosionRender.DATA_COLOUR, new Vector3f((float) colour.f_82479_, (float) colour.f_82480_, (float) colour.f_82481_));
        }
        explosionRender.m_20088_().m_135381_(ExplosionRender.DATA_IS_BILLBOARD, billboard);

        level.m_7967_(explosionRender);
    }

    public static void explosionVfx(float size, int time, Vec3 position, @Nullable Vec3 colour, Level level) {
        explosionVfx(size, time, position, colour, level, false);
    }

    /**
     * Like explosionVfx, but the colour is MetapotentSelnonor.lightBlue scaled by 255 and isMeta
     * is set before the entity is added.
     */
    public static void metaExplosionVfx(float size, int time, Vec3 position, boolean billboard, Level level) {
        ExplosionRender explosionRender = new ExplosionRender(EntityInit.EXPLOSION_RENDER.get(), level);
        explosionRender.m_20219_(position);
        explosionRender.m_20088_().m_135381_(ExplosionRender.DATA_SIZE, size);
        explosionRender.m_20088_().m_135381_(ExplosionRender.DATA_TIME, time);
        explosionRender.m_20088_().m_135381_(ExplosionRender.DATA_TIMER, time);
        explosionRender.m_20088_().m_135381_(ExplosionRender.DATA_COLOUR, new Vector3f(MetapotentSelnonor.lightBlue[0] * 255.0F, MetapotentSelnonor.lightBlue[1] * 255.0F, MetapotentSelnonor.lightBlue[2] * 255.0F));
        explosionRender.m_20088_().m_135381_(ExplosionRender.DATA_IS_BILLBOARD, billboard);
        explosionRender.isMeta = true;

        level.m_7967_(explosionRender);
    }

    // Vanilla re-method helpers

    public static void addDeltaMovementWithKnockbackResistance(LivingEntity entity, Vec3 movement) {
        // Scales the added movement by the same clamped resistance as forceKnockback. Example:
        // resistance 1.0 keeps 0.1 of it.
        double scale = 1.0F - Mth.m_14008_(entity.m_21133_(Attributes.f_22278_), 0, 0.9);
        forceSetDeltaMovement(entity, entity.m_20184_().m_82549_(movement.m_82490_(scale)));
    }

    public static void addDeltaMovementWithKnockbackResistance(LivingEntity entity, double x, double y, double z) {
        addDeltaMovementWithKnockbackResistance(entity, new Vec3(x, y, z));
    }

    /**
     * Inserts the entity through the server level's entity manager without firing the add event,
     * then runs its added-to-world hook. Does nothing on a client level.
     */
    public static void forceAddEntity(Entity entity, Level level) {
        if (level instanceof ServerLevel serverLevel) {
            serverLevel.f_143244_.addNewEntityWithoutEvent(entity);
            entity.onAddedToWorld();
        }
    }
}
