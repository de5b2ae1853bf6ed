// Stand-in for the game's client (not the game): holds the open screen.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;

import org.jetbrains.annotations.Nullable;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    @Nullable
    public Screen screen;

    public static Minecraft getInstance() { return INSTANCE; }
}
