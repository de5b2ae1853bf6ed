// Stand-in for the game's client (not the game): the text font, which only the real renderer measures.
package net.minecraft.client.gui;

public class Font {
}
