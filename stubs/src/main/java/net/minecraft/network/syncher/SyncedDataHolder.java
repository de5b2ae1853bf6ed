// Stand-in for the game's API (not the game): something with synced data.
package net.minecraft.network.syncher;

public interface SyncedDataHolder {
}
