// Stand-in for the game's client (not the game): a screen over a menu: a background panel, then the labels.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
    protected final T menu;
    protected final Component playerInventoryTitle;
    protected int imageWidth = 176;
    protected int imageHeight = 166;
    protected int titleLabelX = 8;
    protected int titleLabelY = 6;
    private int inventoryLabelX = 8;
    private int inventoryLabelY;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.menu = menu;
        this.playerInventoryTitle = inventory.getDisplayName();
    }

    @Override
    public T getMenu() { return menu; }

    @Override
    protected void init() {
        // Set at sizing, so an imageHeight changed in a subclass constructor counts; the game sets
        // it in the constructor.
        inventoryLabelY = imageHeight - 94;
    }

    protected abstract void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.drawString(font, title, titleLabelX, titleLabelY, 0x404040, false);
        graphics.drawString(font, playerInventoryTitle, inventoryLabelX, inventoryLabelY, 0x404040, false);
    }

    @Override
    public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        renderBg(graphics, partialTick, mouseX, mouseY);
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        // Labels use screen coordinates here; the game offsets them to the centred panel.
        renderLabels(graphics, mouseX, mouseY);
    }

    /** Item tooltips need the real renderer; nothing is drawn here. */
    protected void renderTooltip(GuiGraphics graphics, int mouseX, int mouseY) {
    }
}
