// Stand-in for the game's API (not the game): what a block hands the player to open its menu.
package net.minecraft.world;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

import org.jetbrains.annotations.Nullable;

public interface MenuProvider {
    Component getDisplayName();

    @Nullable
    AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player);

    /** Extra data for the client's menu (the loader's addition to this interface). */
    default void writeClientSideData(AbstractContainerMenu menu, RegistryFriendlyByteBuf buffer) {
    }
}
