package com.selnera.ntm.blocks.generic;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Plain valve block with no block entity.
 */
public class BlockValve extends Block {

    public BlockValve() {
        super(BlockBehaviour.Properties.of().strength(2.0F));
    }
}
