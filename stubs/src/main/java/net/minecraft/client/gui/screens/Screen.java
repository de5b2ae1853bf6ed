// Stand-in for the game's client (not the game): a screen with a size, a title and a font.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component title;
    public int width;
    public int height;
    protected Font font;

    protected Screen(Component title) {
        this.title = title;
    }

    /** Sizes the screen to the window and lets it lay itself out. */
    public final void init(int width, int height) {
        this.width = width;
        this.height = height;
        this.font = new Font();
        init();
    }

    protected void init() {
    }

    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        renderBackground(graphics, mouseX, mouseY, partialTick);
    }

    public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    }
}
