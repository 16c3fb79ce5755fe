// Stand-in for Minecraft 1.20.1.
package net.minecraft.stats;

import net.minecraft.resources.ResourceLocation;

public final class Stats {
    public static final StatType<ResourceLocation> f_12988_ = new StatType<>();
    /**
     * Not registered as custom stats, while Minecraft registers them.
     */
    public static final ResourceLocation f_12930_ = new ResourceLocation("damage_dealt_resisted");
    public static final ResourceLocation f_12934_ = new ResourceLocation("damage_resisted");

    private Stats() {}
}
