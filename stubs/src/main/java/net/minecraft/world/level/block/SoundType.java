// Stand-in for the game's API (not the game): the sounds a block makes.
package net.minecraft.world.level.block;

public final class SoundType {
    public static final SoundType STONE = new SoundType();
    public static final SoundType WOOD = new SoundType();
    public static final SoundType METAL = new SoundType();
    public static final SoundType WOOL = new SoundType();
}
