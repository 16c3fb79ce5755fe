// Stand-in for Minecraft 1.20.1.
package net.minecraft.util;

public class Mth {
    public static final float f_144833_ = (float) Math.PI / 180;
    public static final float f_144834_ = 57.295776F;

    /**
     * Exact Math.sin, as is Math.cos in the next method; Minecraft's versions read a precomputed
     * table, so results can differ slightly.
     */
    public static float m_14031_(float a) {
        return (float) Math.sin(a);
    }

    public static float m_14089_(float a) {
        return (float) Math.cos(a);
    }

    public static int m_14107_(double v) {
        return (int) Math.floor(v);
    }

    public static int m_14040_(int v) {
        return Math.abs(v);
    }

    public static float m_14154_(float v) {
        return Math.abs(v);
    }

    public static int m_14045_(int v, int min, int max) {
        return Math.min(Math.max(v, min), max);
    }

    public static float m_14036_(float v, float min, float max) {
        return v < min ? min : Math.min(v, max);
    }

    public static double m_14008_(double v, double min, double max) {
        return v < min ? min : Math.min(v, max);
    }

    public static double m_14136_(double y, double x) {
        return Math.atan2(y, x);
    }

    public static float m_14179_(float t, float a, float b) {
        return a + t * (b - a);
    }

    public static double m_14139_(double t, double a, double b) {
        return a + t * (b - a);
    }

    public static float m_14177_(float deg) {
        float f = deg % 360.0F;
        if (f >= 180.0F) f -= 360.0F;
        if (f < -180.0F) f += 360.0F;
        return f;
    }

    public static float m_14189_(float t, float a, float b) {
        return a + t * m_14177_(b - a);
    }

    public static double m_184648_(double x, double y, double z) {
        return Math.sqrt(x * x + y * y + z * z);
    }
}
