// Stand-in for Forge 47 (Minecraft 1.20.1).
package net.minecraftforge.registries;

import java.util.*;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> {
    private final Map<ResourceLocation, V> byKey = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();

    /**
     * This stub overwrites an earlier entry and never locks, while Forge's registry rejects a name
     * registered twice or a late registration.
     */
    public synchronized void register(ResourceLocation key, V value) {
        byKey.put(key, value);
        keys.put(value, key);
    }

    public synchronized V getValue(ResourceLocation key) {
        return byKey.get(key);
    }

    public synchronized ResourceLocation getKey(V value) {
        return keys.get(value);
    }

    public synchronized Collection<V> getValues() {
        return List.copyOf(byKey.values());
    }
}
