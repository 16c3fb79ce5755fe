// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity;

import net.minecraft.network.syncher.*;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.*;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    private static final EntityDataAccessor<Byte> f_21340_ = SynchedEntityData.m_135353_(Mob.class, EntityDataSerializers.f_135027_);

    public final GoalSelector f_21345_;
    public final GoalSelector f_21346_;
    protected PathNavigation f_21344_;
    private LivingEntity f_21362_;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.f_21345_ = new GoalSelector();
        this.f_21346_ = new GoalSelector();
        this.f_21344_ = this.m_6037_(level);
        if (level != null && !level.m_5776_()) this.m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0D).m_22266_(Attributes.f_22282_);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(f_21340_, (byte) 0);
    }

    protected void m_8099_() {
    }

    protected PathNavigation m_6037_(Level level) {
        return new GroundPathNavigation(this, level);
    }

    public PathNavigation m_21573_() {
        return f_21344_;
    }

    public LivingEntity m_5448_() {
        return f_21362_;
    }

    public void m_6710_(LivingEntity target) {
        this.f_21362_ = target;
    }

    public void m_21557_(boolean noAi) {
        byte flags = this.f_19804_.m_135370_(f_21340_);
        this.f_19804_.m_135381_(f_21340_, noAi ? (byte) (flags | 1) : (byte) (flags & -2));
    }

    public boolean m_21525_() {
        return (this.f_19804_.m_135370_(f_21340_) & 1) != 0;
    }

    protected SoundEvent m_7515_() {
        return null;
    }

    @Override
    protected void m_6140_() {
        if (!this.m_21525_()) this.f_21344_.m_7638_();
    }

    @Override
    public void m_7023_(net.minecraft.world.phys.Vec3 input) {
        if (!this.m_21525_()) super.m_7023_(input);
    }
}
