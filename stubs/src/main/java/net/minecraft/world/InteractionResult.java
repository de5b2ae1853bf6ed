// Stand-in for the game's API (not the game): the outcome of a click.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, CONSUME, PASS
}
