// Stand-in for the game's API (not the game): a kind of block.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends BlockBehaviour implements ItemLike {
    public static final int UPDATE_ALL = 3;
    private final BlockState defaultState = new BlockState(this);

    public Block(Properties properties) {
        super(properties);
    }

    public BlockState defaultBlockState() { return defaultState; }
    public float getExplosionResistance() { return explosionResistance; }

    /** The registered block item of this block, or air when it has none. */
    @Override
    public Item asItem() { return Item.BY_BLOCK.getOrDefault(this, Items.AIR); }
}
