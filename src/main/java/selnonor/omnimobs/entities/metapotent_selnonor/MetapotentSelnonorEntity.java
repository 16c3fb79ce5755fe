package selnonor.omnimobs.entities.metapotent_selnonor;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * The body of a MetapotentSelnonor in the world. The boss itself lives outside the level's entity
 * storage; this entity follows it, stands in for it as an attacker and is what gets drawn.
 */
public class MetapotentSelnonorEntity extends Mob {
    private static final EntityDataAccessor<Optional<UUID>> DATA_ID = SynchedEntityData.m_135353_(MetapotentSelnonorEntity.class, EntityDataSerializers.f_135041_);

    public MetapotentSelnonor metapotentSelnonor;
    /**
     * True while this entity stands for no boss; the renderer then draws nothing.
     */
    public boolean isEntity = true;

    public MetapotentSelnonorEntity(EntityType<? extends Mob> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder applyAttributes() {
        return Mob.m_21552_();
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_ID, Optional.empty());
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (!this.m_9236_().m_5776_()) {
            // Summoned or loaded from a save: make a boss here (it adds its own body) and go.
            if (metapotentSelnonor == null) {
                MetapotentSelnonor boss = new MetapotentSelnonor(this.m_20182_(), this.m_146909_(), this.m_146908_(), this.m_9236_());
                MetapotentSelnonorLevel.metapotentSelnonorList.add(boss);
                this.m_146870_();
                return;
            }
            this.f_19804_.m_135381_(DATA_ID, Optional.of(metapotentSelnonor.id));
        } else if (metapotentSelnonor == null) {
            // A client copy finds its boss by the synced id, among the bosses of its own level.
            UUID id = this.f_19804_.m_135370_(DATA_ID).orElse(null);
            for (int i = 0; i < MetapotentSelnonorLevel.metapotentSelnonorList.size(); i++) {
                MetapotentSelnonor boss = MetapotentSelnonorLevel.metapotentSelnonorList.get(i);
                if (boss.id.equals(id) && boss.level() == this.m_9236_())
                    metapotentSelnonor = boss;
            }
        }

        isEntity = metapotentSelnonor == null;
        if (isEntity)
            return;

        // Follow the boss: its position, its yaw into body and head rotation, its pitch into x
        // rotation. The old values are the boss's own, so the renderer blends as the boss turns.
        Vec3 pos = metapotentSelnonor.pos();
        this.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
        this.f_20884_ = metapotentSelnonor.getRotY(0);
        this.f_20886_ = metapotentSelnonor.getRotY(0);
        this.f_20883_ = metapotentSelnonor.getRotY();
        this.f_20885_ = metapotentSelnonor.getRotY();
        this.f_19860_ = metapotentSelnonor.getRotX(0);
        this.m_146926_(metapotentSelnonor.getRotX());
    }
}
