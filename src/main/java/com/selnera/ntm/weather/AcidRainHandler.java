/*
 * While the overworld is raining, checks every 100 server ticks and poisons each living player
 * standing in rain there, with an occasional chat warning.
 */
package com.selnera.ntm.weather;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@EventBusSubscriber(modid = "hbm")
public class AcidRainHandler {
    /**
     * Static count of server ticks seen by this handler; it sets both the check interval and the
     * warning interval.
     */
    private static int tickCounter = 0;

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        tickCounter++;
        if (tickCounter % 100 != 0) return; // Check every 5 seconds

        ServerLevel level = event.getServer().overworld();
        if (level == null || !level.isRaining()) return;

        for (Entity e : level.getEntities().getAll()) {
            if (e instanceof Player p && !p.isDeadOrDying() && level.isRainingAt(p.blockPosition())) {
                // Apply poison and occasionally warn the player
                p.addEffect(new MobEffectInstance(MobEffects.POISON, 60, 0));
                // 2000 is a multiple of 100, so the warning goes out on every 20th check, about
                // once per 100 seconds.
                if (tickCounter % 2000 == 0) {
                    p.sendSystemMessage(Component.literal("[Acid Rain] Corrosive precipitation detected."));
                }
            }
        }
    }
}
