// Stand-in for the game's API (not the game): access to registries while saving and loading.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}
