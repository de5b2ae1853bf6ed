/*
 * Registers the mod's menu types through one deferred register keyed to the namespace that NtmRL
 * yields. The machine and Geiger holders are filled lazily by their factories, and they resolve
 * only after register has attached the deferred register to the mod event bus during startup.
 */
package com.selnera.ntm.container;

import com.selnera.ntm.NtmRL;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class NtmMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENU_TYPES =
            DeferredRegister.create(Registries.MENU, NtmRL.rl("").getNamespace());

    /**
     * IMenuTypeExtension.create builds a menu type whose factory also receives the extra buffer
     * that the server sends when the menu opens.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<MachineContainer>> MACHINE_MENU =
            MENU_TYPES.register("machine_menu", () -> IMenuTypeExtension.create(MachineContainer::new));

    /** Menu type for the Geiger GUI container. */
    public static final DeferredHolder<MenuType<?>, MenuType<GeigerContainer>> GEIGER_MENU =
            MENU_TYPES.register("geiger_menu", () -> IMenuTypeExtension.create(GeigerContainer::new));

    public static void register(IEventBus modBus) {
        MENU_TYPES.register(modBus);
    }
}
