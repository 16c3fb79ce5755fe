// Stand-in for Minecraft 1.20.1.
package net.minecraft.locale;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> entries = new ConcurrentHashMap<>();

    /**
     * Fixed here, while Minecraft's client replaces it per language.
     */
    public static Language m_128107_() {
        return INSTANCE;
    }

    public void putAll(Map<String, String> lang) {
        entries.putAll(lang);
    }

    public String get(String key) {
        return entries.getOrDefault(key, key);
    }
}
