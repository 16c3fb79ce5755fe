// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity;

import net.minecraft.network.syncher.*;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Mob extends LivingEntity {
    private static final EntityDataAccessor<Byte> f_21340_ = SynchedEntityData.m_135353_(Mob.class, EntityDataSerializers.f_135027_);

    public final GoalSelector f_21345_ = new GoalSelector(), f_21346_ = new GoalSelector();
    protected PathNavigation f_21344_;
    private LivingEntity f_21362_;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        f_21344_ = new PathNavigation(this, level);
        if (level != null && !level.m_5776_()) m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0D).m_22266_(Attributes.f_22282_);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        f_19804_.m_135372_(f_21340_, (byte) 0);
    }

    protected void m_8099_() {
    }

    public PathNavigation m_21573_() {
        return f_21344_;
    }

    public LivingEntity m_5448_() {
        return f_21362_;
    }

    public void m_6710_(LivingEntity target) {
        f_21362_ = target;
    }

    public void m_21557_(boolean noAi) {
        byte flags = f_19804_.m_135370_(f_21340_);
        f_19804_.m_135381_(f_21340_, (byte) (noAi ? flags | 1 : flags & -2));
    }

    protected SoundEvent m_7515_() {
        return null;
    }

    private boolean noAi() {
        return (f_19804_.m_135370_(f_21340_) & 1) != 0;
    }

    @Override
    protected void m_6140_() {
        // Only the navigation is stepped here, whereas Minecraft's server AI step also runs both
        // goal selectors and the move, look and jump controls, so goals added to f_21345_ or
        // f_21346_ never act.
        if (!noAi()) f_21344_.m_7638_();
    }

    @Override
    public void m_7023_(Vec3 input) {
        if (!noAi()) super.m_7023_(input);
    }
}
