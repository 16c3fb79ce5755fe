package selnonor.omnimobs.entities.base;

import selnonor.omnimobs.entities.anticheat.HealthManager;
import selnonor.omnimobs.util.ClassUtil;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

/**
 * Base of the bosses: health kept in HealthManager, damage rules, regeneration, a boss bar and
 * music.
 */
public abstract class BossEntity extends PathfinderMob {
    /**
     * Ticks left during which all damage is refused.
     */
    public int iFrames = 0;
    public final ServerBossEvent bossEvent;

    public BossEntity(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
        this.bossEvent = new ServerBossEvent(Component.m_237113_(this.bossBarName()), BossEvent.BossBarColor.WHITE, BossEvent.BossBarOverlay.PROGRESS);
    }

    public abstract SoundEvent getMusic();

    /**
     * The name of the texture omnimobs:textures/gui/<name>.png drawn as the boss bar.
     */
    public abstract String bossBarTexture();

    public String bossBarName() {
        return this.m_5446_().getString();
    }

    public int getIFrames() {
        return 10;
    }

    /**
     * Incoming damage is divided by this.
     */
    protected float getResistance() {
        return 1.0F;
    }

    /**
     * Damage below this (after resistance) is refused.
     */
    protected float getWeakDamageLimit() {
        return 0.0F;
    }

    public float getDamageCap() {
        return Float.POSITIVE_INFINITY;
    }

    protected int getHealTime() {
        return 20;
    }

    protected float getHealAmount() {
        return 1.0F;
    }

    /**
     * The part of any motion set that is dropped: 0.2 keeps 80%.
     */
    public double getSetDeltaMovementResistance() {
        return 0.0D;
    }

    public static boolean checkDespawnImmunity(Entity entity) {
        return entity instanceof BossEntity bossEntity && HealthManager._b(bossEntity);
    }

    @Override
    public float m_21223_() {
        return HealthManager._a(this);
    }

    @Override
    public void m_21153_(float health) {
        // Setters run from another mod's code, or on a client copy, are ignored.
        if (!ClassUtil.calledFromOtherMod() && !this.m_9236_().m_5776_()) HealthManager.setHealth(this, health);
    }

    @Override
    public void m_142687_(@NotNull Entity.RemovalReason reason) {
        // A living boss stays, whatever code asks for its removal.
        if (!checkDespawnImmunity(this)) super.m_142687_(reason);
    }

    @Override
    public boolean m_6469_(@NotNull DamageSource source, float amount) {
        if (this.iFrames > 0) return false;

        amount /= this.getResistance();
        if (amount < this.getWeakDamageLimit()) return false;
        amount = Math.min(amount, this.getDamageCap());

        this.iFrames = this.getIFrames();
        return super.m_6469_(source, amount);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.iFrames > 0) this.iFrames--;

        if (!this.m_9236_().m_5776_()) {
            if (HealthManager._b(this) && this.f_19797_ % this.getHealTime() == 0) {
                HealthManager.setHealth(this, HealthManager._a(this) + this.getHealAmount());
            }
            this.bossEvent.m_142711_(Mth.m_14036_(HealthManager._a(this) / this.m_21233_(), 0.0F, 1.0F));
        } else {
            BossMusic.playMusic(this);
        }
    }

    @Override
    public void m_20256_(@NotNull Vec3 movement) {
        super.m_20256_(movement.m_82490_(1.0D - this.getSetDeltaMovementResistance()));
    }

    @Override
    public void m_6457_(@NotNull ServerPlayer player) {
        super.m_6457_(player);
        this.bossEvent.m_6543_(player);
    }

    @Override
    public void m_6452_(@NotNull ServerPlayer player) {
        super.m_6452_(player);
        this.bossEvent.m_6539_(player);
    }
}
