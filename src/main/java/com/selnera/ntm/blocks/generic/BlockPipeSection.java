package com.selnera.ntm.blocks.generic;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Plain pipe section block with no block entity.
 */
public class BlockPipeSection extends Block {

    public BlockPipeSection() {
        super(BlockBehaviour.Properties.of().strength(2.0F));
    }
}
