package com.selnera.ntm.blocks.waste;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Plain spent fuel rod block with no block entity.
 */
public class BlockSpentFuelRod extends Block {

    public BlockSpentFuelRod() {
        super(BlockBehaviour.Properties.of().strength(2.0F));
    }
}
