package com.selnera.ntm.blocks.generic;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Plain ore block. Drops and the correct tool come from data files.
 */
public class BlockOre extends Block {

    public BlockOre(BlockBehaviour.Properties props) {
        super(props);
    }
}
