// Stand-in for the game's client (not the game): a screen that shows a menu.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.inventory.AbstractContainerMenu;

public interface MenuAccess<T extends AbstractContainerMenu> {
    T getMenu();
}
