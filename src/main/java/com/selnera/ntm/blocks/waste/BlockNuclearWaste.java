package com.selnera.ntm.blocks.waste;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Plain nuclear waste block with no block entity.
 */
public class BlockNuclearWaste extends Block {

    public BlockNuclearWaste() {
        super(BlockBehaviour.Properties.of().strength(2.0F));
    }
}
