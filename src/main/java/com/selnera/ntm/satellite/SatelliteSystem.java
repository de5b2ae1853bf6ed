/*
 * Launches a kinetic strike entity toward a target block and allows at most one launch per
 * dimension within a cooldown window. The game time of each dimension's last launch is kept in a
 * static map keyed by dimension id, and getCooldown drops an entry once it has expired.
 */
package com.selnera.ntm.satellite;

import com.selnera.ntm.entity.KineticStrikeEntity;
import com.selnera.ntm.registry.NtmEntityTypes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;

/**
 * Orbital kinetic strike system with a per-dimension cooldown.
 */
public class SatelliteSystem {
    /**
     * 400 ticks, which is 20 seconds at the game's 20 ticks per second.
     */
    public static final int COOLDOWN_TICKS = 20 * 20;
    private static final Map<ResourceLocation, Long> LAST_STRIKE = new HashMap<>();

    public static boolean strike(ServerLevel level, int x, int y, int z) {
        if (level == null) return false;
        long now = level.getGameTime();
        // This check must come before the put below, or the freshly recorded time would leave a
        // full cooldown remaining and block every launch.
        if (getCooldown(level) > 0) return false;

        LAST_STRIKE.put(level.dimension().location(), now);
        KineticStrikeEntity strike = new KineticStrikeEntity(NtmEntityTypes.KINETIC_STRIKE.get(), level);
        strike.setPos(x + 0.5, level.getMaxBuildHeight() - 10, z + 0.5);
        strike.initTarget(x, y, z);
        level.addFreshEntity(strike);
        level.getServer().sendSystemMessage(Component.literal("[Orbital] Kinetic strike launched."));
        return true;
    }

    public static int getCooldown(ServerLevel level) {
        if (level == null) return 0;
        Long last = LAST_STRIKE.get(level.dimension().location());
        if (last == null) return 0;
        // Example: a launch at game time 1000 and a query at 1150 give elapsed 150, so 250 ticks
        // are left; at 1400 elapsed reaches 400, so the entry is removed and 0 is returned.
        long elapsed = level.getGameTime() - last;
        if (elapsed >= COOLDOWN_TICKS) {
            LAST_STRIKE.remove(level.dimension().location());
            return 0;
        }
        return (int) (COOLDOWN_TICKS - elapsed);
    }

    public static void reset() {
        LAST_STRIKE.clear();
    }
}
