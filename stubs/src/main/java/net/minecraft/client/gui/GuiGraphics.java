// Stand-in for the game's client (not the game): a draw target that records the strings drawn and counts blits.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    private final List<String> strings = new ArrayList<>();
    private int blits;

    public int drawString(Font font, String text, int x, int y, int color, boolean shadow) {
        strings.add(text);
        return x + text.length() * 6;
    }

    public int drawString(Font font, Component text, int x, int y, int color, boolean shadow) {
        return drawString(font, text.getString(), x, y, color, shadow);
    }

    public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        blits++;
    }

    /** The strings drawn so far, in order (stand-in only). */
    public List<String> getDrawnStrings() { return strings; }
}
