// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.*;
import net.minecraft.sounds.*;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;

public abstract class LivingEntity extends Entity {
    public static final EntityDataAccessor<Float> f_20961_ = SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.f_135029_);

    private final AttributeSupplier f_20943_;
    private final Map<MobEffect, MobEffectInstance> f_20945_ = new HashMap<>();
    public int f_20916_, f_20917_, f_20919_;
    public float f_20883_, f_20884_, f_20885_, f_20886_;
    protected float f_20898_;
    private float f_20941_;
    public float f_20921_, f_20922_;
    public final WalkAnimationState f_267362_ = new WalkAnimationState();
    public boolean blocking;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = ForgeHooks.getAttributesView().get(type);
        f_20943_ = supplier != null ? supplier : (type == EntityType.f_20532_ ? Player.m_36340_() : m_21183_()).m_22265_();
        m_21153_(m_21233_());
        m_146922_((float) (Math.random() * 360.0D));
        f_20885_ = f_20883_ = m_146908_();
    }

    public static AttributeSupplier.Builder m_21183_() {
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_)
                .m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_);
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128350_("Health", m_21223_());
        tag.m_128344_("HurtTime", (byte) f_20916_);
        tag.m_128350_("AbsorptionAmount", m_6103_());
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        m_7911_(tag.m_128457_("AbsorptionAmount"));
        if (tag.m_128425_("Health", 99)) m_21153_(tag.m_128457_("Health"));
        f_20916_ = tag.m_128445_("HurtTime");
    }

    @Override
    protected void m_8097_() {
        f_19804_.m_135372_(f_20961_, 1.0F);
    }

    public float m_21223_() {
        return f_19804_.m_135370_(f_20961_);
    }

    public void m_21153_(float health) {
        f_19804_.m_135381_(f_20961_, Mth.m_14036_(health, 0.0F, m_21233_()));
    }

    public float m_21233_() {
        return (float) m_21133_(Attributes.f_22276_);
    }

    public boolean m_21224_() {
        return m_21223_() <= 0.0F;
    }

    @Override
    public boolean m_6084_() {
        return !m_213877_() && m_21223_() > 0.0F;
    }

    public float m_6103_() {
        return f_20941_;
    }

    public void m_7911_(float amount) {
        f_20941_ = Math.max(0.0F, amount);
    }

    public double m_21133_(Attribute attribute) {
        return attribute.m_6740_(f_20943_.m_22253_(attribute));
    }

    public Iterable<ItemStack> m_6168_() {
        return List.of();
    }

    public boolean m_7292_(MobEffectInstance effect) {
        f_20945_.put(effect.m_19544_(), effect);
        return true;
    }

    public boolean m_21195_(MobEffect effect) {
        return f_20945_.remove(effect) != null;
    }

    public boolean m_21023_(MobEffect effect) {
        return f_20945_.containsKey(effect);
    }

    public MobEffectInstance m_21124_(MobEffect effect) {
        return f_20945_.get(effect);
    }

    /**
     * Shorter than Minecraft's version, which also checks invulnerability, fires Forge events and
     * records the attacker.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().m_5776_() || m_21224_() || m_213877_()) return false;
        if (amount > 0.0F && m_21275_(source)) {
            m_7909_(amount);
            if (source.m_7640_() instanceof LivingEntity attacker) m_6728_(attacker);
            return false;
        }
        boolean fresh = f_19802_ <= 10 || source.m_269533_(DamageTypeTags.f_268738_);
        if (fresh) {
            f_19802_ = 20;
            m_6475_(source, amount);
            f_20916_ = f_20917_ = 10;
        } else {
            if (amount <= f_20898_) return false;
            m_6475_(source, amount - f_20898_);
        }
        f_20898_ = amount;
        Entity cause = source.m_7639_();
        if (fresh && cause != null) {
            double dx = cause.m_20185_() - m_20185_(), dz = cause.m_20189_() - m_20189_();
            if (dx * dx + dz * dz > 1.0E-4D) m_147240_(0.4D, dx, dz);
        }
        if (m_21224_()) {
            SoundEvent death = m_5592_();
            if (death != null) m_5496_(death, m_6121_(), m_6100_());
            m_6667_(source);
        } else if (fresh) {
            m_6677_(source);
        }
        return true;
    }

    /**
     * Minecraft also fires Forge hurt and damage events and records the hit in the combat tracker;
     * neither happens here.
     */
    protected void m_6475_(DamageSource source, float amount) {
        amount = m_6515_(source, m_21161_(source, amount));
        float absorbed = Math.min(amount, m_6103_());
        m_7911_(m_6103_() - absorbed);
        amount -= absorbed;
        if (amount != 0.0F) m_21153_(m_21223_() - amount);
    }

    /**
     * Worn armor loses no durability here, unlike Minecraft.
     */
    public float m_21161_(DamageSource source, float amount) {
        if (source.m_269533_(DamageTypeTags.f_268490_)) return amount;
        return CombatRules.m_19272_(amount, Mth.m_14107_(m_21133_(Attributes.f_22284_)), (float) m_21133_(Attributes.f_22285_));
    }

    protected float m_6515_(DamageSource source, float amount) {
        if (source.m_269533_(DamageTypeTags.f_268437_)) return amount;
        if (m_21023_(MobEffects.f_19606_) && !source.m_269533_(DamageTypeTags.f_268630_)) {
            int level = m_21124_(MobEffects.f_19606_).m_19564_() + 1;
            amount = Math.max(amount * (25 - level * 5) / 25.0F, 0.0F);
        }
        if (amount <= 0.0F) return 0.0F;
        if (source.m_269533_(DamageTypeTags.f_268413_)) return amount;
        int protection = EnchantmentHelper.m_44856_(m_6168_(), source);
        return protection > 0 ? CombatRules.m_19269_(amount, protection) : amount;
    }

    /**
     * Blocking is a plain field here, not taken from a raised shield, and the facing test uses
     * body yaw and pitch, where Minecraft uses head yaw alone.
     */
    public boolean m_21275_(DamageSource source) {
        if (!blocking || source.m_269533_(DamageTypeTags.f_268524_) || source.m_7640_() == null) return false;
        Vec3 towards = source.m_7640_().m_20182_().m_82546_(m_20182_());
        Vec3 look = m_20154_();
        return towards.f_82479_ * look.f_82479_ + towards.f_82481_ * look.f_82481_ > 0.0D;
    }

    public void m_7909_(float amount) {
    }

    public void m_6728_(LivingEntity attacker) {
        attacker.m_147240_(0.5D, attacker.m_20185_() - m_20185_(), attacker.m_20189_() - m_20189_());
    }

    /**
     * No Forge knockback event is fired, so listeners cannot change or cancel the push.
     */
    public void m_147240_(double strength, double x, double z) {
        strength *= 1.0D - m_21133_(Attributes.f_22278_);
        if (strength <= 0.0D) return;
        f_19812_ = true;
        Vec3 motion = m_20184_();
        Vec3 push = new Vec3(x, 0.0D, z).m_82541_().m_82490_(strength);
        m_20334_(motion.f_82479_ / 2.0D - push.f_82479_, m_20096_() ? Math.min(0.4D, motion.f_82480_ / 2.0D + strength) : motion.f_82480_, motion.f_82481_ / 2.0D - push.f_82481_);
    }

    public void m_6053_(float yaw) {
        f_20916_ = f_20917_ = 10;
    }

    public void m_6703_(LivingEntity mob) {
    }

    public void m_6667_(DamageSource source) {
    }

    /**
     * Minecraft's base living entity only records the target and returns false; here
     * attack-attribute damage is dealt as a mob attack.
     */
    public boolean m_7327_(Entity target) {
        float damage = f_20943_.values().containsKey(Attributes.f_22281_) ? (float) m_21133_(Attributes.f_22281_) : 0.0F;
        return target.m_6469_(m_269291_().m_269333_(this), damage);
    }

    public void m_6677_(DamageSource source) {
        SoundEvent sound = m_7975_(source);
        if (sound != null) m_5496_(sound, m_6121_(), m_6100_());
    }

    public SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.GENERIC_HURT;
    }

    public SoundEvent m_5592_() {
        return SoundEvents.GENERIC_DEATH;
    }

    public float m_6121_() {
        return 1.0F;
    }

    public float m_6100_() {
        return (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.2F + 1.0F;
    }

    public float m_21324_(float partialTick) {
        return Mth.m_14179_(partialTick, f_20921_, f_20922_);
    }

    public boolean m_6162_() {
        return false;
    }

    public Direction m_21259_() {
        return null;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!m_9236_().m_5776_()) {
            if (!m_21224_()) m_6140_();
            m_7023_(Vec3.f_82478_);
        }
        f_20884_ = f_20883_;
        f_20886_ = f_20885_;
        // Body and head snap to the yaw each tick; Minecraft turns the body gradually.
        f_20883_ = f_20885_ = m_146908_();
        double dx = m_20185_() - f_19854_, dz = m_20189_() - f_19856_;
        f_267362_.m_267566_(Math.min((float) Math.sqrt(dx * dx + dz * dz) * 4.0F, 1.0F), 0.4F);
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        if (f_20916_ > 0) f_20916_--;
        if (f_19802_ > 0) f_19802_--;
        // Effects only count down; Minecraft also runs each effect's tick action.
        f_20945_.values().removeIf(effect -> !effect.tickDown());
        if (m_21224_() && ++f_20919_ >= 20 && !m_9236_().m_5776_() && !m_213877_()) m_142687_(RemovalReason.KILLED);
    }

    protected void m_6140_() {
    }

    /**
     * Input is ignored and ground friction is fixed at 0.546, Minecraft's 0.6 × 0.91 for ordinary
     * blocks; Minecraft reads the friction of the block below and applies the input.
     */
    public void m_7023_(Vec3 input) {
        m_6478_(MoverType.SELF, m_20184_());
        float friction = m_20096_() ? 0.546F : 0.91F;
        Vec3 motion = m_20184_();
        m_20334_(motion.f_82479_ * friction, (motion.f_82480_ - 0.08D) * 0.98D, motion.f_82481_ * friction);
    }
}
