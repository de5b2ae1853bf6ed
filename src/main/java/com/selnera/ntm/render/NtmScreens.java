package com.selnera.ntm.render;

import com.selnera.ntm.blockentity.machine.CentrifugeBE;
import com.selnera.ntm.blockentity.machine.ReactionCoreBE;
import com.selnera.ntm.container.GeigerContainer;
import com.selnera.ntm.container.MachineContainer;
import com.selnera.ntm.container.NtmMenuTypes;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

/**
 * Screen registration for HBM NTM
 * Registers GUI screens with their corresponding menu types
 */
@EventBusSubscriber(modid = "hbm", value = Dist.CLIENT)
@OnlyIn(Dist.CLIENT)
public class NtmScreens {
    
    /**
     * This runs on the client during menu screen registration. It binds each menu type to a
     * factory.
     */
    @SubscribeEvent
    public static void registerScreens(RegisterMenuScreensEvent event) {
        // Generic machine screen
        event.register(NtmMenuTypes.MACHINE_MENU.get(), 
            new MenuScreens.ScreenConstructor<MachineContainer, AbstractContainerScreen<MachineContainer>>() {
            @Override
            public AbstractContainerScreen<MachineContainer> create(MachineContainer menu, Inventory inv, Component title) {
                // The factory is called each time a menu of this type opens on the client, and it
                // returns a new screen on that menu every time, chosen by the machine it shows.
                if (menu.getBlockEntity() instanceof CentrifugeBE) return new CentrifugeScreen(menu, inv, title);
                if (menu.getBlockEntity() instanceof ReactionCoreBE) return new ReactionCoreScreen(menu, inv, title);
                return new MachineScreen(menu, inv, title);
            }
        });
        
        // Geiger counter screen
        event.register(NtmMenuTypes.GEIGER_MENU.get(), 
            new MenuScreens.ScreenConstructor<GeigerContainer, GeigerScreen>() {
            @Override
            public GeigerScreen create(GeigerContainer menu, Inventory inv, Component title) {
                // This follows the same pattern for the Geiger menu, with a new screen each time
                // it opens.
                return new GeigerScreen(menu, inv, title);
            }
        });
    }
}
