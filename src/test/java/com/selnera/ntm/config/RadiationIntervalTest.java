/*
 * Boots a server whose server config sets radiationDamageInterval to 20 and checks that a player
 * beside nuclear waste is dosed on the first tick and next only on the 21st.
 */
package com.selnera.ntm.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.selnera.ntm.registry.NtmBlocks;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

import standin.Launcher;

/** A restart with radiation on, checked every 20 ticks: ConfigTest's boot has radiation off, so this needs its own. */
class RadiationIntervalTest {

    @Test
    void aPlayerBesideWasteTakesADoseEveryIntervalOfTheServerConfig() throws Exception {
        Path dir = Files.createTempDirectory("ntm-interval");
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config/hbm-server.toml"), "[server]\nradiationDamageInterval = 20\n");
        MinecraftServer server = Launcher.boot(dir);
        ServerPlayer player = server.getPlayerList().getPlayers().get(0);
        server.overworld().setBlockAndUpdate(new BlockPos(4, 64, 0), NtmBlocks.NUCLEAR_WASTE.get().defaultBlockState());
        server.tickServer();
        assertEquals(20 - 1.25f, player.getHealth(), 1e-4); // 5 at 4 blocks: 2.5, half of it as damage
        // Ticks 2 to 20 leave health at 18.75; tick 21, twenty after the first dose, takes another
        // 1.25 to reach 17.5.
        for (int i = 0; i < 19; i++) server.tickServer();
        assertEquals(20 - 1.25f, player.getHealth(), 1e-4);
        server.tickServer();
        assertEquals(20 - 2.5f, player.getHealth(), 1e-4);
    }
}
