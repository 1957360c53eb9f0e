// Host stand-in (NeoForge 21.1): ranged config values in sections, read from a TOML file; a missing
// value, or one out of range, stays at its default.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import java.nio.file.*;
import java.util.*;
import java.util.function.Function;

public class ModConfigSpec {
    private final List<ConfigValue<?>> values;
    private ModConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    public void load(Path file) {
        // A missing file loads defaults and nothing is written, whereas NeoForge creates or
        // corrects the file.
        Config config = Files.exists(file) ? new TomlParser().parse(file, (f, c) -> false) : Config.inMemory();
        values.forEach(value -> value.load(config));
    }

    public static class Builder {
        private final List<String> section = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        public Builder push(String name) { section.add(name); return this; }
        public Builder pop() { section.remove(section.size() - 1); return this; }
        /**
         * Ignored here; NeoForge writes the comment into the config file.
         */
        public Builder comment(String comment) { return this; }
        public ModConfigSpec build() { return new ModConfigSpec(List.copyOf(values)); }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(path(name), defaultValue, min, max));
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(path(name), defaultValue, min, max));
        }

        private List<String> path(String name) {
            List<String> path = new ArrayList<>(section);
            path.add(name);
            return path;
        }

        private <V extends ConfigValue<?>> V add(V value) { values.add(value); return value; }
    }

    public static class ConfigValue<T extends Comparable<T>> {
        private final List<String> path;
        private final T defaultValue, min, max;
        private final Function<Object, T> read;
        private T value;

        ConfigValue(List<String> path, T defaultValue, T min, T max, Function<Object, T> read) {
            this.path = path;
            this.defaultValue = this.value = defaultValue;
            this.min = min;
            this.max = max;
            this.read = read;
        }

        /**
         * Returns the default before any load, where NeoForge throws.
         */
        public T get() { return value; }

        void load(Config config) {
            T raw = read.apply(config.get(path));
            value = raw != null && raw.compareTo(min) >= 0 && raw.compareTo(max) <= 0 ? raw : defaultValue;
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, int defaultValue, int min, int max) {
            super(path, defaultValue, min, max, raw -> raw instanceof Integer i ? i : null);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path, double defaultValue, double min, double max) {
            super(path, defaultValue, min, max, raw -> raw instanceof Number n ? n.doubleValue() : null);
        }
    }
}
