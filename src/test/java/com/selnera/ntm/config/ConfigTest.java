/*
 * Boots a fresh server from a temporary folder holding a user's common and server TOML and checks
 * that each option acts where it is meant to. Log4j output is captured from before boot so the
 * load message can be counted, and the config files are read back for the defaults written into
 * them. The world checks then run in three stages on the one server. Radiation is checked over 101
 * ticks. A core, a crusher row, a missile and a gunshot are set up together and ticked ten times.
 * Last come the radiation and nuke commands.
 */
package com.selnera.ntm.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.blockentity.MultiblockStructure;
import com.selnera.ntm.blockentity.machine.ReactionCoreBE;
import com.selnera.ntm.entity.IcbmEntity;
import com.selnera.ntm.registry.NtmBlocks;
import com.selnera.ntm.registry.NtmItems;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;
import org.junit.jupiter.api.Test;

import standin.Launcher;

/**
 * A restart with a user's common and server config: radiation, meltdowns and PvP off, a larger nuke, slower
 * missiles, a short scan range; the client file written with defaults.
 */
class ConfigTest {

    @Test
    void userConfigIsReadAndEachOptionActsWhereItIsMeant() throws Exception {
        Path dir = Files.createTempDirectory("ntm-config");
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config/hbm-common.toml"), "[general]\nenableRadiation = false\nnukeYield = 1000\n"
                + "enableMeltdown = false\nmaxMissileSpeed = 1\nreactorScanRange = 1\n");
        Files.writeString(dir.resolve("config/hbm-server.toml"), "[server]\nenablePvp = false\n");
        List<String> log = new ArrayList<>();
        AbstractAppender appender = new AbstractAppender("test", null, null, true, Property.EMPTY_ARRAY) {
            @Override
            public void append(LogEvent event) { log.add(event.getMessage().getFormattedMessage()); }
        };
        appender.start();
        LoggerContext context = (LoggerContext) LogManager.getContext(false);
        // Attached to the root logger before boot so messages logged while loading are caught;
        // updateLoggers makes loggers that already exist pick up the new appender.
        context.getConfiguration().getRootLogger().addAppender(appender, null, null);
        context.updateLoggers();

        MinecraftServer server = Launcher.boot(dir);
        assertEquals(3, log.stream().filter("HBM NTM Neo Config loaded!"::equals).count());
        // Keys the user left out are written back with their defaults, and the client file, never
        // written by the test, is created.
        assertTrue(Files.readString(dir.resolve("config/hbm-common.toml")).contains("maxReactorTemp = 10000"));
        assertTrue(Files.readString(dir.resolve("config/hbm-server.toml")).contains("radiationDamageInterval = 100"));
        assertTrue(Files.readString(dir.resolve("config/hbm-client.toml")).contains("renderDistance = 256"));

        ServerPlayer player = server.getPlayerList().getPlayers().get(0);
        ServerLevel level = server.overworld();
        level.setBlockAndUpdate(new BlockPos(1, 64, 0), NtmBlocks.RADIOACTIVE_WASTE.get().defaultBlockState());
        // 101 ticks cover at least one full default damage interval of 100.
        for (int i = 0; i < 101; i++) server.tickServer();
        assertEquals(20, player.getHealth());
        assertTrue(player.getActiveEffects().isEmpty());

        // A core past its meltdown temperature, running hot with no coolant.
        ReactionCoreBE core = (ReactionCoreBE) place(level, NtmBlocks.REACTION_CORE.get(), 0, 300);
        // The core's state is set by saving its tag, editing Heat, Criticality and CoolantFlow,
        // and loading it back.
        CompoundTag tag = core.saveWithFullMetadata(level.registryAccess());
        tag.putInt("Heat", 900);
        tag.putInt("Criticality", 100);
        tag.putInt("CoolantFlow", 0);
        core.loadWithComponents(tag, level.registryAccess());
        // A row of three machines: the scan from one end reaches one block only.
        MachineBaseBE end = (MachineBaseBE) place(level, NtmBlocks.CRUSHER.get(), 0, 310);
        place(level, NtmBlocks.CRUSHER.get(), 1, 310);
        place(level, NtmBlocks.CRUSHER.get(), 2, 310);
        IcbmEntity icbm = new IcbmEntity(level, 0.5, 64, 320.5, 1000.5, 64, 320.5);
        level.addFreshEntity(icbm);
        // The player shoots along +x through another player at 4 blocks and a living entity at 8.
        player.setPos(0, 64, 330);
        // A yaw of -90 faces +x, down the line of the two targets.
        player.setYRot(-90);
        ServerPlayer spared = new ServerPlayer(server, level);
        spared.setPos(4, 64, 330);
        level.addFreshEntity(spared);
        LivingEntity mob = new LivingEntity(EntityType.Builder.<LivingEntity>of((t, l) -> null, MobCategory.MISC).build("target"), level) {};
        mob.setPos(8, 64, 330);
        level.addFreshEntity(mob);
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(NtmItems.PISTOL_GLOCK.get()));
        NtmItems.PISTOL_GLOCK.get().use(level, player, InteractionHand.MAIN_HAND);
        for (int i = 0; i < 10; i++) server.tickServer();
        // With meltdown off the core keeps running: heat stays at 800 or more, criticality is
        // untouched and it has stored energy.
        assertTrue(core.getHeat() >= 800 && core.getCriticality() == 100 && core.getEnergyStored() > 0);
        // 2 is the end machine plus its neighbour at x=1; the one at x=2 is beyond range 1.
        assertEquals(2, MultiblockStructure.scan(level, end.getBlockPos(), end).size());
        // A rise from 64 to 74 over ten ticks is 1 block per tick, the configured maxMissileSpeed.
        assertEquals(74, icbm.getY(), 1e-9);
        // PvP off spares the player in the line of fire, while the mob behind it is still hit.
        assertEquals(20, spared.getHealth());
        assertTrue(mob.getHealth() < 20);

        player.setPos(0, 64, 0);
        List<String> replies = new ArrayList<>();
        CommandSourceStack source = new CommandSourceStack(m -> replies.add(m.getString()), player.position(), server.overworld(), 4, player);
        server.getCommands().performPrefixedCommand(source, "ntm radiation");
        server.getCommands().performPrefixedCommand(source, "ntm nuke detonate");
        // Yield 50.0 is what the nuke command reports with nukeYield = 1000 in the common file.
        assertEquals(List.of("HBM NTM Neo Radiation System - Disabled", "Nuclear detonation triggered at 0 64 0 (yield 50.0)"), replies);
        int waste = 0;
        // Counts nuclear waste in the 21-block cube centred on the blast at 0, 64, 0.
        for (int dx = -10; dx <= 10; dx++) for (int dy = -10; dy <= 10; dy++) for (int dz = -10; dz <= 10; dz++) {
            if (server.overworld().getBlockState(new BlockPos(dx, 64 + dy, dz)).getBlock() == NtmBlocks.NUCLEAR_WASTE.get()) waste++;
        }
        assertTrue(waste > 0, "no nuclear waste in the ground");
    }

    /**
     * Returns the block entity at the placed block, which callers cast to the machine type they
     * placed.
     */
    private static BlockEntity place(ServerLevel level, Block block, int x, int z) {
        level.setBlockAndUpdate(new BlockPos(x, 64, z), block.defaultBlockState());
        return level.getBlockEntity(new BlockPos(x, 64, z));
    }
}
