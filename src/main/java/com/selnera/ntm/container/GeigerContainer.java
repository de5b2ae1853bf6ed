/*
 * Menu with no slots that keeps a Geiger counter block entity, or null, for display code to read
 * through getBlockEntity; the client builds it from a block position in the open buffer.
 */
package com.selnera.ntm.container;

import com.selnera.ntm.blockentity.tool.GeigerCounterBE;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

/**
 * Slotless menu that only shows a Geiger counter block's reading.
 */
public class GeigerContainer extends AbstractContainerMenu {

    @Nullable
    private final GeigerCounterBE blockEntity;

    public GeigerContainer(int id, Inventory inv, @Nullable GeigerCounterBE be) {
        super(NtmMenuTypes.GEIGER_MENU.get(), id);
        this.blockEntity = be;
    }

    /**
     * Client side: the buffer holds the block position written when the menu was opened.
     */
    public GeigerContainer(int id, Inventory inv, FriendlyByteBuf buf) {
        // Yields null when that position holds no block entity or one of another type, and
        // stillValid then returns false.
        this(id, inv, inv.player.level().getBlockEntity(buf.readBlockPos()) instanceof GeigerCounterBE g ? g : null);
    }

    @Nullable
    public GeigerCounterBE getBlockEntity() {
        return blockEntity;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(Player player) {
        // 64.0 is a squared distance, so the player must stay within 8 blocks of the block's
        // centre.
        return blockEntity != null && !blockEntity.isRemoved()
                && player.distanceToSqr(blockEntity.getBlockPos().getCenter()) <= 64.0;
    }
}
