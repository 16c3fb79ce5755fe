// Stand-in for Minecraft 1.20.1.
package net.minecraft.nbt;

public class ByteTag extends NumericTag {
    private final byte value;

    private ByteTag(byte value) { this.value = value; }

    /**
     * Always a new tag; Minecraft returns cached instances.
     */
    public static ByteTag m_128266_(byte value) { return new ByteTag(value); }

    public static ByteTag m_128273_(boolean value) { return new ByteTag((byte) (value ? 1 : 0)); }

    @Override
    public byte m_7060_() { return 1; }

    @Override
    public Number m_7740_() { return value; }
}
