/*
 * Case-insensitive substring tests on names; for example, isHealth matches "getMaxHealth" and
 * isRemove matches "onRemovedFromWorld".
 */
package selnonor.omnimobs.util;

public class FormattingUtil {
    public static boolean isHealth(String name) {
        return name.toLowerCase().contains("health");
    }

    public static boolean isRemove(String name) {
        return name.toLowerCase().contains("remove");
    }
}
