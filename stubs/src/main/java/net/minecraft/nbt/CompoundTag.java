// Stand-in for Minecraft 1.20.1.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    private final Map<String, Tag> f_128329_ = new HashMap<>();

    @Override
    public byte m_7060_() { return 10; }

    public Tag m_128365_(String key, Tag tag) {
        if (tag == null) throw new IllegalArgumentException("Invalid null NBT value with key " + key);
        return f_128329_.put(key, tag);
    }

    public void m_128344_(String key, byte value) { f_128329_.put(key, ByteTag.m_128266_(value)); }

    public void m_128405_(String key, int value) { f_128329_.put(key, IntTag.m_128679_(value)); }

    public void m_128362_(String key, UUID value) { f_128329_.put(key, NbtUtils.m_129226_(value)); }

    public UUID m_128342_(String key) { return NbtUtils.m_129233_(m_128423_(key)); }

    public boolean m_128403_(String key) { return m_128423_(key) instanceof IntArrayTag t && t.m_128648_().length == 4; }

    public void m_128350_(String key, float value) { f_128329_.put(key, FloatTag.m_128566_(value)); }

    public void m_128379_(String key, boolean value) { f_128329_.put(key, ByteTag.m_128273_(value)); }

    public Tag m_128423_(String key) { return f_128329_.get(key); }

    public boolean m_128441_(String key) { return f_128329_.containsKey(key); }

    public boolean m_128425_(String key, int type) {
        Tag tag = f_128329_.get(key);
        int id = tag == null ? 0 : tag.m_7060_();
        return id == type || type == 99 && id >= 1 && id <= 6;
    }

    private NumericTag number(String key) { return f_128329_.get(key) instanceof NumericTag n ? n : null; }

    public byte m_128445_(String key) { NumericTag n = number(key); return n == null ? 0 : n.m_7063_(); }

    public int m_128451_(String key) { NumericTag n = number(key); return n == null ? 0 : n.m_7047_(); }

    public float m_128457_(String key) { NumericTag n = number(key); return n == null ? 0.0F : n.m_7057_(); }

    public CompoundTag m_128469_(String key) { return f_128329_.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    public ListTag m_128437_(String key, int type) {
        return f_128329_.get(key) instanceof ListTag l && (l.isEmpty() || l.m_7264_() == type) ? l : new ListTag();
    }

    public boolean m_128471_(String key) { return m_128445_(key) != 0; }

    public void m_128473_(String key) { f_128329_.remove(key); }

    @Override
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        f_128329_.forEach((key, tag) -> copy.f_128329_.put(key, tag.m_6426_()));
        return copy;
    }

    public CompoundTag m_128391_(CompoundTag other) {
        other.f_128329_.forEach((key, tag) -> {
            if (tag instanceof CompoundTag c && f_128329_.get(key) instanceof CompoundTag mine) mine.m_128391_(c);
            else f_128329_.put(key, tag.m_6426_());
        });
        return this;
    }

    /**
     * Keys come in HashMap order and are never quoted, while Minecraft builds SNBT with sorted
     * keys.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        f_128329_.forEach((key, tag) -> sb.append(sb.length() > 1 ? "," : "").append(key).append(':').append(tag));
        return sb.append('}').toString();
    }

    @Override
    public boolean equals(Object o) { return o instanceof CompoundTag c && Objects.equals(f_128329_, c.f_128329_); }

    @Override
    public int hashCode() { return f_128329_.hashCode(); }
}
