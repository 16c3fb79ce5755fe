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
    private static final int FLAG_INVISIBLE = 5;
    private static final int FLAG_GLOWING = 6;

    private final EntityType<?> f_19847_;
    private int f_19848_ = f_19843_.incrementAndGet();
    private final List<Entity> f_19823_ = new ArrayList<>();
    private Entity f_19824_;
    private Level f_19853_;
    public double f_19854_;
    public double f_19855_;
    public double f_19856_;
    public Vec3 f_19825_;
    public BlockPos f_19826_;
    public ChunkPos f_185933_;
    public Vec3 f_19827_ = Vec3.f_82478_;
    private float f_19857_;
    private float f_19858_;
    public float f_19859_;
    public float f_19860_;
    private AABB f_19828_ = new AABB(0, 0, 0, 0, 0, 0);
    private boolean f_19861_;
    public boolean f_19862_;
    public boolean f_19863_;
    public Entity.RemovalReason f_146795_;
    public float f_19787_;
    private float f_19829_ = 1.0F;
    public double f_19790_;
    public double f_19791_;
    public double f_19792_;
    public boolean f_19794_;
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    public int f_19797_;
    private int f_19831_;
    public int f_19802_;
    protected final SynchedEntityData f_19804_;
    public EntityInLevelCallback f_146801_ = EntityInLevelCallback.f_156799_;
    public boolean f_19811_;
    public boolean f_19812_;
    protected UUID f_19820_ = UUID.randomUUID();
    protected String f_19821_ = f_19820_.toString();
    private EntityDimensions f_19815_;
    private float f_19816_;
    public BlockState f_185934_;
    private CompoundTag persistentData;
    private boolean isAddedToWorld;

    public Entity(EntityType<?> type, Level level) {
        this.f_19847_ = type;
        this.f_19853_ = level;
        this.f_19815_ = type.m_20680_();
        this.f_19825_ = Vec3.f_82478_;
        this.f_19826_ = BlockPos.f_121853_;
        this.f_185933_ = new ChunkPos(0, 0);
        this.f_19804_ = new SynchedEntityData(this);
        this.f_19804_.m_135372_(f_19805_, (byte) 0);
        this.f_19804_.m_135372_(f_19806_, Pose.STANDING);
        this.m_8097_();
        this.m_6034_(0.0D, 0.0D, 0.0D);
        this.f_19816_ = this.m_6380_(Pose.STANDING, this.f_19815_);
    }

    public EntityType<?> m_6095_() {
        return f_19847_;
    }

    @Override
    public int m_19879_() {
        return f_19848_;
    }

    public void m_20234_(int id) {
        this.f_19848_ = id;
    }

    @Override
    public UUID m_20148_() {
        return f_19820_;
    }

    public void m_20084_(UUID uuid) {
        this.f_19820_ = uuid;
        this.f_19821_ = uuid.toString();
    }

    public String m_6302_() {
        return f_19821_;
    }

    public Component m_7755_() {
        return f_19847_.m_20676_();
    }

    public Component m_5446_() {
        return m_7755_();
    }

    public Level m_9236_() {
        return f_19853_;
    }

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

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + m_6095_() + " #" + f_19848_ + " at " + f_19825_ + "]";
    }

    public final void m_146870_() {
        this.m_142687_(RemovalReason.DISCARDED);
    }

    public void m_142687_(RemovalReason reason) {
        this.m_142467_(reason);
        this.invalidateCaps();
    }

    public void m_142467_(RemovalReason reason) {
        if (f_146795_ == null) f_146795_ = reason;
        if (f_146795_.m_146965_()) m_8127_();
        new ArrayList<>(f_19823_).forEach(Entity::m_8127_);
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

    protected void m_6088_() {
        this.m_146870_();
    }

    @Override
    public void m_141960_(EntityInLevelCallback callback) {
        this.f_146801_ = callback;
    }

    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    public final boolean isAddedToWorld() {
        return isAddedToWorld;
    }

    public void onAddedToWorld() {
        this.isAddedToWorld = true;
    }

    public void onRemovedFromWorld() {
        this.isAddedToWorld = false;
    }

    public void invalidateCaps() {
    }

    public boolean shouldRiderSit() {
        return true;
    }

    public void m_6034_(double x, double y, double z) {
        this.m_20343_(x, y, z);
        this.m_20011_(this.m_142242_());
    }

    public final void m_20343_(double x, double y, double z) {
        if (f_19825_.f_82479_ != x || f_19825_.f_82480_ != y || f_19825_.f_82481_ != z) {
            f_19825_ = new Vec3(x, y, z);
            int bx = Mth.m_14107_(x);
            int by = Mth.m_14107_(y);
            int bz = Mth.m_14107_(z);
            if (bx != f_19826_.m_123341_() || by != f_19826_.m_123342_() || bz != f_19826_.m_123343_()) {
                f_19826_ = new BlockPos(bx, by, bz);
                f_185934_ = null;
                if (SectionPos.m_123171_(bx) != f_185933_.f_45578_ || SectionPos.m_123171_(bz) != f_185933_.f_45579_) {
                    f_185933_ = new ChunkPos(f_19826_);
                }
            }
            f_146801_.m_142044_();
        }
    }

    protected void m_20090_() {
        this.m_6034_(f_19825_.f_82479_, f_19825_.f_82480_, f_19825_.f_82481_);
    }

    public AABB m_142242_() {
        return f_19815_.m_20393_(f_19825_);
    }

    @Override
    public final AABB m_20191_() {
        return f_19828_;
    }

    public final void m_20011_(AABB box) {
        this.f_19828_ = box;
    }

    public void m_20219_(Vec3 pos) {
        this.m_6027_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    public void m_6027_(double x, double y, double z) {
        this.m_7678_(x, y, z, m_146908_(), m_146909_());
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        this.m_20343_(x, y, z);
        this.m_146922_(yRot);
        this.m_146926_(xRot);
        this.m_146867_();
        this.m_20090_();
    }

    public void m_6021_(double x, double y, double z) {
        this.m_7678_(x, y, z, m_146908_(), m_146909_());
    }

    public final void m_146867_() {
        f_19854_ = f_19790_ = f_19825_.f_82479_;
        f_19855_ = f_19791_ = f_19825_.f_82480_;
        f_19856_ = f_19792_ = f_19825_.f_82481_;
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

    public double m_20188_() {
        return f_19825_.f_82480_ + f_19816_;
    }

    public final Vec3 m_146892_() {
        return new Vec3(m_20185_(), m_20188_(), m_20189_());
    }

    public final Vec3 m_20318_(float partialTick) {
        return new Vec3(Mth.m_14139_(partialTick, f_19854_, m_20185_()), Mth.m_14139_(partialTick, f_19855_, m_20186_()), Mth.m_14139_(partialTick, f_19856_, m_20189_()));
    }

    public float m_20270_(Entity other) {
        return (float) Math.sqrt(m_20280_(other));
    }

    public double m_20280_(Entity other) {
        return m_20238_(other.m_20182_());
    }

    public double m_20238_(Vec3 pos) {
        return f_19825_.m_82557_(pos);
    }

    public float m_20205_() {
        return f_19815_.f_20377_;
    }

    public float m_20206_() {
        return f_19815_.f_20378_;
    }

    public EntityDimensions m_6972_(Pose pose) {
        return f_19847_.m_20680_();
    }

    protected float m_6380_(Pose pose, EntityDimensions dimensions) {
        return dimensions.f_20378_ * 0.85F;
    }

    public final float m_20236_(Pose pose) {
        return m_6380_(pose, m_6972_(pose));
    }

    public final float m_20192_() {
        return f_19816_;
    }

    public boolean m_6000_(double x, double y, double z) {
        double dx = m_20185_() - x;
        double dy = m_20186_() - y;
        double dz = m_20189_() - z;
        return m_6783_(dx * dx + dy * dy + dz * dz);
    }

    public boolean m_6783_(double distanceSqr) {
        AABB box = m_20191_();
        double size = (box.m_82362_() + box.m_82376_() + box.m_82385_()) / 3.0D;
        if (Double.isNaN(size) || size < 1.0D) size = 1.0D;
        size *= 64.0D;
        return distanceSqr < size * size;
    }

    public Vec3 m_20184_() {
        return f_19827_;
    }

    public void m_20256_(Vec3 motion) {
        this.f_19827_ = motion;
    }

    public void m_20334_(double x, double y, double z) {
        this.m_20256_(new Vec3(x, y, z));
    }

    public void m_246865_(Vec3 motion) {
        this.m_20256_(m_20184_().m_82549_(motion));
    }

    public boolean m_20096_() {
        return f_19861_;
    }

    public void m_6853_(boolean onGround) {
        this.f_19861_ = onGround;
    }

    public void m_6478_(MoverType type, Vec3 motion) {
        if (f_19794_) {
            this.m_6034_(m_20185_() + motion.f_82479_, m_20186_() + motion.f_82480_, m_20189_() + motion.f_82481_);
            return;
        }
        double dx = motion.f_82479_;
        double dy = motion.f_82480_;
        double dz = motion.f_82481_;
        AABB box = m_20191_().m_82406_(1.0E-7D);
        if (dy != 0.0D) {
            AABB moved = box.m_82386_(0.0D, dy, 0.0D);
            if (dy < 0.0D) {
                double top = highestSolidTop(moved);
                if (top != Double.NEGATIVE_INFINITY) dy = Math.min(0.0D, top - m_20186_());
            } else if (collides(moved)) {
                dy = 0.0D;
            }
            box = box.m_82386_(0.0D, dy, 0.0D);
        }
        if ((dx != 0.0D || dz != 0.0D) && collides(box.m_82386_(dx, 0.0D, dz))) {
            dx = 0.0D;
            dz = 0.0D;
        }
        this.m_6034_(m_20185_() + dx, m_20186_() + dy, m_20189_() + dz);
        this.f_19862_ = dx != motion.f_82479_ || dz != motion.f_82481_;
        this.f_19863_ = dy != motion.f_82480_;
        this.m_6853_(f_19863_ && motion.f_82480_ < 0.0D);
        Vec3 now = m_20184_();
        if (f_19862_ || f_19863_) this.f_19827_ = new Vec3(f_19862_ ? 0.0D : now.f_82479_, f_19863_ ? 0.0D : now.f_82480_, f_19862_ ? 0.0D : now.f_82481_);
        if (m_20096_() && (dx != 0.0D || dz != 0.0D)) {
            this.f_19787_ += (float) Math.sqrt(dx * dx + dz * dz) * 0.6F;
            if (f_19787_ > f_19829_) {
                f_19829_ = (int) f_19787_ + 1;
                BlockPos below = BlockPos.m_274561_(m_20185_(), m_20186_() - 0.2D, m_20189_());
                this.m_7355_(below, f_19853_.m_8055_(below));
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

    public void m_146922_(float yRot) {
        this.f_19857_ = yRot;
    }

    public float m_146909_() {
        return f_19858_;
    }

    public void m_146926_(float xRot) {
        this.f_19858_ = xRot;
    }

    public Vec3 m_20154_() {
        return m_20171_(m_146909_(), m_146908_());
    }

    protected final Vec3 m_20171_(float xRot, float yRot) {
        float pitch = xRot * ((float) Math.PI / 180F);
        float yaw = -yRot * ((float) Math.PI / 180F);
        float cosPitch = Mth.m_14089_(pitch);
        return new Vec3(Mth.m_14031_(yaw) * cosPitch, -Mth.m_14031_(pitch), Mth.m_14089_(yaw) * cosPitch);
    }

    public void m_7618_(EntityAnchorArgument.Anchor anchor, Vec3 target) {
        Vec3 from = anchor == EntityAnchorArgument.Anchor.EYES ? m_146892_() : m_20182_();
        double dx = target.f_82479_ - from.f_82479_;
        double dy = target.f_82480_ - from.f_82480_;
        double dz = target.f_82481_ - from.f_82481_;
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        this.m_146926_(Mth.m_14177_((float) (-(Mth.m_14136_(dy, horizontal) * (180F / Math.PI)))));
        this.m_146922_(Mth.m_14177_((float) (Mth.m_14136_(dz, dx) * (180F / Math.PI)) - 90.0F));
        this.f_19860_ = m_146909_();
        this.f_19859_ = m_146908_();
    }

    public void m_8119_() {
        this.m_6075_();
    }

    public void m_6075_() {
        if (f_19831_ > 0) f_19831_--;
        if (m_20186_() < Level.MIN_Y - 64) this.m_6088_();
    }

    public void m_20254_(int seconds) {
        if (f_19831_ < seconds * 20) this.m_7311_(seconds * 20);
    }

    public void m_7311_(int ticks) {
        this.f_19831_ = ticks;
    }

    public void m_20095_() {
        this.m_7311_(0);
    }

    public void m_252836_() {
        this.m_20095_();
    }

    public boolean m_5825_() {
        return f_19847_.m_20672_();
    }

    public boolean m_6128_() {
        return false;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    protected boolean m_20291_(int flag) {
        return (f_19804_.m_135370_(f_19805_) & 1 << flag) != 0;
    }

    protected void m_20115_(int flag, boolean set) {
        byte flags = f_19804_.m_135370_(f_19805_);
        f_19804_.m_135381_(f_19805_, (byte) (set ? flags | 1 << flag : flags & ~(1 << flag)));
    }

    public boolean m_20145_() {
        return m_20291_(FLAG_INVISIBLE);
    }

    public void m_6842_(boolean invisible) {
        this.m_20115_(FLAG_INVISIBLE, invisible);
    }

    public boolean m_142038_() {
        return m_20291_(FLAG_GLOWING);
    }

    public boolean m_20177_(Player player) {
        return m_20145_();
    }

    public boolean m_5833_() {
        return false;
    }

    public Pose m_20089_() {
        return f_19804_.m_135370_(f_19806_);
    }

    public boolean m_217003_(Pose pose) {
        return m_20089_() == pose;
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        f_19853_.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), sound, m_5720_(), volume, pitch);
    }

    public void m_216990_(SoundEvent sound) {
        this.m_5496_(sound, 1.0F, 1.0F);
    }

    public SoundSource m_5720_() {
        return SoundSource.NEUTRAL;
    }

    protected void m_7355_(BlockPos pos, BlockState state) {
    }

    public List<Entity> m_20197_() {
        return List.copyOf(f_19823_);
    }

    public Entity m_20202_() {
        return f_19824_;
    }

    public boolean m_20159_() {
        return f_19824_ != null;
    }

    public boolean m_20329_(Entity vehicle) {
        if (vehicle == this || m_20159_()) return false;
        this.f_19824_ = vehicle;
        vehicle.f_19823_.add(this);
        return true;
    }

    public void m_8127_() {
        if (f_19824_ != null) {
            f_19824_.f_19823_.remove(this);
            f_19824_ = null;
        }
    }

    public Team m_5647_() {
        return f_19853_.m_6188_().m_83500_(m_6302_());
    }

    public boolean m_7307_(Entity other) {
        return this.m_20031_(other.m_5647_());
    }

    public boolean m_20031_(Team team) {
        return m_5647_() != null && m_5647_().m_83536_(team);
    }

    public void m_6457_(ServerPlayer player) {
    }

    public void m_6452_(ServerPlayer player) {
    }

    public CompoundTag m_20240_(CompoundTag tag) {
        tag.m_128365_("Pos", doubles(m_20185_(), m_20186_(), m_20189_()));
        tag.m_128365_("Motion", doubles(f_19827_.f_82479_, f_19827_.f_82480_, f_19827_.f_82481_));
        ListTag rotation = new ListTag();
        rotation.add(FloatTag.m_128566_(m_146908_()));
        rotation.add(FloatTag.m_128566_(m_146909_()));
        tag.m_128365_("Rotation", rotation);
        tag.m_128379_("OnGround", m_20096_());
        tag.m_128362_("UUID", m_20148_());
        if (persistentData != null) tag.m_128365_("ForgeData", persistentData.m_6426_());
        this.m_7380_(tag);
        return tag;
    }

    public void m_20258_(CompoundTag tag) {
        ListTag pos = tag.m_128437_("Pos", 6);
        ListTag motion = tag.m_128437_("Motion", 6);
        ListTag rotation = tag.m_128437_("Rotation", 5);
        if (pos.size() == 3) this.m_7678_(pos.m_128772_(0), pos.m_128772_(1), pos.m_128772_(2), m_146908_(), m_146909_());
        if (motion.size() == 3) this.m_20334_(motion.m_128772_(0), motion.m_128772_(1), motion.m_128772_(2));
        if (rotation.size() == 2) {
            this.m_146922_(rotation.m_128775_(0));
            this.m_146926_(rotation.m_128775_(1));
            this.m_146867_();
        }
        this.m_6853_(tag.m_128471_("OnGround"));
        if (tag.m_128403_("UUID")) this.m_20084_(tag.m_128342_("UUID"));
        if (tag.m_128425_("ForgeData", 10)) persistentData = tag.m_128469_("ForgeData").m_6426_();
        this.m_7378_(tag);
    }

    private static ListTag doubles(double... values) {
        ListTag list = new ListTag();
        for (double value : values) list.add(DoubleTag.m_128500_(value));
        return list;
    }

    protected abstract void m_7378_(CompoundTag tag);

    protected abstract void m_7380_(CompoundTag tag);

    public enum RemovalReason {
        KILLED(true), DISCARDED(true), UNLOADED_TO_CHUNK(false), UNLOADED_WITH_PLAYER(false), CHANGED_DIMENSION(false);

        private final boolean f_146957_;

        RemovalReason(boolean destroy) {
            this.f_146957_ = destroy;
        }

        public boolean m_146965_() {
            return f_146957_;
        }

    }
}
