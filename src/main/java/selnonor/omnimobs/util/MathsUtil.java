package selnonor.omnimobs.util;

import java.util.AbstractList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.world.phys.Vec3;

public class MathsUtil {
    /**
     * Both ends are included: randInt(1, 5) gives one of 1, 2, 3, 4 and 5.
     */
    public static int randInt(int min, int max) {
        return ThreadLocalRandom.current().nextInt(min, max + 1);
    }

    public static float randFloat(float min, float max) {
        return min + ThreadLocalRandom.current().nextFloat() * (max - min);
    }

    public static double randDouble(double min, double max) {
        return min + ThreadLocalRandom.current().nextDouble() * (max - min);
    }

    public static double distance(double x1, double y1, double z1, double x2, double y2, double z2) {
        double dx = x2 - x1;
        double dy = y2 - y1;
        double dz = z2 - z1;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /**
     * Points from the start towards the end, step apart, the start included and none past the end.
     * Each point is made when read, so a very long line takes no memory.
     */
    public static List<Vec3> findPositionsInLine(double x1, double y1, double z1, double x2, double y2, double z2, double step) {
        double length = distance(x1, y1, z1, x2, y2, z2);
        double scale = length == 0 ? 0 : step / length;
        int count = (int) Math.min(Integer.MAX_VALUE, Math.floor(length / step) + 1);

        return new AbstractList<>() {
            @Override
            public Vec3 get(int i) {
                return new Vec3(x1 + (x2 - x1) * scale * i, y1 + (y2 - y1) * scale * i, z1 + (z2 - z1) * scale * i);
            }

            @Override
            public int size() {
                return count;
            }
        };
    }

    /**
     * True when value moved from old by at most percent of max, e.g. 1% of 200 allows 2.
     */
    public static boolean isNumberInPercentLow(double value, double old, double max, double percent) {
        return Math.abs(value - old) <= max * percent / 100;
    }
}
