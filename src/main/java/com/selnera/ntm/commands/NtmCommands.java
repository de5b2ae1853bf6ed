/*
 * Builds the "/ntm" command tree and answers each leaf with a chat reply to the command source.
 * Registration runs from the command-registration event, so the tree is rebuilt on every
 * dispatcher the server creates. Each handler reads its settings or state at the moment it runs,
 * through NtmConfig, ReactorMultiblockDetector, NtmExplosion or SatelliteSystem. Handlers return
 * Command.SINGLE_SUCCESS on success, and the satellite handler returns 0 when the strike is
 * refused.
 */
package com.selnera.ntm.commands;

import com.selnera.ntm.NtmNeo;
import com.selnera.ntm.config.NtmConfig;
import com.selnera.ntm.explosion.NtmExplosion;
import com.selnera.ntm.satellite.SatelliteSystem;
import com.selnera.ntm.world.multiblock.ReactorMultiblockDetector;
import com.mojang.brigadier.Command;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

/**
 * HBM NTM Neo - Minecraft Commands.
 */
@EventBusSubscriber(modid = "hbm")
public class NtmCommands {

    // ==================== COMMAND REGISTRATION ====================

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        var dispatcher = event.getDispatcher();
        registerCommands(dispatcher);
        // The count is the number of root children on the dispatcher, so it includes any other
        // top-level commands already present, not only "ntm".
        NtmNeo.LOGGER.info("HBM NTM Neo: /ntm commands registered ({} nodes).", dispatcher.getRoot().getChildren().size());
    }

    // ==================== COMMAND REGISTRATION ====================

    public static void registerCommands(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The resulting paths are "ntm radiation", "ntm reactor info", "ntm reactor scan", "ntm
        // nuke detonate", "ntm satellite strike" and "ntm test". The requires(hasPermission(2))
        // checks sit on the "nuke" and "satellite" nodes, so they gate those whole subtrees, and
        // sources below level 2 do not see them.
        dispatcher.register(
            Commands.literal("ntm")
                .then(Commands.literal("radiation")
                    .executes(ctx -> cmdRadiation(ctx.getSource()))
                )
                .then(Commands.literal("reactor")
                    .then(Commands.literal("info")
                        .executes(ctx -> cmdReactorInfo(ctx.getSource()))
                    )
                    .then(Commands.literal("scan")
                        .executes(ctx -> cmdReactorScan(ctx.getSource()))
                    )
                )
                .then(Commands.literal("nuke")
                    .requires(source -> source.hasPermission(2))
                    .then(Commands.literal("detonate")
                        .executes(ctx -> cmdNukeDetonate(ctx.getSource()))
                    )
                )
                .then(Commands.literal("satellite")
                    .requires(source -> source.hasPermission(2))
                    .then(Commands.literal("strike")
                        .executes(ctx -> cmdSatelliteStrike(ctx.getSource()))
                    )
                )
                .then(Commands.literal("test") // Test command without permissions
                    .executes(ctx -> cmdTest(ctx.getSource()))
                )
        );
    }

    private static int cmdRadiation(CommandSourceStack source) {
        // The setting is read on each call, so a config reload is reflected in the next reply
        // without re-registering.
        boolean enabled = NtmConfig.enableRadiation();
        source.sendSuccess(
            () -> Component.literal("HBM NTM Neo Radiation System - " + (enabled ? "Active" : "Disabled")),
            false
        );
        return Command.SINGLE_SUCCESS;
    }

    private static int cmdReactorInfo(CommandSourceStack source) {
        // BlockPos.containing floors each coordinate of the source position, so 3.7, 64.2, -1.5
        // becomes block 3, 64, -2.
        BlockPos pos = BlockPos.containing(source.getPosition());
        // This only looks up what the detector already holds for this exact block and does not
        // scan, so it reports nothing until a scan has covered this position.
        ReactorMultiblockDetector.ReactorMultiblock reactor = ReactorMultiblockDetector.getReactor(pos);
        if (reactor == null) {
            source.sendSuccess(
                () -> Component.literal("No multiblock reactor at " + pos.toShortString() + "."),
                false
            );
        } else {
            source.sendSuccess(
                () -> Component.literal(
                    "Reactor at " + pos.toShortString()
                        + " - valid=" + reactor.isValid()
                        + " heatMultiplier=" + reactor.getHeatMultiplier()
                        + " meltdownThreshold=" + reactor.getMeltdownThreshold()
                ),
                false
            );
        }
        return Command.SINGLE_SUCCESS;
    }

    private static int cmdReactorScan(CommandSourceStack source) {
        ServerLevel level = source.getLevel();
        BlockPos pos = BlockPos.containing(source.getPosition());
        // The scan runs before the lookup, so the reply reports whatever getReactor returns after
        // this scan has run at the same floored position.
        ReactorMultiblockDetector.scanReactor(level, pos);
        ReactorMultiblockDetector.ReactorMultiblock reactor = ReactorMultiblockDetector.getReactor(pos);
        source.sendSuccess(
            () -> reactor == null
                ? Component.literal("No reactor core found near " + pos.toShortString() + ".")
                : Component.literal("Reactor scan complete: valid=" + reactor.isValid()),
            false
        );
        return Command.SINGLE_SUCCESS;
    }

    private static int cmdNukeDetonate(CommandSourceStack source) {
        ServerLevel level = source.getLevel();
        Vec3 pos = source.getPosition();
        // The configured yield is divided by 20 in float arithmetic and clamped to at least 1, so
        // the default 200 gives 10.0, the maximum 1000 gives 50.0, and the minimum 10 gives 0.5,
        // which is raised to 1.0.
        float yield = Math.max(1.0f, NtmConfig.nukeYield() / 20.0f);
        NtmExplosion.createNukeExplosion(level, pos.x, pos.y, pos.z, yield);
        // Broadcast is true here, so other operators are also told about the detonation. The (int)
        // casts truncate toward zero, so -3.7 prints as -3.
        source.sendSuccess(
            () -> Component.literal("Nuclear detonation triggered at "
                + (int) pos.x + " " + (int) pos.y + " " + (int) pos.z
                + " (yield " + yield + ")"),
            true
        );
        return Command.SINGLE_SUCCESS;
    }

    private static int cmdSatelliteStrike(CommandSourceStack source) throws CommandSyntaxException {
        ServerLevel level = source.getLevel();
        // This throws CommandSyntaxException when the source is not a player, such as the server
        // console, so only players can run this handler.
        ServerPlayer player = source.getPlayerOrException();
        // The target is the player's own block position rather than the source position, so a
        // position set through "execute positioned" is ignored.
        BlockPos pos = player.blockPosition();
        boolean launched = SatelliteSystem.strike(level, pos.getX(), pos.getY(), pos.getZ());
        // A refused strike sends a failure message containing the level's current cooldown and
        // returns 0, while a launched strike returns success without sending a message.
        if (!launched) {
            int cooldown = SatelliteSystem.getCooldown(level);
            source.sendFailure(Component.literal("Orbital strike on cooldown (" + cooldown + " ticks)."));
            return 0;
        }
        return Command.SINGLE_SUCCESS;
    }

    /**
     * Its node has no requires check, so any command source can run it.
     */
    private static int cmdTest(CommandSourceStack source) {
        source.sendSuccess(
            () -> Component.literal("HBM NTM Neo Test Command - Working!"),
            false
        );
        return Command.SINGLE_SUCCESS;
    }

}
