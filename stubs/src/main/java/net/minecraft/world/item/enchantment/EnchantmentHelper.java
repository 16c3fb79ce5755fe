// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;

public final class EnchantmentHelper {
    private EnchantmentHelper() {}

    /**
     * Always 0 here, whereas Minecraft sums the protection enchantments on the given stacks.
     */
    public static int m_44856_(Iterable<ItemStack> stacks, DamageSource source) {
        return 0;
    }
}
