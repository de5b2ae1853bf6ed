package com.selnera.ntm.blocks.generic;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Plain machine frame block with no block entity.
 */
public class BlockMachineFrame extends Block {

    public BlockMachineFrame(BlockBehaviour.Properties props) {
        super(props);
    }
}
