// Stand-in, not NeoForge's real ModConfigSpec.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.Config;

public class ModConfigSpec {
    public final CommentedConfig config = CommentedConfig.inMemory();
    public final List<BooleanValue> values = new ArrayList<>();

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();
        private final List<String> path = new ArrayList<>();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder push(String name) {
            path.add(name);
            if (comment != null) {
                spec.config.setComment(path, comment);
                comment = null;
            }
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            spec.config.set(push(name).path, defaultValue);
            BooleanValue value = new BooleanValue(spec.config, List.copyOf(path));
            spec.values.add(value);
            pop();
            return value;
        }

        public ModConfigSpec build() { return spec; }
    }

    public record BooleanValue(Config config, List<String> path) {
        /**
         * Reads the live config, giving null once it is cleared; NeoForge's throws before the
         * config loads.
         */
        public Boolean get() { return config.get(path); }
    }
}
