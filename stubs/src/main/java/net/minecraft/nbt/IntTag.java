// Stand-in for Minecraft 1.20.1.
package net.minecraft.nbt;

public class IntTag extends NumericTag {
    private final int value;

    private IntTag(int value) { this.value = value; }

    /**
     * Unlike Minecraft, never cached.
     */
    public static IntTag m_128679_(int value) { return new IntTag(value); }

    @Override
    public byte m_7060_() { return 3; }

    @Override
    public Number m_7740_() { return value; }
}
