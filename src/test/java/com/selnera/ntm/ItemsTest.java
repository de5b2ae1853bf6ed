/*
 * Checks the mod's creative tab against the registries. Once the tab's contents are built, its
 * display list must start with the block items in block registration order, hold no air, and
 * contain each registered item exactly once.
 */
package com.selnera.ntm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.selnera.ntm.registry.NtmBlocks;
import com.selnera.ntm.registry.NtmCreativeTabs;
import com.selnera.ntm.registry.NtmItems;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class ItemsTest {
    private static final ServerPlayer PLAYER = Host.PLAYER; // boots the mod before the registries are read

    @Test
    void creativeTabListsEveryBlockItemThenEveryItem() {
        CreativeModeTab tab = NtmCreativeTabs.HBM_NTAB.get();
        // Builds the display list first; getDisplayItems is read only after this call.
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(true));
        List<Item> listed = new ArrayList<>();
        for (ItemStack stack : tab.getDisplayItems()) listed.add(stack.getItem());
        assertFalse(listed.contains(Items.AIR));

        List<Item> blockItems = new ArrayList<>();
        for (var block : NtmBlocks.BLOCKS.getEntries()) blockItems.add(block.get().asItem());
        // Block items must form a prefix of the list: with three blocks, listed positions 0 to 2
        // must equal their items in that order.
        assertEquals(blockItems, listed.subList(0, blockItems.size()));
        List<Item> items = new ArrayList<>();
        for (var item : NtmItems.ITEMS.getEntries()) items.add(item.get());
        // Equal sets alone would let the list repeat an item; the size check that follows rules
        // that out.
        assertEquals(new HashSet<>(items), new HashSet<>(listed));
        assertEquals(items.size(), listed.size());
    }
}
