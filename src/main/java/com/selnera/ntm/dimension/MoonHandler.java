package com.selnera.ntm.dimension;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/**
 * Moon low-gravity handler — grants Slow Falling to all living
 * entities in the Moon dimension every 10 seconds.
 */
@EventBusSubscriber(modid = "hbm")
public class MoonHandler {

    /**
     * One static counter for the whole server, not per level. It counts every server tick even
     * while the Moon is not loaded.
     */
    private static int tickCounter = 0;

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        tickCounter++;
        // 200 ticks at 20 ticks per second is 10 s. The 220-tick (11 s) effect outlasts each
        // interval, so it never lapses while an entity stays.
        if (tickCounter % 200 != 0) return; // every 10 s
        ServerLevel level = event.getServer().getLevel(NtmDimensions.MOON);
        // getLevel returns null when no level with this key exists.
        if (level == null) return;
        for (Entity e : level.getEntities().getAll()) {
            if (e instanceof LivingEntity le && !le.isDeadOrDying()) {
                le.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 220, 0));
            }
        }
        level.getServer().sendSystemMessage(
                Component.literal("[Moon] Low-gravity zone active."));
    }
}
