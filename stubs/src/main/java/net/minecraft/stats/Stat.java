// Stand-in for Minecraft 1.20.1.
package net.minecraft.stats;

public class Stat<T> {
    private final StatType<T> f_12853_;
    private final T f_12854_;

    Stat(StatType<T> type, T value) {
        this.f_12853_ = type;
        this.f_12854_ = value;
    }

    @Override
    public String toString() {
        return "stat:" + f_12854_;
    }
}
