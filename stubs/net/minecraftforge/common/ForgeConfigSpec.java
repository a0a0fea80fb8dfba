// Stand-in for Forge: a value gives its default until the host sets it.
package net.minecraftforge.common;

public class ForgeConfigSpec {
    public static class Builder {
        /**
         * push, pop and comment do nothing here.
         */
        public Builder push(String path) { return this; }

        public Builder pop() { return this; }

        public Builder comment(String comment) { return this; }

        public ConfigValue<String> define(String path, String value) { return new ConfigValue<String>().set(value); }

        public BooleanValue define(String path, boolean value) { return new BooleanValue().set(value); }

        /**
         * Ignores min and max; Forge corrects out-of-range values when the config loads.
         */
        public IntValue defineInRange(String path, int value, int min, int max) { return new IntValue().set(value); }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(); }
    }

    public static class ConfigValue<T> {
        private T value;

        public T get() { return value; }

        @SuppressWarnings("unchecked")
        public <V extends ConfigValue<T>> V set(T value) {
            this.value = value;
            return (V) this;
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
    }
}
