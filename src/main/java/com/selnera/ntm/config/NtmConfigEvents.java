package com.selnera.ntm.config;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.config.ModConfigEvent;

/**
 * HBM NTM Neo - Config Events Handler.
 */
@EventBusSubscriber(modid = "hbm")
public class NtmConfigEvents {

    /**
     * Config load event - notifies NtmConfig.
     */
    @SubscribeEvent
    public static void onLoad(ModConfigEvent.Loading event) {
        // This only logs. Values are not copied here, because the getters read them live.
        NtmConfig.load();
    }

    /**
     * Config reload event - notifies NtmConfig.
     */
    @SubscribeEvent
    public static void onReload(ModConfigEvent.Reloading event) {
        // Reloading is handled the same way as loading, so a reload produces the same log line.
        NtmConfig.load();
    }
}
