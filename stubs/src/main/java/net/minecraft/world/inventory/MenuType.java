// Stand-in for the game's API (not the game): a kind of menu, with the factory that builds the client's copy.
package net.minecraft.world.inventory;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.network.IContainerFactory;

public class MenuType<T extends AbstractContainerMenu> {
    private final IContainerFactory<T> factory;

    public MenuType(IContainerFactory<T> factory) {
        this.factory = factory;
    }

    /** Builds the client's menu from the server's extra data (the loader's addition). */
    public T create(int containerId, Inventory inventory, RegistryFriendlyByteBuf extraData) {
        return factory.create(containerId, inventory, extraData);
    }
}
