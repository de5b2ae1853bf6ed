package com.selnera.ntm.blockentity;

import java.util.Collections;

import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Wrapper around BlockEntityType for HBM block entities.
 */
public class BlockEntityTypeNT<T extends BlockEntityNT> extends BlockEntityType<T> {

    public BlockEntityTypeNT(
            BlockEntitySupplier<? extends T> factory,
            Builder builder) {
        // The valid-block set passed here is empty, so no block is listed as valid for this type.
        super(factory, Collections.emptySet(), null);
    }
}
