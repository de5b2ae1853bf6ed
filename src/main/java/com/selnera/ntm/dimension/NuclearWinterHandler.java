/*
 * Every 100 server ticks, deals 2 generic damage to each living entity in the Nuclear Winter
 * dimension that is not dying, then logs a notice to the server console.
 */
package com.selnera.ntm.dimension;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/**
 * Handles Nuclear Winter radiation storm — applies
 * damage to all living entities in the dimension
 * every 5 seconds.
 */
@EventBusSubscriber(modid = "hbm")
public class NuclearWinterHandler {

    private static int tickCounter = 0;

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        tickCounter++;
        // The counter is static, so the whole server shares it, and it advances even while the
        // dimension is empty: 100 ticks at 20 per second gives one pulse every 5 s.
        if (tickCounter % 100 != 0) return;

        ServerLevel level = event.getServer().getLevel(NtmDimensions.NUCLEAR_WINTER);
        // Null when the dimension isn't loaded; the pulse is skipped, but the counter has already
        // advanced.
        if (level == null) return;

        for (Entity e : level.getEntities().getAll()) {
            if (e instanceof LivingEntity le && !le.isDeadOrDying()) {
                le.hurt(level.damageSources().generic(), 2.0f);
            }
        }
        level.getServer().sendSystemMessage(
                Component.literal("[Nuclear Winter] Radiation storm raging."));
    }
}
