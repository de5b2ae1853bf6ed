// Stand-in for the game's API (not the game): a block's collision shape, either a full cube or nothing.
package net.minecraft.world.phys.shapes;

public final class VoxelShape {
    public static final VoxelShape EMPTY = new VoxelShape();
    public static final VoxelShape BLOCK = new VoxelShape();

    public boolean isEmpty() { return this == EMPTY; }
}
