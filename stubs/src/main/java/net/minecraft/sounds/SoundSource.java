// Stand-in for the game's API (not the game): the volume category of a sound.
package net.minecraft.sounds;

public enum SoundSource {
    BLOCKS, NEUTRAL, PLAYERS
}
