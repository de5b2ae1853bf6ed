/*
 * Boots the game once per JVM into a fresh temporary directory and shares its server, overworld
 * and first joined player as static fields. The first read of any of these fields runs the boot.
 * tick advances the server by one server tick per count.
 */
package com.selnera.ntm;

import java.nio.file.Files;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

import standin.Launcher;

/** The mod booted once per test JVM through the launcher's call form, with the joined player. */
public final class Host {
    public static final MinecraftServer SERVER;
    public static final ServerLevel LEVEL;
    public static final ServerPlayer PLAYER;

    static {
        try {
            // A boot failure is wrapped in an IllegalStateException, so Host fails to initialise
            // and any later use of it in the same JVM fails too.
            SERVER = Launcher.boot(Files.createTempDirectory("ntm-game"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        LEVEL = SERVER.overworld();
        // Relies on the boot leaving at least one player joined; get(0) throws on an empty list.
        PLAYER = SERVER.getPlayerList().getPlayers().get(0);
    }

    public static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) SERVER.tickServer();
    }
}
