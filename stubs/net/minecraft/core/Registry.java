// Stand-in, not Minecraft's real Registry.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<ResourceLocation, T> values = new HashMap<>();
    private final T defaultValue;

    public Registry(T defaultValue) { this.defaultValue = defaultValue; }

    public T get(ResourceLocation id) { return values.getOrDefault(id, defaultValue); }

    /**
     * Never freezes, and a repeated id replaces its value; Minecraft's registries refuse both.
     */
    public <V extends T> V register(ResourceLocation id, V value) {
        values.put(id, value);
        return value;
    }

    public ResourceLocation getKey(T value) {
        return values.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }
}
