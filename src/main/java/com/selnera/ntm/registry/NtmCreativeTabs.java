/*
 * Registers one creative tab under the "hbm" namespace and fills it from the block and item
 * deferred registers whenever the game asks for its display items. Blocks are listed first, in
 * their registration order, then the remaining items without a block, so blocks always appear
 * before plain items. register must be given the mod event bus for the tab to exist at all.
 */
package com.selnera.ntm.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Creative mode tab registry.
 */
public class NtmCreativeTabs {

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "hbm");

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> HBM_NTAB =
            CREATIVE_MODE_TABS.register("hbm_ntab", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.hbm.ntab"))
                    .displayItems((params, output) -> {
                        // Add all registered blocks as items
                        NtmBlocks.BLOCKS.getEntries().forEach(blockHolder -> {
                            Block b = blockHolder.get();
                            // A block whose asItem() is AIR has no item form and cannot become a
                            // stack, so it is skipped.
                            if (b != null && b.asItem() != Items.AIR) {
                                output.accept(b);
                            }
                        });

                        // Add all registered items. The block items among them were listed with their
                        // blocks above, and a tab refuses the same stack twice.
                        NtmItems.ITEMS.getEntries().forEach(itemHolder -> {
                            Item it = itemHolder.get();
                            if (it != null && it != Items.AIR && !(it instanceof BlockItem)) {
                                output.accept(it);
                            }
                        });
                    })
                    .build()
            );

    /**
     * Attaches the register to the bus; HBM_NTAB holds no value until the registry event has run.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
