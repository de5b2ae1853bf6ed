package com.selnera.ntm.blockentity;

import java.util.Collections;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Wrapper around BlockEntityType for HBM block entities.
 */
public class BlockEntityTypeNT<T extends BlockEntityNT> extends BlockEntityType<T> {

    /** Built from the same builder, so it holds the builder's valid blocks. */
    private final BlockEntityType<?> built;

    public BlockEntityTypeNT(
            BlockEntitySupplier<? extends T> factory,
            Builder builder) {
        super(factory, Collections.emptySet(), null);
        this.built = builder.build(null);
    }

    @Override
    public boolean isValid(BlockState state) {
        return built.isValid(state);
    }
}
