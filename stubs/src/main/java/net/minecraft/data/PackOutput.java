// Stand-in for the game's API (not the game): where data generation writes.
package net.minecraft.data;

public class PackOutput {
}
