/*
 * Draws the default client screen for machine menus, with a horizontal progress fill, a vertical
 * energy fill and matching text. renderBg centres the 176 by 166 panel and blits the panel and
 * both fills from one sheet. renderLabels writes the energy and progress numbers. Both read the
 * machine through getBlockEntity on each frame and draw only the panel and the inventory caption
 * when it yields null. render lets the base screen draw first and then adds the tooltip.
 */
package com.selnera.ntm.render;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.container.MachineContainer;
import com.mojang.blaze3d.systems.RenderSystem;

import java.lang.reflect.Field;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

/**
 * Generic screen for machines with RF energy and item processing
 */
public class MachineScreen extends AbstractContainerScreen<MachineContainer> implements MenuAccess<MachineContainer> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("hbm", "textures/gui/machine_gui.png");
    
    // GUI layout constants
    private static final int BAR_X = 80;     // Progress bar position
    private static final int BAR_Y = 30;
    private static final int BAR_W = 40;     // Progress bar width
    /**
     * The progress fill keeps this fixed height while its width grows up to BAR_W.
     */
    private static final int BAR_H = 16;     // Progress bar height
    
    private static final int ENERGY_X = 80; // Energy bar position
    private static final int ENERGY_Y = 52;
    private static final int ENERGY_W = 40;
    /**
     * The energy fill keeps its 40 px width and grows vertically up to these 8 px.
     */
    private static final int ENERGY_H = 8;
    
    public MachineScreen(MachineContainer menu, Inventory inv, Component title) {
        super(menu, inv, title);
        this.imageWidth = 176;
        // With this height the inventory caption in renderLabels sits at 166 - 96 + 2 = 72.
        this.imageHeight = 166;
    }
    
    @Override
    public MachineContainer getMenu() {
        return this.menu;
    }
    
    @Override
    protected void init() {
        super.init();
        // On a 400 by 300 screen these come to (400 - 176) / 2 = 112 and (300 - 166) / 2 - 6 = 61.
        this.titleLabelX = (this.width - this.imageWidth) / 2;
        this.titleLabelY = (this.height - this.imageHeight) / 2 - 6;
    }
    
    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        RenderSystem.setShader(GameRenderer::getPositionTexShader);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, TEXTURE);
        
        int x = (this.width - this.imageWidth) / 2;
        int y = (this.height - this.imageHeight) / 2;
        
        graphics.blit(TEXTURE, x, y, 0, 0, this.imageWidth, this.imageHeight);
        
        // Get BlockEntity for progress display
        MachineBaseBE be = getBlockEntity();
        if (be != null) {
            // Progress bar
            if (be.getProgress() > 0) {
                // The division is done in double because integer division would give 0 for any
                // partial progress. For example, 50 of 200 gives 0.25 * 40 = 10 px.
                int progressWidth = (int)((double)be.getProgress() / be.getMaxProgress() * BAR_W);
                if (progressWidth > 0) {
                    graphics.blit(TEXTURE, x + BAR_X, y + BAR_Y, 0, 16, progressWidth, BAR_H);
                }
            }
            
            // Energy bar
            if (be.getEnergyCapacity() > 0) {
                // For example, 5000 of 10000 gives 0.5 * 8 = 4 px, and the cast truncates any
                // fraction.
                int energyHeight = (int)((double)be.getEnergyStored() / be.getEnergyCapacity() * ENERGY_H);
                if (energyHeight > 0) {
                    // The fill is bottom-aligned, so 4 px lands at y + 56 to y + 60. The source v
                    // of 256 - 4 = 252 takes the lowest rows of the 256 px sheet, so the source
                    // always ends at the sheet's bottom edge.
                    graphics.blit(TEXTURE, x + ENERGY_X, y + ENERGY_Y + (ENERGY_H - energyHeight),
                        0, 256 - energyHeight, ENERGY_W, energyHeight);
                }
            }
        }
    }
    
    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // super draws the background once, then the panel, slots and labels, and tooltips come
        // last so they draw on top.
        super.render(graphics, mouseX, mouseY, partialTick);
        this.renderTooltip(graphics, mouseX, mouseY);
    }
    
    @Override
    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.drawString(this.font, this.playerInventoryTitle, 8, this.imageHeight - 96 + 2, 0x404040, false);
        
        // Display BlockEntity info if available
        MachineBaseBE be = getBlockEntity();
        if (be != null) {
            // Energy is written at y 8, and progress appears at 18 only while it is above zero.
            int labelY = 8;
            
            // Energy label
            String energyText = "RF: " + be.getEnergyStored() + "/" + be.getEnergyCapacity();
            graphics.drawString(this.font, energyText, 8, labelY, 0xAAAAAA, false);
            labelY += 10;
            
            // Progress label
            if (be.getProgress() > 0) {
                String progText = "Progress: " + be.getProgress() + "/" + be.getMaxProgress();
                graphics.drawString(this.font, progText, 8, labelY, 0xAAAAAA, false);
            }
        }
    }
    
    /**
     * Reads the menu's blockEntity field by reflection on every call, once per draw method per
     * frame. Any reflection failure, or an entity that is not a MachineBaseBE, returns null, and
     * the callers then skip the bars and readouts.
     */
    private MachineBaseBE getBlockEntity() {
        try {
            Field field = MachineContainer.class.getDeclaredField("blockEntity");
            field.setAccessible(true);
            Object be = field.get(this.menu);
            return be instanceof MachineBaseBE ? (MachineBaseBE) be : null;
        } catch (Exception e) {
            return null;
        }
    }
}
