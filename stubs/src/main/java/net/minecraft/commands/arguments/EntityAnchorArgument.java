// Stand-in for Minecraft 1.20.1.
package net.minecraft.commands.arguments;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class EntityAnchorArgument {
    public enum Anchor {
        FEET, EYES;

        public Vec3 m_90377_(Entity entity) {
            Vec3 pos = entity.m_20182_();
            return this == EYES ? new Vec3(pos.f_82479_, pos.f_82480_ + entity.m_20192_(), pos.f_82481_) : pos;
        }
    }
}
