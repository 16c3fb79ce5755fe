/*
 * A short-lived effect entity that picks a random orientation and a thin, elongated size when
 * built, then counts its timer down once per m_8119_ call until it calls m_146870_. Its movement
 * setters do nothing, so it stays where it is placed while SlashRenderer draws it.
 */
package selnonor.omnimobs.entities.selnonor.powers;

import selnonor.omnimobs.util.MathsUtil;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class Slash extends Entity {

    /**
     * The transform size.
     */
    public Vec3 size;
    /**
     * The transform rotation.
     */
    public Vec3 rotation;
    /**
     * The position.
     */
    public Vec3 pos;
    
    /**
     * The lifetime in ticks.
     */
    public int timer = 7;

    public Slash(EntityType<?> entityType, Level level) {
        super(entityType, level);

        // Each axis gets its own angle in degrees. SlashRenderer applies them about X, then Y,
        // then Z.
        this.rotation = new Vec3(MathsUtil.randFloat(0, 360), MathsUtil.randFloat(0, 360), MathsUtil.randFloat(0, 360));
        // Length 10 to 20 along X, thickness 0.1 to 0.5 along Y and 1 along Z, which turns the
        // renderer's square into a long thin streak.
        this.size = new Vec3(MathsUtil.randFloat(10, 20), MathsUtil.randFloat(0.1f, 0.5f), 1);

        this.f_19811_ = true;
    }

    public static AttributeSupplier.Builder attributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 1);
    }

    @Override
    protected void m_8097_() {}

    @Override
    protected void m_7378_(@NotNull CompoundTag pCompound) {}

    @Override
    protected void m_7380_(@NotNull CompoundTag pCompound) {}

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Because timer starts at 7, calls one to seven bring it to zero, and the eighth call
        // reaches m_146870_.
        if (timer <= 0) {
            this.m_146870_();
        } else {
            timer--;
        }
    }

    /**
     * These empty overrides drop every movement or position update, and m_6000_ accepts any
     * coordinates.
     */
    public void m_20256_(Vec3 pDeltaMovement) {}

    @Override
    public void m_20334_(double pX, double pY, double pZ) {}

    @Override
    public void m_6021_(double pX, double pY, double pZ) {}

    @Override
    public boolean m_6000_(double pX, double pY, double pZ) {
        return true;
    }

}
