// Stand-in for the game's API (not the game): a two-way map between ids and values.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new java.util.IdentityHashMap<>();
    @Nullable
    private final ResourceLocation defaultId;

    public Registry(ResourceKey<? extends Registry<T>> key, @Nullable ResourceLocation defaultId) {
        this.key = key;
        this.defaultId = defaultId;
    }

    public ResourceKey<? extends Registry<T>> key() { return key; }

    public <V extends T> V register(ResourceLocation id, V value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Id " + id + " used twice in " + key.location());
        byId.put(id, value);
        byValue.put(value, id);
        return value;
    }

    /** The value's id; a defaulted registry answers its default id for an unknown value, others null. */
    public ResourceLocation getKey(T value) {
        ResourceLocation id = byValue.get(value);
        return id != null ? id : defaultId;
    }

    /** The value under the id; a defaulted registry answers its default value for an unknown id, others null. */
    public T get(@Nullable ResourceLocation id) {
        T value = id == null ? null : byId.get(id);
        return value != null || defaultId == null ? value : byId.get(defaultId);
    }

    public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }

    public Set<ResourceLocation> keySet() { return byId.keySet(); }
}
