// Stand-in for Forge 47 (Minecraft 1.20.1).
package net.minecraftforge.common;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.Supplier;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = List.copyOf(values);
    }

    public void load(Path file) {
        Map<String, String> raw = new HashMap<>();
        if (Files.exists(file)) {
            String section = "";
            try {
                for (String line : Files.readAllLines(file)) {
                    line = line.strip();
                    if (line.isEmpty() || line.startsWith("#")) continue;
                    if (line.startsWith("[")) {
                        section = line.substring(1, line.indexOf(']')).strip() + ".";
                        continue;
                    }
                    int eq = line.indexOf('=');
                    if (eq < 0) continue;
                    String value = line.substring(eq + 1).strip();
                    value = value.startsWith("\"") ? value.substring(1, value.indexOf('"', 1)) : value.split("#")[0].strip();
                    raw.put(section + line.substring(0, eq).strip(), value);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        for (ConfigValue<?> v : values) v.read(raw.get(v.path));
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();

        public Builder comment(String... comment) {
            return this;
        }

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            BooleanValue value = new BooleanValue(key(name), defaultValue);
            values.add(value);
            return value;
        }

        private String key(String name) {
            return path.isEmpty() ? name : String.join(".", path) + "." + name;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }
    }

    public abstract static class ConfigValue<T> implements Supplier<T> {
        private final String path;
        private final T defaultValue;
        private volatile T value;

        ConfigValue(String path, T defaultValue) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.value = defaultValue;
        }

        abstract T parse(String raw);

        void read(String raw) {
            value = raw == null ? defaultValue : parse(raw);
        }

        @Override
        public T get() {
            return value;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, boolean defaultValue) {
            super(path, defaultValue);
        }

        @Override
        Boolean parse(String raw) {
            return Boolean.parseBoolean(raw);
        }
    }
}
