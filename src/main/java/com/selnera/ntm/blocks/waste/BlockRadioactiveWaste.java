package com.selnera.ntm.blocks.waste;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Plain radioactive waste block with no block entity.
 */
public class BlockRadioactiveWaste extends Block {

    public BlockRadioactiveWaste() {
        super(BlockBehaviour.Properties.of().strength(2.0F));
    }
}
