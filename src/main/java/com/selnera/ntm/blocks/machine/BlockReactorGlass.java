package com.selnera.ntm.blocks.machine;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Plain reactor glass block with no block entity.
 */
public class BlockReactorGlass extends Block {

    public BlockReactorGlass() {
        super(BlockBehaviour.Properties.of().strength(2.0F));
    }
}
