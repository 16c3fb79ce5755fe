// Stand-in for Minecraft 1.20.1.
package net.minecraft.core;

import java.util.*;
import java.util.stream.Stream;

import net.minecraft.util.Mth;
import net.minecraft.world.phys.AABB;

public class BlockPos extends Vec3i {
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public static BlockPos m_274561_(double x, double y, double z) {
        return new BlockPos(Mth.m_14107_(x), Mth.m_14107_(y), Mth.m_14107_(z));
    }

    public BlockPos m_7949_() {
        return this;
    }

    /**
     * Builds all positions eagerly as new objects; Minecraft streams lazily through one reused
     * mutable position.
     */
    public static Stream<BlockPos> m_121921_(AABB box) {
        int x1 = Mth.m_14107_(box.f_82288_), y1 = Mth.m_14107_(box.f_82289_), z1 = Mth.m_14107_(box.f_82290_);
        int x2 = Mth.m_14107_(box.f_82291_), y2 = Mth.m_14107_(box.f_82292_), z2 = Mth.m_14107_(box.f_82293_);
        List<BlockPos> list = new ArrayList<>();
        for (int x = x1; x <= x2; x++) for (int y = y1; y <= y2; y++) for (int z = z1; z <= z2; z++) list.add(new BlockPos(x, y, z));
        return list.stream();
    }
}
