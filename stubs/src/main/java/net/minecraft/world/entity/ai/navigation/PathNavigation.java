// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    protected final Mob f_26494_;
    protected double f_26497_;
    protected Vec3 target;

    public PathNavigation(Mob mob, Level level) {
        f_26494_ = mob;
    }

    /**
     * Always returns true and keeps only the point, whereas Minecraft computes a path and returns
     * false when none is found.
     */
    public boolean m_26519_(double x, double y, double z, double speed) {
        target = new Vec3(x, y, z);
        f_26497_ = speed;
        return true;
    }

    public boolean m_26571_() {
        return target == null;
    }

    public void m_26573_() {
        target = null;
    }

    public void m_7638_() {
        if (target == null) return;
        double dx = target.f_82479_ - f_26494_.m_20185_(), dz = target.f_82481_ - f_26494_.m_20189_();
        double distance = Math.sqrt(dx * dx + dz * dz);
        if (distance < 0.5D) {
            m_26573_();
            return;
        }
        double speed = f_26497_ * f_26494_.m_21133_(Attributes.f_22279_);
        f_26494_.m_20334_(dx / distance * speed, f_26494_.m_20184_().f_82480_, dz / distance * speed);
        f_26494_.m_146922_((float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F);
    }
}
