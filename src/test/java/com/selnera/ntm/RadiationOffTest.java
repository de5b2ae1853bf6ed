package com.selnera.ntm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import com.selnera.ntm.registry.NtmBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

import standin.Launcher;

class RadiationOffTest {

    @Test
    void noRadiationWhenTheConfigTurnsItOff() throws Exception {
        Path dir = Files.createTempDirectory("ntm-norad");
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config/hbm-common.toml"), "[general]\nenableRadiation = false\n");
        MinecraftServer server = Launcher.boot(dir);
        ServerPlayer player = server.getPlayerList().getPlayers().get(0);
        server.overworld().setBlockAndUpdate(new BlockPos(1, 64, 0), NtmBlocks.RADIOACTIVE_WASTE.get().defaultBlockState());
        for (int i = 0; i < 101; i++) server.tickServer();
        assertEquals(20, player.getHealth());
        assertTrue(player.getActiveEffects().isEmpty());
    }
}
