package com.selnera.ntm.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selnera.ntm.registry.NtmBlocks;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;
import org.junit.jupiter.api.Test;

import standin.Launcher;

/** A restart with a user's common config: radiation off, a larger nuke; the other two files written with defaults. */
class ConfigTest {

    @Test
    void userConfigIsReadAndMissingFilesGetTheDefaults() throws Exception {
        Path dir = Files.createTempDirectory("ntm-config");
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config/hbm-common.toml"), "[general]\nenableRadiation = false\nnukeYield = 1000\n");
        List<String> log = new ArrayList<>();
        AbstractAppender appender = new AbstractAppender("test", null, null, true, Property.EMPTY_ARRAY) {
            @Override
            public void append(LogEvent event) { log.add(event.getMessage().getFormattedMessage()); }
        };
        appender.start();
        LoggerContext context = (LoggerContext) LogManager.getContext(false);
        context.getConfiguration().getRootLogger().addAppender(appender, null, null);
        context.updateLoggers();

        MinecraftServer server = Launcher.boot(dir);
        assertEquals(3, log.stream().filter("HBM NTM Neo Config loaded!"::equals).count());
        assertTrue(Files.readString(dir.resolve("config/hbm-common.toml")).contains("maxReactorTemp = 10000"));
        assertTrue(Files.readString(dir.resolve("config/hbm-server.toml")).contains("radiationDamageInterval = 100"));
        assertTrue(Files.readString(dir.resolve("config/hbm-client.toml")).contains("renderDistance = 256"));

        ServerPlayer player = server.getPlayerList().getPlayers().get(0);
        List<String> replies = new ArrayList<>();
        CommandSourceStack source = new CommandSourceStack(m -> replies.add(m.getString()), player.position(), server.overworld(), 4, player);
        server.getCommands().performPrefixedCommand(source, "ntm radiation");
        server.getCommands().performPrefixedCommand(source, "ntm nuke detonate");
        assertEquals(List.of("HBM NTM Neo Radiation System - Disabled", "Nuclear detonation triggered at 0 64 0 (yield 50.0)"), replies);
        int waste = 0;
        for (int dx = -10; dx <= 10; dx++) for (int dy = -10; dy <= 10; dy++) for (int dz = -10; dz <= 10; dz++) {
            if (server.overworld().getBlockState(new BlockPos(dx, 64 + dy, dz)).getBlock() == NtmBlocks.NUCLEAR_WASTE.get()) waste++;
        }
        assertTrue(waste > 0, "no nuclear waste in the ground");
    }
}
