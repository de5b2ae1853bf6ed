// Stand-in for the loader's API (not the loader): a capability of blocks, answered by the providers registered per block entity type.
package net.neoforged.neoforge.capabilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public final class BlockCapability<T, C> {
    private final ResourceLocation name;
    private final Map<BlockEntityType<?>, List<ICapabilityProvider<BlockEntity, C, T>>> providers = new HashMap<>();

    private BlockCapability(ResourceLocation name) {
        this.name = name;
    }

    public static <T> BlockCapability<T, @Nullable Direction> createSided(ResourceLocation name, Class<T> typeClass) {
        return new BlockCapability<>(name);
    }

    @SuppressWarnings("unchecked")
    void addProvider(BlockEntityType<?> type, ICapabilityProvider<?, C, T> provider) {
        providers.computeIfAbsent(type, t -> new ArrayList<>()).add((ICapabilityProvider<BlockEntity, C, T>) provider);
    }

    /** The first non-null answer of the providers for the block entity's type. */
    @Nullable
    public T getCapability(Level level, BlockPos pos, @Nullable BlockState state, @Nullable BlockEntity be, C context) {
        // The state argument is ignored and only providers keyed by block entity type are asked,
        // while the game also asks providers registered per block.
        if (be == null) be = level.getBlockEntity(pos);
        if (be == null) return null;
        for (ICapabilityProvider<BlockEntity, C, T> provider : providers.getOrDefault(be.getType(), List.of())) {
            T answer = provider.getCapability(be, context);
            if (answer != null) return answer;
        }
        return null;
    }
}
