// Stand-in for the game's API (not the game): the outcome of clicking a block with an item.
package net.minecraft.world;

public enum ItemInteractionResult {
    SUCCESS, CONSUME, PASS_TO_DEFAULT_BLOCK_INTERACTION;

    public static ItemInteractionResult sidedSuccess(boolean clientSide) {
        return clientSide ? SUCCESS : CONSUME;
    }
}
