// Stand-in for the loader's API (not the loader): the entries of a config file, their defaults, ranges and comments.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.CommentedConfig;

import net.neoforged.fml.config.IConfigSpec;

public class ModConfigSpec implements IConfigSpec {
    private final List<ConfigValue<?>> values;
    private CommentedConfig config;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
        values.forEach(v -> v.spec = this);
    }

    @Override
    public boolean correct(CommentedConfig config) {
        boolean changed = false;
        for (ConfigValue<?> v : values) {
            // Only absent or invalid entries are reset; unlike the game's spec, keys that no value
            // defines are left in the file.
            if (!v.valid.test(config.get(v.path))) {
                config.set(v.path, v.defaultValue);
                changed = true;
            }
            if (v.comment != null && !v.comment.equals(config.getComment(v.path))) {
                config.setComment(v.path, v.comment);
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void acceptConfig(CommentedConfig config) {
        this.config = config;
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final List<String> path;
        private final T defaultValue;
        private final Predicate<Object> valid;
        private final String comment;
        private ModConfigSpec spec;

        ConfigValue(List<String> path, T defaultValue, Predicate<Object> valid, String comment) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.valid = valid;
            this.comment = comment;
        }

        /** The loaded file's value; an invalid one reads as the default. */
        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            if (spec == null || spec.config == null) throw new IllegalStateException("The config file is not read yet");
            Object raw = spec.config.get(path);
            if (!valid.test(raw)) return defaultValue;
            return defaultValue instanceof Integer ? (T) (Integer) ((Number) raw).intValue() : (T) raw;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue, String comment) {
            super(path, defaultValue, v -> v instanceof Boolean, comment);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, int defaultValue, int min, int max, String comment) {
            super(path, defaultValue, v -> v instanceof Number n && n.longValue() >= min && n.longValue() <= max, comment);
        }
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final List<String> currentPath = new ArrayList<>();
        private String comment;

        public Builder push(String path) {
            currentPath.add(path);
            return this;
        }

        public Builder pop() {
            // Popping with no open section throws IndexOutOfBoundsException in this stub, whereas
            // the game's builder throws IllegalArgumentException.
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        private List<String> path(String name) {
            List<String> path = new ArrayList<>(currentPath);
            path.add(name);
            return path;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            comment = null;
            return value;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(path(name), defaultValue, comment));
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            String text = (comment == null ? "" : comment + "\n") + "Range: " + min + " ~ " + max;
            return add(new IntValue(path(name), defaultValue, min, max, text));
        }

        public ModConfigSpec build() {
            if (!currentPath.isEmpty()) throw new IllegalStateException("Sections left open: " + currentPath);
            return new ModConfigSpec(new ArrayList<>(values));
        }
    }
}
