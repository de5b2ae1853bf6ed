// Stand-in for the game's API (not the game): the vanilla blocks the mod and the flat world use.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
    public static final Block AIR = register("air", BlockBehaviour.Properties.of());
    public static final Block STONE = register("stone", BlockBehaviour.Properties.of().strength(1.5f, 6.0f));
    public static final Block GRASS_BLOCK = register("grass_block", BlockBehaviour.Properties.of().strength(0.6f));
    public static final Block IRON_BLOCK = register("iron_block", BlockBehaviour.Properties.of().strength(5.0f, 6.0f));
    public static final Block COPPER_BLOCK = register("copper_block", BlockBehaviour.Properties.of().strength(3.0f, 6.0f));
    public static final Block REDSTONE_BLOCK = register("redstone_block", BlockBehaviour.Properties.of().strength(5.0f, 6.0f));

    private static Block register(String name, BlockBehaviour.Properties properties) {
        // Every block here is a plain Block, unlike the game, where the grass, copper and redstone
        // blocks have their own subclasses.
        return BuiltInRegistries.BLOCK.register(ResourceLocation.withDefaultNamespace(name), new Block(properties));
    }
}
