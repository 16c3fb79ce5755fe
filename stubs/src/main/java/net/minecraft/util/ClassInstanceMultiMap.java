// Stand-in for Minecraft 1.20.1.
package net.minecraft.util;

import java.util.*;

public class ClassInstanceMultiMap<T> extends AbstractCollection<T> {
    public final Class<T> baseClass;
    public final List<T> allInstances = new ArrayList<>();

    public ClassInstanceMultiMap(Class<T> baseClass) {
        this.baseClass = baseClass;
    }

    @Override
    public boolean add(T t) {
        return allInstances.add(t);
    }

    @Override
    public boolean remove(Object o) {
        return allInstances.remove(o);
    }

    @Override
    public Iterator<T> iterator() {
        // Iterates a snapshot, so changes mid-loop don't throw as Minecraft's would.
        return List.copyOf(allInstances).iterator();
    }

    @Override
    public int size() {
        return allInstances.size();
    }
}
