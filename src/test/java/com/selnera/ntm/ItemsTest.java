package com.selnera.ntm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.selnera.ntm.items.ItemMissile;
import com.selnera.ntm.items.ItemNuke;
import com.selnera.ntm.items.ItemNukeMicro;
import com.selnera.ntm.items.ItemNukeTactical;
import com.selnera.ntm.items.armor.ItemGasMask;
import com.selnera.ntm.items.guns.ItemGunBase;
import com.selnera.ntm.items.tools.ItemDrill;
import com.selnera.ntm.registry.NtmBlocks;
import com.selnera.ntm.registry.NtmCreativeTabs;
import com.selnera.ntm.registry.NtmItems;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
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
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(true));
        List<Item> listed = new ArrayList<>();
        for (ItemStack stack : tab.getDisplayItems()) listed.add(stack.getItem());
        assertFalse(listed.contains(Items.AIR));

        List<Item> blockItems = new ArrayList<>();
        for (var block : NtmBlocks.BLOCKS.getEntries()) blockItems.add(block.get().asItem());
        assertEquals(blockItems, listed.subList(0, blockItems.size()));
        List<Item> items = new ArrayList<>();
        for (var item : NtmItems.ITEMS.getEntries()) items.add(item.get());
        assertEquals(new HashSet<>(items), new HashSet<>(listed));
        assertEquals(items.size(), listed.size());
    }

    @Test
    void eachArmourIsWornByRightClickInItsSlotAndTheGasMaskOnTheHead() {
        Map<String, EquipmentSlot> slots = Map.of("gas_mask", EquipmentSlot.HEAD, "helmet", EquipmentSlot.HEAD,
                "body_armor", EquipmentSlot.CHEST, "lead_apron", EquipmentSlot.CHEST, "radiation_suit", EquipmentSlot.CHEST,
                "gloves", EquipmentSlot.LEGS, "boots", EquipmentSlot.FEET);
        int worn = 0;
        for (var holder : NtmItems.ITEMS.getEntries()) {
            if (!(holder.get() instanceof ArmorItem armour)) continue;
            worn++;
            PLAYER.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(armour));
            armour.use(Host.LEVEL, PLAYER, InteractionHand.MAIN_HAND);
            assertSame(armour, PLAYER.getItemBySlot(slots.get(holder.getId().getPath())).getItem(), holder.getId().toString());
        }
        assertEquals(slots.size(), worn);

        ItemStack helmet = PLAYER.getItemBySlot(EquipmentSlot.HEAD);
        PLAYER.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(NtmItems.GAS_MASK.get()));
        NtmItems.GAS_MASK.get().use(Host.LEVEL, PLAYER, InteractionHand.MAIN_HAND);
        assertInstanceOf(ItemGasMask.class, PLAYER.getItemBySlot(EquipmentSlot.HEAD).getItem());
        assertSame(helmet, PLAYER.getItemInHand(InteractionHand.MAIN_HAND));
    }

    @Test
    void everyItemHasTheStackSizeAndDurabilityItsConstructorGives() {
        for (var holder : NtmItems.ITEMS.getEntries()) {
            Item item = holder.get();
            ItemStack stack = new ItemStack(item);
            int size = item instanceof ItemGunBase || item instanceof ItemDrill || item instanceof ItemNuke
                    || item instanceof ItemNukeMicro || item instanceof ItemNukeTactical ? 1
                    : item instanceof ItemMissile ? 16 : 64;
            int durability = item instanceof ItemGunBase ? 500 : item instanceof ItemDrill ? 2000 : 0;
            assertEquals(size, stack.getMaxStackSize(), holder.getId().toString());
            assertEquals(durability, stack.getMaxDamage(), holder.getId().toString());
        }
    }
}
