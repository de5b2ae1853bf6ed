// Stand-in for the game's API (not the game): a player's game mode.
package net.minecraft.world.level;

public enum GameType {
    SURVIVAL, CREATIVE, SPECTATOR
}
