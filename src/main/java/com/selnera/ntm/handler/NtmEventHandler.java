/*
 * Listens on the game event bus for mod id hbm and prints a fixed line to standard output when a
 * player logs in or logs out. It keeps no state.
 */
package com.selnera.ntm.handler;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

@EventBusSubscriber(modid = "hbm")
public class NtmEventHandler {
/* List of Events for NTM */
    
    @SubscribeEvent
    public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        System.out.println("Player joined with HBM NTM Neo!");
    }

    @SubscribeEvent
    public static void onPlayerLeave(PlayerEvent.PlayerLoggedOutEvent event) {
        System.out.println("Player left with HBM NTM Neo!");
    }
}
