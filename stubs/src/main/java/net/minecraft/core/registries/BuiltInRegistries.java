// Stand-in for the game's API (not the game): the registries, filled with the few vanilla entries the mod uses.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

public final class BuiltInRegistries {
    /** Every registry below, by its key's id, in the order the host fires their registration events. */
    public static final Registry<Registry<?>> REGISTRY = new Registry<>(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("root")), null);

    public static final Registry<Block> BLOCK = make(Registries.BLOCK, "air");
    public static final Registry<Fluid> FLUID = make(Registries.FLUID, "empty");
    public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = make(Registries.DATA_COMPONENT_TYPE, null);
    public static final Registry<Item> ITEM = make(Registries.ITEM, "air");
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = make(Registries.BLOCK_ENTITY_TYPE, null);
    /**
     * No default here; the game's entity type registry defaults to pig, so an unknown id or value
     * answers pig there.
     */
    public static final Registry<EntityType<?>> ENTITY_TYPE = make(Registries.ENTITY_TYPE, null);
    /**
     * Private here; the game's sound event registry, like the four below, is a public field.
     */
    private static final Registry<SoundEvent> SOUND_EVENT = make(Registries.SOUND_EVENT, null);
    private static final Registry<ParticleType<?>> PARTICLE_TYPE = make(Registries.PARTICLE_TYPE, null);
    private static final Registry<MenuType<?>> MENU = make(Registries.MENU, null);
    private static final Registry<RecipeSerializer<?>> RECIPE_SERIALIZER = make(Registries.RECIPE_SERIALIZER, null);
    private static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = make(Registries.CREATIVE_MODE_TAB, null);

    static {
        // Vanilla entries exist before any mod loads.
        Blocks.AIR.hashCode();
        Fluids.EMPTY.hashCode();
        DataComponents.CUSTOM_DATA.hashCode();
        Items.AIR.hashCode();
        EntityType.PLAYER.hashCode();
    }

    private static <T> Registry<T> make(ResourceKey<Registry<T>> key, String defaultPath) {
        Registry<T> registry = new Registry<>(key, defaultPath == null ? null : ResourceLocation.withDefaultNamespace(defaultPath));
        REGISTRY.register(key.location(), registry);
        return registry;
    }
}
