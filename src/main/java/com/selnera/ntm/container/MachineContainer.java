package com.selnera.ntm.container;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.inventory.MachineInventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.SlotItemHandler;

import org.jetbrains.annotations.Nullable;

/**
 * Menu for every MachineBaseBE: the machine's input and output slots, then the player inventory.
 */
public class MachineContainer extends AbstractContainerMenu {

    /**
     * Read by name through reflection in the screens under render/, so the name must stay.
     */
    @Nullable
    private final MachineBaseBE blockEntity;
    private final int machineSlots;
    private final int inputSlots;

    public MachineContainer(int id, Inventory inv, @Nullable MachineBaseBE be) {
        super(NtmMenuTypes.MACHINE_MENU.get(), id);
        this.blockEntity = be;
        MachineInventory items = be == null ? null : be.getInventory();
        this.machineSlots = items == null ? 0 : items.getSlots();
        this.inputSlots = items == null ? 0 : items.getInputSlotCount();

        // Inputs fill up to four columns left of the progress bar, outputs two columns right of it.
        for (int i = 0; i < machineSlots; i++) {
            boolean output = i >= inputSlots;
            int n = output ? i - inputSlots : i;
            int x = output ? 124 + (n % 2) * 18 : 8 + (n % 4) * 18;
            int y = 30 + (output ? n / 2 : n / 4) * 18;
            addSlot(new SlotItemHandler(items, i, x, y) {
                @Override
                public boolean mayPlace(ItemStack stack) {
                    // Outputs only take what the machine itself puts there.
                    return !output && super.mayPlace(stack);
                }

                @Override
                public void setChanged() {
                    super.setChanged();
                    be.markDirty();
                }
            });
        }

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                addSlot(new Slot(inv, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            addSlot(new Slot(inv, col, 8 + col * 18, 142));
        }
    }

    /**
     * Client side: the buffer holds the block position written by BlockMachine.openMenu.
     */
    public MachineContainer(int id, Inventory inv, FriendlyByteBuf buf) {
        this(id, inv, inv.player.level().getBlockEntity(buf.readBlockPos()) instanceof MachineBaseBE m ? m : null);
    }

    @Nullable
    public MachineBaseBE getBlockEntity() {
        return blockEntity;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        if (!slot.hasItem()) return ItemStack.EMPTY;
        ItemStack stack = slot.getItem();
        ItemStack original = stack.copy();

        if (index < machineSlots) {
            // Machine slot to the player inventory
            if (!moveItemStackTo(stack, machineSlots, slots.size(), true)) return ItemStack.EMPTY;
        } else if (!moveItemStackTo(stack, 0, inputSlots, false)) {
            // Player inventory to the machine inputs only
            return ItemStack.EMPTY;
        }

        if (stack.isEmpty()) slot.set(ItemStack.EMPTY);
        else slot.setChanged();
        return original;
    }

    @Override
    public boolean stillValid(Player player) {
        return blockEntity != null && !blockEntity.isRemoved()
                && player.distanceToSqr(blockEntity.getBlockPos().getCenter()) <= 64.0;
    }
}
