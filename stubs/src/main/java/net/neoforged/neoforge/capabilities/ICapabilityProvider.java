// Stand-in for the loader's API (not the loader): answers a capability for an object and context.
package net.neoforged.neoforge.capabilities;

import org.jetbrains.annotations.Nullable;

@FunctionalInterface
public interface ICapabilityProvider<O, C, T> {
    @Nullable
    T getCapability(O object, C context);
}
