// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity;

import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.entity.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.scores.Team;

public abstract class Entity implements EntityAccess {
    protected static final AtomicInteger f_19843_ = new AtomicInteger();
    private static final DamageSources DAMAGE_SOURCES = new DamageSources();
    protected static final EntityDataAccessor<Byte> f_19805_ = SynchedEntityData.m_135353_(Entity.class, EntityDataSerializers.f_135027_);
    protected static final EntityDataAccessor<Pose> f_19806_ = SynchedEntityData.m_135353_(Entity.class, EntityDataSerializers.f_135045_);

    private final EntityType<?> f_19847_;
    private int f_19848_ = f_19843_.incrementAndGet();
    private Entity f_19824_;
    private Level f_19853_;
    public double f_19854_, f_19855_, f_19856_;
    public Vec3 f_19825_ = Vec3.f_82478_;
    public BlockPos f_19826_ = BlockPos.f_121853_;
    public ChunkPos f_185933_ = new ChunkPos(0, 0);
    public Vec3 f_19827_ = Vec3.f_82478_;
    private float f_19857_, f_19858_;
    public float f_19859_, f_19860_;
    private AABB f_19828_ = new AABB(0, 0, 0, 0, 0, 0);
    private boolean f_19861_;
    public boolean f_19862_, f_19863_;
    public Entity.RemovalReason f_146795_;
    public float f_19787_;
    private float f_19829_ = 1.0F;
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    public int f_19797_;
    private int f_19831_;
    public int f_19802_;
    protected final SynchedEntityData f_19804_ = new SynchedEntityData(this);
    public EntityInLevelCallback f_146801_ = EntityInLevelCallback.f_156799_;
    public boolean f_19811_, f_19812_;
    protected UUID f_19820_ = UUID.randomUUID();
    private EntityDimensions f_19815_;
    private float f_19816_;
    public BlockState f_185934_;
    private CompoundTag persistentData;
    private boolean isAddedToWorld;

    public Entity(EntityType<?> type, Level level) {
        f_19847_ = type;
        f_19853_ = level;
        f_19815_ = type.m_20680_();
        f_19804_.m_135372_(f_19805_, (byte) 0);
        f_19804_.m_135372_(f_19806_, Pose.STANDING);
        m_8097_();
        m_6034_(0.0D, 0.0D, 0.0D);
        f_19816_ = f_19815_.f_20378_ * 0.85F;
    }

    public EntityType<?> m_6095_() {
        return f_19847_;
    }

    @Override
    public int m_19879_() {
        return f_19848_;
    }

    public void m_20234_(int id) {
        f_19848_ = id;
    }

    @Override
    public UUID m_20148_() {
        return f_19820_;
    }

    public void m_20084_(UUID uuid) {
        f_19820_ = uuid;
    }

    public String m_6302_() {
        return f_19820_.toString();
    }

    public Component m_7755_() {
        return f_19847_.m_20676_();
    }

    /**
     * Custom names are not supported; Minecraft returns the custom name when one is set.
     */
    public Component m_5446_() {
        return m_7755_();
    }

    public Level m_9236_() {
        return f_19853_;
    }

    /**
     * One static set is shared by all entities; Minecraft takes the damage sources from the
     * entity's level.
     */
    public DamageSources m_269291_() {
        return DAMAGE_SOURCES;
    }

    public SynchedEntityData m_20088_() {
        return f_19804_;
    }

    protected abstract void m_8097_();

    public void m_7350_(EntityDataAccessor<?> accessor) {
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Entity e && e.f_19848_ == f_19848_;
    }

    @Override
    public int hashCode() {
        return f_19848_;
    }

    public final void m_146870_() {
        m_142687_(RemovalReason.DISCARDED);
    }

    public void m_142687_(RemovalReason reason) {
        m_142467_(reason);
        invalidateCaps();
    }

    public void m_142467_(RemovalReason reason) {
        if (f_146795_ == null) f_146795_ = reason;
        m_8127_();
        f_146801_.m_142472_(reason);
    }

    public boolean m_213877_() {
        return f_146795_ != null;
    }

    public boolean m_6084_() {
        return !m_213877_();
    }

    public void m_142036_() {
    }

    @Override
    public void m_141960_(EntityInLevelCallback callback) {
        f_146801_ = callback;
    }

    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    public final boolean isAddedToWorld() {
        return isAddedToWorld;
    }

    public void onAddedToWorld() {
        isAddedToWorld = true;
    }

    public void onRemovedFromWorld() {
        isAddedToWorld = false;
    }

    public void invalidateCaps() {
    }

    public boolean shouldRiderSit() {
        return true;
    }

    public void m_6034_(double x, double y, double z) {
        if (f_19825_.f_82479_ != x || f_19825_.f_82480_ != y || f_19825_.f_82481_ != z) {
            f_19825_ = new Vec3(x, y, z);
            int bx = Mth.m_14107_(x), by = Mth.m_14107_(y), bz = Mth.m_14107_(z);
            if (bx != f_19826_.m_123341_() || by != f_19826_.m_123342_() || bz != f_19826_.m_123343_()) {
                f_19826_ = new BlockPos(bx, by, bz);
                f_185934_ = null;
                if (SectionPos.m_123171_(bx) != f_185933_.f_45578_ || SectionPos.m_123171_(bz) != f_185933_.f_45579_) f_185933_ = new ChunkPos(f_19826_);
            }
            f_146801_.m_142044_();
        }
        f_19828_ = m_142242_();
    }

    public AABB m_142242_() {
        return f_19815_.m_20393_(f_19825_);
    }

    @Override
    public final AABB m_20191_() {
        return f_19828_;
    }

    public final void m_20011_(AABB box) {
        f_19828_ = box;
    }

    public void m_20219_(Vec3 pos) {
        m_6027_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    public void m_6027_(double x, double y, double z) {
        m_7678_(x, y, z, f_19857_, f_19858_);
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_146922_(yRot);
        m_146926_(xRot);
        m_6034_(x, y, z);
        m_146867_();
    }

    public void m_6021_(double x, double y, double z) {
        m_6027_(x, y, z);
    }

    public final void m_146867_() {
        f_19854_ = f_19825_.f_82479_;
        f_19855_ = f_19825_.f_82480_;
        f_19856_ = f_19825_.f_82481_;
        f_19859_ = f_19857_;
        f_19860_ = f_19858_;
    }

    public final Vec3 m_20182_() {
        return f_19825_;
    }

    @Override
    public BlockPos m_20183_() {
        return f_19826_;
    }

    public final double m_20185_() {
        return f_19825_.f_82479_;
    }

    public final double m_20186_() {
        return f_19825_.f_82480_;
    }

    public final double m_20189_() {
        return f_19825_.f_82481_;
    }

    public final Vec3 m_20318_(float partialTick) {
        return new Vec3(Mth.m_14139_(partialTick, f_19854_, m_20185_()), Mth.m_14139_(partialTick, f_19855_, m_20186_()), Mth.m_14139_(partialTick, f_19856_, m_20189_()));
    }

    public float m_20270_(Entity other) {
        return (float) f_19825_.m_82554_(other.f_19825_);
    }

    public float m_20205_() {
        return f_19815_.f_20377_;
    }

    public float m_20206_() {
        return f_19815_.f_20378_;
    }

    /**
     * Ignores the pose and returns the value fixed at construction; Minecraft computes eye height
     * for the given pose.
     */
    public final float m_20236_(Pose pose) {
        return f_19816_;
    }

    public final float m_20192_() {
        return f_19816_;
    }

    public boolean m_6000_(double x, double y, double z) {
        double size = (f_19828_.m_82362_() + f_19828_.m_82376_() + f_19828_.m_82385_()) / 3.0D;
        if (Double.isNaN(size)) size = 1.0D;
        size *= 64.0D;
        return f_19825_.m_82531_(x, y, z) < size * size;
    }

    public Vec3 m_20184_() {
        return f_19827_;
    }

    public void m_20256_(Vec3 motion) {
        f_19827_ = motion;
    }

    public void m_20334_(double x, double y, double z) {
        m_20256_(new Vec3(x, y, z));
    }

    public void m_246865_(Vec3 motion) {
        m_20256_(m_20184_().m_82549_(motion));
    }

    public boolean m_20096_() {
        return f_19861_;
    }

    public void m_6853_(boolean onGround) {
        f_19861_ = onGround;
    }

    /**
     * Simplified collision: any non-air block counts as a full cube, a falling entity lands on the
     * highest solid top in its path, rising motion is cancelled outright on contact, and a blocked
     * horizontal move cancels both x and z; Minecraft resolves each axis against block shapes and
     * can step up.
     */
    public void m_6478_(MoverType type, Vec3 motion) {
        double dx = motion.f_82479_, dy = motion.f_82480_, dz = motion.f_82481_;
        AABB box = f_19828_.m_82406_(1.0E-7D);
        if (dy != 0.0D) {
            AABB moved = box.m_82386_(0.0D, dy, 0.0D);
            if (dy < 0.0D) {
                double top = highestSolidTop(moved);
                if (top != Double.NEGATIVE_INFINITY) dy = Math.min(0.0D, top - m_20186_());
            } else if (collides(moved)) dy = 0.0D;
            box = box.m_82386_(0.0D, dy, 0.0D);
        }
        if ((dx != 0.0D || dz != 0.0D) && collides(box.m_82386_(dx, 0.0D, dz))) dx = dz = 0.0D;
        m_6034_(m_20185_() + dx, m_20186_() + dy, m_20189_() + dz);
        f_19862_ = dx != motion.f_82479_ || dz != motion.f_82481_;
        f_19863_ = dy != motion.f_82480_;
        m_6853_(f_19863_ && motion.f_82480_ < 0.0D);
        Vec3 now = m_20184_();
        if (f_19862_ || f_19863_) f_19827_ = new Vec3(f_19862_ ? 0.0D : now.f_82479_, f_19863_ ? 0.0D : now.f_82480_, f_19862_ ? 0.0D : now.f_82481_);
        if (m_20096_() && (dx != 0.0D || dz != 0.0D)) {
            f_19787_ += (float) Math.sqrt(dx * dx + dz * dz) * 0.6F;
            if (f_19787_ > f_19829_) {
                f_19829_ = (int) f_19787_ + 1;
                BlockPos below = BlockPos.m_274561_(m_20185_(), m_20186_() - 0.2D, m_20189_());
                m_7355_(below, f_19853_.m_8055_(below));
            }
        }
    }

    private boolean collides(AABB box) {
        return BlockPos.m_121921_(box).anyMatch(pos -> !f_19853_.m_8055_(pos).m_60795_());
    }

    private double highestSolidTop(AABB box) {
        return BlockPos.m_121921_(box).filter(pos -> !f_19853_.m_8055_(pos).m_60795_()).mapToDouble(pos -> pos.m_123342_() + 1.0D).max().orElse(Double.NEGATIVE_INFINITY);
    }

    public float m_146908_() {
        return f_19857_;
    }

    /**
     * Minecraft rejects non-finite angles here and in m_146926_; this stub stores any value.
     */
    public void m_146922_(float yRot) {
        f_19857_ = yRot;
    }

    public float m_146909_() {
        return f_19858_;
    }

    public void m_146926_(float xRot) {
        f_19858_ = xRot;
    }

    public Vec3 m_20154_() {
        float pitch = m_146909_() * Mth.f_144833_;
        float yaw = -m_146908_() * Mth.f_144833_;
        float cosPitch = Mth.m_14089_(pitch);
        return new Vec3(Mth.m_14031_(yaw) * cosPitch, -Mth.m_14031_(pitch), Mth.m_14089_(yaw) * cosPitch);
    }

    public void m_7618_(EntityAnchorArgument.Anchor anchor, Vec3 target) {
        Vec3 d = target.m_82546_(f_19825_.m_82520_(0.0D, anchor == EntityAnchorArgument.Anchor.EYES ? f_19816_ : 0.0D, 0.0D));
        m_146926_(Mth.m_14177_((float) (-(Mth.m_14136_(d.f_82480_, Math.sqrt(d.f_82479_ * d.f_82479_ + d.f_82481_ * d.f_82481_)) * (180F / Math.PI)))));
        m_146922_(Mth.m_14177_((float) (Mth.m_14136_(d.f_82481_, d.f_82479_) * (180F / Math.PI)) - 90.0F));
        f_19860_ = m_146909_();
        f_19859_ = m_146908_();
    }

    public void m_8119_() {
        m_6075_();
    }

    /**
     * Minecraft's base tick also handles fire damage, water, lava and portals; here the fire
     * counter only counts down, and entities below Level.MIN_Y - 64 are discarded.
     */
    public void m_6075_() {
        if (f_19831_ > 0) f_19831_--;
        if (m_20186_() < Level.MIN_Y - 64) m_146870_();
    }

    /**
     * Fire protection does not shorten the time here, unlike Minecraft for living entities.
     */
    public void m_20254_(int seconds) {
        if (f_19831_ < seconds * 20) m_7311_(seconds * 20);
    }

    public void m_7311_(int ticks) {
        f_19831_ = ticks;
    }

    public void m_252836_() {
        m_7311_(0);
    }

    public boolean m_5825_() {
        return false;
    }

    public boolean m_6128_() {
        return false;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public boolean m_20145_() {
        return (f_19804_.m_135370_(f_19805_) & 32) != 0;
    }

    public void m_6842_(boolean invisible) {
        byte flags = f_19804_.m_135370_(f_19805_);
        f_19804_.m_135381_(f_19805_, (byte) (invisible ? flags | 32 : flags & ~32));
    }

    public boolean m_142038_() {
        return (f_19804_.m_135370_(f_19805_) & 64) != 0;
    }

    /**
     * Ignores the player; in Minecraft, spectators and teammates whose team sees friendly
     * invisibles still see the entity.
     */
    public boolean m_20177_(Player player) {
        return m_20145_();
    }

    public boolean m_5833_() {
        return false;
    }

    public boolean m_217003_(Pose pose) {
        return f_19804_.m_135370_(f_19806_) == pose;
    }

    /**
     * Plays even for silent entities; Minecraft skips the sound when the entity is silent.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        f_19853_.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), sound, m_5720_(), volume, pitch);
    }

    public void m_216990_(SoundEvent sound) {
        m_5496_(sound, 1.0F, 1.0F);
    }

    public SoundSource m_5720_() {
        return SoundSource.NEUTRAL;
    }

    /**
     * Empty here; Minecraft plays the block's step sound.
     */
    protected void m_7355_(BlockPos pos, BlockState state) {
    }

    /**
     * No passengers are tracked, unlike Minecraft.
     */
    public List<Entity> m_20197_() {
        return List.of();
    }

    public Entity m_20202_() {
        return f_19824_;
    }

    public boolean m_20159_() {
        return f_19824_ != null;
    }

    public void m_8127_() {
        f_19824_ = null;
    }

    public Team m_5647_() {
        return f_19853_.m_6188_().m_83500_(m_6302_());
    }

    public boolean m_7307_(Entity other) {
        Team team = m_5647_();
        return team != null && team.m_83536_(other.m_5647_());
    }

    public void m_6457_(ServerPlayer player) {
    }

    public void m_6452_(ServerPlayer player) {
    }

    /**
     * Writes only part of Minecraft's entity data; fall distance, fire, air and custom name, among
     * others, are not saved.
     */
    public CompoundTag m_20240_(CompoundTag tag) {
        tag.m_128365_("Pos", list(DoubleTag.m_128500_(m_20185_()), DoubleTag.m_128500_(m_20186_()), DoubleTag.m_128500_(m_20189_())));
        tag.m_128365_("Motion", list(DoubleTag.m_128500_(f_19827_.f_82479_), DoubleTag.m_128500_(f_19827_.f_82480_), DoubleTag.m_128500_(f_19827_.f_82481_)));
        tag.m_128365_("Rotation", list(FloatTag.m_128566_(f_19857_), FloatTag.m_128566_(f_19858_)));
        tag.m_128379_("OnGround", f_19861_);
        tag.m_128362_("UUID", f_19820_);
        if (persistentData != null) tag.m_128365_("ForgeData", persistentData.m_6426_());
        m_7380_(tag);
        return tag;
    }

    /**
     * No checks here; Minecraft zeroes motion components larger than 10 and rejects non-finite
     * positions.
     */
    public void m_20258_(CompoundTag tag) {
        ListTag pos = tag.m_128437_("Pos", 6), motion = tag.m_128437_("Motion", 6), rotation = tag.m_128437_("Rotation", 5);
        if (pos.size() == 3) m_6027_(pos.m_128772_(0), pos.m_128772_(1), pos.m_128772_(2));
        if (motion.size() == 3) m_20334_(motion.m_128772_(0), motion.m_128772_(1), motion.m_128772_(2));
        if (rotation.size() == 2) {
            m_146922_(rotation.m_128775_(0));
            m_146926_(rotation.m_128775_(1));
            m_146867_();
        }
        m_6853_(tag.m_128471_("OnGround"));
        if (tag.m_128403_("UUID")) m_20084_(tag.m_128342_("UUID"));
        if (tag.m_128425_("ForgeData", 10)) persistentData = tag.m_128469_("ForgeData").m_6426_();
        m_7378_(tag);
    }

    private static ListTag list(Tag... tags) {
        ListTag list = new ListTag();
        list.addAll(Arrays.asList(tags));
        return list;
    }

    protected abstract void m_7378_(CompoundTag tag);

    protected abstract void m_7380_(CompoundTag tag);

    /**
     * Minecraft also has reasons for unloading and for changing dimension.
     */
    public enum RemovalReason {
        KILLED, DISCARDED
    }
}
