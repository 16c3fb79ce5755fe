// Stand-in for Forge 47 (Minecraft 1.20.1).
package net.minecraftforge.common;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.Supplier;

public class ForgeConfigSpec {
    private final List<BooleanValue> values;

    private ForgeConfigSpec(List<BooleanValue> values) {
        this.values = List.copyOf(values);
    }

    public void load(Path file) {
        Map<String, String> raw = new HashMap<>();
        if (Files.exists(file)) try {
            String section = "";
            for (String line : Files.readAllLines(file)) {
                line = line.split("#")[0].strip();
                int eq = line.indexOf('=');
                if (line.startsWith("[")) section = line.substring(1, line.indexOf(']')).strip() + ".";
                else if (eq > 0) raw.put(section + line.substring(0, eq).strip(), line.substring(eq + 1).strip());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (BooleanValue v : values) v.value = raw.containsKey(v.path) ? Boolean.parseBoolean(raw.get(v.path)) : v.defaultValue;
    }

    public static class Builder {
        private final List<BooleanValue> values = new ArrayList<>();

        public Builder comment(String... comment) {
            // The comment text is dropped here; Forge attaches it to the next defined value.
            return this;
        }

        /**
         * The name is kept whole as the lookup path, so a value in a table must be defined as
         * "section.key"; Forge builds the path from push calls instead.
         */
        public BooleanValue define(String name, boolean defaultValue) {
            BooleanValue value = new BooleanValue(name, defaultValue);
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }
    }

    public static class BooleanValue implements Supplier<Boolean> {
        private final String path;
        private final boolean defaultValue;
        private volatile boolean value;

        BooleanValue(String path, boolean defaultValue) {
            this.path = path;
            this.value = this.defaultValue = defaultValue;
        }

        @Override
        public Boolean get() {
            // Before load has run, this gives the default here, while Forge throws.
            return value;
        }
    }
}
