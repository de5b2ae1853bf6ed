// Stand-in for the game's API (not the game): a placed block (the stand-in's blocks have one state each).
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block getBlock() { return block; }

    public boolean is(Block b) { return block == b; }

    public boolean isAir() { return block == Blocks.AIR; }

    public VoxelShape getCollisionShape(Level level, BlockPos pos) {
        return isAir() ? VoxelShape.EMPTY : VoxelShape.BLOCK;
    }

    /** A right-click on this block with an item, as the game makes it. */
    public ItemInteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        return block.useItemOn(stack, this, level, hit.getBlockPos(), player, hand, hit);
    }

    /** A right-click on this block that no item handled. */
    public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) {
        return block.useWithoutItem(this, level, hit.getBlockPos(), player, hit);
    }
}
