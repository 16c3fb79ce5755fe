// Stand-in for Minecraft 1.20.1.
package net.minecraft.nbt;

import java.util.ArrayList;

/**
 * Accepts tags of mixed types, unlike Minecraft, which rejects them.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
    @Override
    public byte m_7060_() { return 9; }

    public byte m_7264_() { return isEmpty() ? 0 : get(0).m_7060_(); }

    public double m_128772_(int i) { return i < size() && get(i) instanceof NumericTag n ? n.m_7061_() : 0.0D; }

    public float m_128775_(int i) { return i < size() && get(i) instanceof NumericTag n ? n.m_7057_() : 0.0F; }

    @Override
    public ListTag m_6426_() {
        ListTag copy = new ListTag();
        for (Tag tag : this) copy.add(tag.m_6426_());
        return copy;
    }
}
