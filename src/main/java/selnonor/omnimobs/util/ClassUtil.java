package selnonor.omnimobs.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ClassUtil {
    public static final String MOD_PACKAGE = "selnonor.omnimobs.";

    /**
     * This mod, the game, its loader and the Java runtime. A stack frame of any other package is
     * taken to be another mod.
     */
    public static final String[] KNOWN_PACKAGES = {MOD_PACKAGE, "net.minecraft.", "com.mojang.", "net.minecraftforge.", "cpw.mods.", "org.spongepowered.", "java.", "jdk.", "sun."};

    /**
     * Fields declared by the class and all its superclasses.
     */
    public static List<Field> getAllDeclaredFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) fields.addAll(Arrays.asList(c.getDeclaredFields()));
        return fields;
    }

    /**
     * Methods declared by the class and all its superclasses but Object, whose methods java.base
     * does not open to setAccessible.
     */
    public static List<Method> getAllDeclaredMethods(Class<?> clazz) {
        List<Method> methods = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) methods.addAll(Arrays.asList(c.getDeclaredMethods()));
        return methods;
    }

    public static boolean calledFromOtherMod() {
        for (StackTraceElement element : Thread.currentThread().getStackTrace()) {
            if (Arrays.stream(KNOWN_PACKAGES).noneMatch(element.getClassName()::startsWith)) return true;
        }
        return false;
    }

    /**
     * True when none of the stack frames from index from to to (both included) is of this mod. Index
     * 0 is Thread.getStackTrace and 1 this method, so 2 is its caller.
     */
    public static boolean notCalledFromAllowedMod(int from, int to) {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        for (int i = from; i <= to && i < stack.length; i++) {
            if (stack[i].getClassName().startsWith(MOD_PACKAGE)) return false;
        }
        return true;
    }
}
