package com.selnera.ntm.blocks.generic;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Plain iron gate block with no block entity.
 */
public class BlockIronGate extends Block {

    public BlockIronGate() {
        super(BlockBehaviour.Properties.of().strength(2.0F));
    }
}
