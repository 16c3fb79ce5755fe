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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;

public abstract class LivingEntity extends Entity {
    public static final EntityDataAccessor<Float> f_20961_ = SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.f_135029_);

    private final AttributeMap f_20943_;
    private final Map<MobEffect, MobEffectInstance> f_20945_ = new HashMap<>();
    public int f_20916_;
    public int f_20917_;
    public int f_20919_;
    public float f_20883_;
    public float f_20884_;
    public float f_20885_;
    public float f_20886_;
    protected boolean f_20890_;
    protected float f_20898_;
    private LivingEntity f_20949_;
    private float f_20941_;
    public float f_20921_;
    public float f_20922_;
    public final WalkAnimationState f_267362_ = new WalkAnimationState();
    public boolean blocking;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = ForgeHooks.getAttributesView().get(type);
        if (supplier == null) supplier = type == EntityType.f_20532_ ? net.minecraft.world.entity.player.Player.m_36340_().m_22265_() : m_21183_().m_22265_();
        this.f_20943_ = new AttributeMap(supplier);
        this.m_21153_(this.m_21233_());
        this.m_146922_((float) (Math.random() * 360.0D));
        this.f_20885_ = this.m_146908_();
        this.f_20883_ = this.m_146908_();
    }

    public static AttributeSupplier.Builder m_21183_() {
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_)
                .m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_);
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128350_("Health", this.m_21223_());
        tag.m_128344_("HurtTime", (byte) this.f_20916_);
        tag.m_128350_("AbsorptionAmount", this.m_6103_());
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        this.m_7911_(tag.m_128457_("AbsorptionAmount"));
        if (tag.m_128425_("Health", 99)) this.m_21153_(tag.m_128457_("Health"));
        this.f_20916_ = tag.m_128445_("HurtTime");
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(f_20961_, 1.0F);
    }

    public float m_21223_() {
        return this.f_19804_.m_135370_(f_20961_);
    }

    public void m_21153_(float health) {
        this.f_19804_.m_135381_(f_20961_, Mth.m_14036_(health, 0.0F, this.m_21233_()));
    }

    public float m_21233_() {
        return (float) this.m_21133_(Attributes.f_22276_);
    }

    public boolean m_21224_() {
        return this.m_21223_() <= 0.0F;
    }

    @Override
    public boolean m_6084_() {
        return !this.m_213877_() && this.m_21223_() > 0.0F;
    }

    public float m_6103_() {
        return f_20941_;
    }

    public void m_7911_(float amount) {
        this.f_20941_ = Math.max(0.0F, amount);
    }

    public double m_21133_(Attribute attribute) {
        return f_20943_.m_22181_(attribute);
    }

    public int m_21230_() {
        return Mth.m_14107_(this.m_21133_(Attributes.f_22284_));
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

    public boolean m_6469_(DamageSource source, float amount) {
        if (this.m_9236_().m_5776_() || this.m_21224_() || this.m_213877_()) return false;
        if (amount > 0.0F && this.m_21275_(source)) {
            this.m_7909_(amount);
            if (source.m_7640_() instanceof LivingEntity attacker) this.m_6728_(attacker);
            return false;
        }
        boolean fresh = true;
        if ((float) this.f_19802_ > 10.0F && !source.m_269533_(DamageTypeTags.f_268738_)) {
            if (amount <= this.f_20898_) return false;
            this.m_6475_(source, amount - this.f_20898_);
            this.f_20898_ = amount;
            fresh = false;
        } else {
            this.f_20898_ = amount;
            this.f_19802_ = 20;
            this.m_6475_(source, amount);
            this.f_20917_ = 10;
            this.f_20916_ = this.f_20917_;
        }
        if (source.m_7639_() instanceof LivingEntity attacker) this.m_6703_(attacker);
        if (fresh && source.m_7639_() != null) {
            double dx = source.m_7639_().m_20185_() - this.m_20185_();
            double dz = source.m_7639_().m_20189_() - this.m_20189_();
            if (dx * dx + dz * dz > 1.0E-4D) this.m_147240_(0.4D, dx, dz);
        }
        if (this.m_21224_()) {
            SoundEvent death = this.m_5592_();
            if (death != null) this.m_5496_(death, this.m_6121_(), this.m_6100_());
            this.m_6667_(source);
        } else if (fresh) {
            this.m_6677_(source);
        }
        return true;
    }

    protected void m_6475_(DamageSource source, float amount) {
        amount = this.m_21161_(source, amount);
        amount = this.m_6515_(source, amount);
        float absorbed = Math.min(amount, this.m_6103_());
        this.m_7911_(this.m_6103_() - absorbed);
        amount -= absorbed;
        if (amount != 0.0F) this.m_21153_(this.m_21223_() - amount);
    }

    public float m_21161_(DamageSource source, float amount) {
        if (source.m_269533_(DamageTypeTags.f_268490_)) return amount;
        return CombatRules.m_19272_(amount, (float) this.m_21230_(), (float) this.m_21133_(Attributes.f_22285_));
    }

    protected float m_6515_(DamageSource source, float amount) {
        if (source.m_269533_(DamageTypeTags.f_268437_)) return amount;
        if (this.m_21023_(MobEffects.f_19606_) && !source.m_269533_(DamageTypeTags.f_268630_)) {
            int level = this.m_21124_(MobEffects.f_19606_).m_19564_() + 1;
            amount = Math.max(amount * (25 - level * 5) / 25.0F, 0.0F);
        }
        if (amount <= 0.0F) return 0.0F;
        if (source.m_269533_(DamageTypeTags.f_268413_)) return amount;
        int protection = EnchantmentHelper.m_44856_(this.m_6168_(), source);
        return protection > 0 ? CombatRules.m_19269_(amount, (float) protection) : amount;
    }

    public boolean m_21254_() {
        return blocking;
    }

    public boolean m_21275_(DamageSource source) {
        if (!this.m_21254_() || source.m_269533_(DamageTypeTags.f_268524_) || source.m_7640_() == null) return false;
        Vec3 towards = source.m_7640_().m_20182_().m_82546_(this.m_20182_());
        Vec3 look = this.m_20154_();
        return towards.f_82479_ * look.f_82479_ + towards.f_82481_ * look.f_82481_ > 0.0D;
    }

    public void m_7909_(float amount) {
    }

    public void m_6728_(LivingEntity attacker) {
        attacker.m_147240_(0.5D, attacker.m_20185_() - this.m_20185_(), attacker.m_20189_() - this.m_20189_());
    }

    public void m_147240_(double strength, double x, double z) {
        strength *= 1.0D - this.m_21133_(Attributes.f_22278_);
        if (strength <= 0.0D) return;
        this.f_19812_ = true;
        Vec3 motion = this.m_20184_();
        Vec3 push = new Vec3(x, 0.0D, z).m_82541_().m_82490_(strength);
        this.m_20334_(motion.f_82479_ / 2.0D - push.f_82479_, this.m_20096_() ? Math.min(0.4D, motion.f_82480_ / 2.0D + strength) : motion.f_82480_, motion.f_82481_ / 2.0D - push.f_82481_);
    }

    public void m_6053_(float yaw) {
        this.f_20917_ = 10;
        this.f_20916_ = this.f_20917_;
    }

    public void m_6703_(LivingEntity mob) {
        this.f_20949_ = mob;
    }

    public LivingEntity m_21188_() {
        return f_20949_;
    }

    public void m_6667_(DamageSource source) {
        if (!this.m_213877_() && !this.f_20890_) this.f_20890_ = true;
    }

    protected void m_6153_() {
        ++this.f_20919_;
        if (this.f_20919_ >= 20 && !this.m_9236_().m_5776_() && !this.m_213877_()) this.m_142687_(RemovalReason.KILLED);
    }

    public boolean m_7327_(Entity target) {
        float damage = this.f_20943_.m_22171_(Attributes.f_22281_) ? (float) this.m_21133_(Attributes.f_22281_) : 0.0F;
        return target.m_6469_(this.m_269291_().m_269333_(this), damage);
    }

    public void m_6677_(DamageSource source) {
        SoundEvent sound = this.m_7975_(source);
        if (sound != null) this.m_5496_(sound, this.m_6121_(), this.m_6100_());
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
        return (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F;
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
        this.m_8107_();
        this.f_20884_ = this.f_20883_;
        this.f_20886_ = this.f_20885_;
        this.f_20883_ = this.m_146908_();
        this.f_20885_ = this.m_146908_();
        double dx = this.m_20185_() - this.f_19854_;
        double dz = this.m_20189_() - this.f_19856_;
        this.f_267362_.m_267566_(Math.min((float) Math.sqrt(dx * dx + dz * dz) * 4.0F, 1.0F), 0.4F);
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        if (this.f_20916_ > 0) --this.f_20916_;
        if (this.f_19802_ > 0) --this.f_19802_;
        f_20945_.values().removeIf(effect -> !effect.tickDown());
        if (this.m_21224_()) this.m_6153_();
    }

    public void m_8107_() {
        if (this.m_9236_().m_5776_()) return;
        if (!this.m_21224_()) this.m_6140_();
        this.m_7023_(Vec3.f_82478_);
    }

    protected void m_6140_() {
    }

    public void m_7023_(Vec3 input) {
        this.m_6478_(MoverType.SELF, this.m_20184_());
        float friction = this.m_20096_() ? 0.546F : 0.91F;
        Vec3 motion = this.m_20184_();
        this.m_20334_(motion.f_82479_ * friction, (motion.f_82480_ - 0.08D) * 0.98D, motion.f_82481_ * friction);
    }
}
