// Stand-in for the loader's API (not the loader): a registry entry known by id before it is registered.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Looks the registry up again on every value() call, while NeoForge's DeferredHolder binds once to
 * the registry's holder and reuses it.
 */
public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    private final ResourceKey<R> key;

    protected DeferredHolder(ResourceKey<R> key) {
        this.key = key;
    }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation valueName) {
        return new DeferredHolder<>(ResourceKey.create(registryKey, valueName));
    }

    /** The registered value; throws while the entry is not registered yet. */
    @Override
    @SuppressWarnings("unchecked")
    public R value() {
        Registry<R> registry = (Registry<R>) BuiltInRegistries.REGISTRY.get(key.registry());
        if (registry == null || !registry.containsKey(key.location())) throw new NullPointerException("Not registered yet: " + key);
        return registry.get(key.location());
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() { return (T) value(); }

    public ResourceLocation getId() { return key.location(); }

    @Override
    public boolean equals(Object o) { return o instanceof DeferredHolder<?, ?> h && h.key.equals(key); }

    @Override
    public int hashCode() { return key.hashCode(); }

    @Override
    public String toString() { return "holder " + key; }
}
