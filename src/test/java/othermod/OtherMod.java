package othermod;

import net.minecraft.nbt.CompoundTag;

/**
 * Plays another mod: code outside the mod's package (two frames deep, as a mod's own call chain).
 */
public class OtherMod {
    public static void run(Runnable work) {
        work.run();
    }

    public static void putFloat(CompoundTag tag, String key, float value) {
        put(tag, key, value);
    }

    private static void put(CompoundTag tag, String key, float value) {
        tag.m_128350_(key, value);
    }

    public static void remove(CompoundTag tag, String key) {
        removeKey(tag, key);
    }

    private static void removeKey(CompoundTag tag, String key) {
        tag.m_128473_(key);
    }
}
