/*
 * Draws the Geiger counter's container screen. renderBg blits a 176 by 166 panel centred on the
 * screen. render lets the base class draw the background, slots and labels, then adds tooltips.
 * renderLabels writes the player inventory title and, while the menu has a block entity, its
 * radiation reading.
 */
package com.selnera.ntm.render;

import com.selnera.ntm.blockentity.tool.GeigerCounterBE;
import com.selnera.ntm.container.GeigerContainer;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

/**
 * Screen for the Geiger counter block, showing its current radiation reading.
 */
public class GeigerScreen extends AbstractContainerScreen<GeigerContainer> implements MenuAccess<GeigerContainer> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("hbm", "textures/gui/machine_gui.png");

    /**
     * The panel size set here drives both the centring in renderBg and the inventory title's row
     * in renderLabels.
     */
    public GeigerScreen(GeigerContainer menu, Inventory inv, Component title) {
        super(menu, inv, title);
        this.imageWidth = 176;
        this.imageHeight = 166;
    }

    @Override
    public GeigerContainer getMenu() {
        return this.menu;
    }

    @Override
    protected void init() {
        super.init();
        this.titleLabelX = (this.width - this.imageWidth) / 2;
        this.titleLabelY = (this.height - this.imageHeight) / 2 - 6;
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        // Shader, colour and texture are set before the blit, so an earlier tint or texture left
        // in RenderSystem does not carry into the panel.
        RenderSystem.setShader(GameRenderer::getPositionTexShader);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, TEXTURE);

        // Centring offsets: on a 427 by 240 screen the panel starts at x = (427 - 176) / 2 = 125
        // and y = (240 - 166) / 2 = 37, with integer division dropping the half.
        int x = (this.width - this.imageWidth) / 2;
        int y = (this.height - this.imageHeight) / 2;

        graphics.blit(TEXTURE, x, y, 0, 0, this.imageWidth, this.imageHeight);
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Tooltips come after super.render so they draw over the slots and labels.
        super.render(graphics, mouseX, mouseY, partialTick);
        this.renderTooltip(graphics, mouseX, mouseY);
    }

    @Override
    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        // Label coordinates are relative to the panel's corner, so 166 - 96 + 2 puts the inventory
        // title at y = 72.
        graphics.drawString(this.font, this.playerInventoryTitle, 8, this.imageHeight - 96 + 2, 0x404040, false);

        GeigerCounterBE be = this.menu.getBlockEntity();
        // The reading is skipped while the menu has no block entity, so the screen still draws
        // without one.
        if (be != null) {
            graphics.drawString(this.font, "Radiation: " + be.getRadiationLevel(), 8, 8, 0xAAAAAA, false);
        }
    }
}
