// Stand-in for the game's API (not the game): the vanilla data components the mod reads.
package net.minecraft.core.component;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.component.CustomData;

public final class DataComponents {
    public static final DataComponentType<CustomData> CUSTOM_DATA =
            BuiltInRegistries.DATA_COMPONENT_TYPE.register(ResourceLocation.withDefaultNamespace("custom_data"), DataComponentType.create());
}
