/*
 * Draws the client screen for a machine menu whose block entity is a CentrifugeBE, showing uranium
 * enrichment as a vertical bar plus text readouts. renderBg centres the 176 by 180 panel and blits
 * it from the shared sheet, then blits the concentration fill. renderLabels writes concentration,
 * cycle count, grade and energy in panel-relative coordinates. Both fetch the machine through
 * getCentrifuge on every frame, and when it returns null they draw only the panel and the
 * inventory caption. render lets the base screen draw first and then adds the hovered-slot
 * tooltip.
 */
package com.selnera.ntm.render;

import com.selnera.ntm.blockentity.machine.CentrifugeBE;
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
 * Screen for Centrifuge with U-235 enrichment display
 */
public class CentrifugeScreen extends AbstractContainerScreen<MachineContainer> implements MenuAccess<MachineContainer> {
    /**
     * Every blit in this screen reads from this one sheet; the blit overload used assumes a 256 by
     * 256 texture, so u and v below are pixel offsets into it.
     */
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("hbm", "textures/gui/machine_gui.png");
    
    // GUI layout constants
    private static final int CONC_X = 80;    // Concentration bar position
    private static final int CONC_Y = 30;
    private static final int CONC_W = 10;    // Concentration bar width
    /**
     * The fill reaches this full height at a concentration of 95 and is scaled against it in
     * renderBg.
     */
    private static final int CONC_H = 70;    // Concentration bar height
    
    public CentrifugeScreen(MachineContainer menu, Inventory inv, Component title) {
        super(menu, inv, title);
        this.imageWidth = 176;
        // This is taller than the generic machine panel's 166, which puts the inventory caption in
        // renderLabels at 180 - 96 + 2 = 86.
        this.imageHeight = 180;
    }
    
    @Override
    public MachineContainer getMenu() {
        return this.menu;
    }
    
    @Override
    protected void init() {
        super.init();
        // Both values come from the centred panel origin; on a 400 by 300 screen they work out to
        // (400 - 176) / 2 = 112 and (300 - 180) / 2 - 6 = 54.
        this.titleLabelX = (this.width - this.imageWidth) / 2;
        this.titleLabelY = (this.height - this.imageHeight) / 2 - 6;
    }
    
    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        RenderSystem.setShader(GameRenderer::getPositionTexShader);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, TEXTURE);
        
        // This is the top-left corner that centres the panel, and the bar offsets below are added
        // to it.
        int x = (this.width - this.imageWidth) / 2;
        int y = (this.height - this.imageHeight) / 2;
        
        graphics.blit(TEXTURE, x, y, 0, 0, this.imageWidth, this.imageHeight);
        
        // Get Centrifuge for concentration display
        CentrifugeBE centrifuge = getCentrifuge();
        if (centrifuge != null) {
            // U-235 concentration bar, full at 95%
            int concHeight = (int)((centrifuge.getU235Concentration() / 95.0) * CONC_H);
            if (concHeight > 0) {
                // The destination top moves down by the unfilled part, so the bar grows up from
                // its bottom edge; a 35 px fill covers y + 65 to y + 100.
                graphics.blit(TEXTURE, x + CONC_X, y + CONC_Y + (CONC_H - concHeight), 
                    30, 16, CONC_W, concHeight);
            }
        }
    }
    
    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Order matters here. super draws the dimmed background once, then the panel, slots and
        // labels, and the tooltip comes last so it sits on top.
        super.render(graphics, mouseX, mouseY, partialTick);
        this.renderTooltip(graphics, mouseX, mouseY);
    }
    
    @Override
    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        // Label coordinates here are relative to the panel's top-left corner, not the screen.
        graphics.drawString(this.font, this.playerInventoryTitle, 8, this.imageHeight - 96 + 2, 0x404040, false);
        
        CentrifugeBE centrifuge = getCentrifuge();
        if (centrifuge != null) {
            // Each line sits 10 px below the one before: concentration at 8, cycles at 18, grade
            // at 28 and energy at 38.
            int labelY = 8;
            
            // U-235 concentration
            String concText = "U-235: " + centrifuge.getU235Concentration() + "%";
            graphics.drawString(this.font, concText, 8, labelY, 0x44FF44, false);
            labelY += 10;
            
            // Cycle count
            String cycleText = "Cycles: " + centrifuge.getCycleCount();
            graphics.drawString(this.font, cycleText, 8, labelY, 0xAAAAAA, false);
            labelY += 10;
            
            // Material classification
            if (centrifuge.isWeaponGrade()) {
                graphics.drawString(this.font, "§c§lWEAPON GRADE!", 8, labelY, 0xFF0000, true);
            } else if (centrifuge.isFuelGrade()) {
                graphics.drawString(this.font, "§aFuel Grade", 8, labelY, 0x00FF00, false);
            } else {
                graphics.drawString(this.font, "§7Natural Uranium", 8, labelY, 0xAAAAAA, false);
            }
            labelY += 10;
            
            // Energy
            String energyText = "RF: " + centrifuge.getEnergyStored() + "/" + centrifuge.getEnergyCapacity();
            graphics.drawString(this.font, energyText, 8, labelY, 0xFFFF44, false);
        }
    }
    
    /**
     * Reads the menu's blockEntity field by reflection on every call, so both draw methods repeat
     * this each frame. A missing field, a failed access or an entity of another type all give
     * null, which makes the callers skip their machine-specific drawing.
     */
    private CentrifugeBE getCentrifuge() {
        try {
            Field field = MachineContainer.class.getDeclaredField("blockEntity");
            field.setAccessible(true);
            Object be = field.get(this.menu);
            return be instanceof CentrifugeBE ? (CentrifugeBE) be : null;
        } catch (Exception e) {
            return null;
        }
    }
}
