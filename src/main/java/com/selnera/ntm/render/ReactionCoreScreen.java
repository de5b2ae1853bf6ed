/*
 * Draws the client screen for a machine menu backed by a ReactionCoreBE, with vertical heat and
 * criticality fills, a horizontal control rod fill, a meltdown warning and five text readouts.
 * renderBg centres the 176 by 180 panel and draws the panel and every fill from the shared sheet.
 * renderLabels writes heat, criticality, rod depth, fuel burned and energy. Both fetch the reactor
 * through getReactor on each frame and draw only the panel and the inventory caption when it is
 * null. render runs the base screen first and then the tooltip.
 */
package com.selnera.ntm.render;

import com.selnera.ntm.blockentity.machine.ReactionCoreBE;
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
 * Screen for ReactionCore with heat and criticality bars
 */
public class ReactionCoreScreen extends AbstractContainerScreen<MachineContainer> implements MenuAccess<MachineContainer> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("hbm", "textures/gui/machine_gui.png");
    
    // GUI layout constants
    private static final int HEAT_X = 80;    // Heat bar position
    private static final int HEAT_Y = 30;
    private static final int HEAT_W = 10;    // Heat bar width
    /**
     * The heat fill reaches these 70 px at a heat of 1000.
     */
    private static final int HEAT_H = 70;    // Heat bar height
    
    private static final int CRIT_X = 95;    // Criticality bar position
    private static final int CRIT_Y = 30;
    private static final int CRIT_W = 10;
    /**
     * The criticality fill has the same size as the heat bar, sits 15 px to its right, and is full
     * at 100.
     */
    private static final int CRIT_H = 70;
    
    private static final int CONTROL_X = 80; // Control rod slider
    private static final int CONTROL_Y = 110;
    private static final int CONTROL_W = 40;
    /**
     * The control rod fill grows horizontally and reaches these 40 px at a depth of 100.
     */
    private static final int CONTROL_H = 10;
    
    public ReactionCoreScreen(MachineContainer menu, Inventory inv, Component title) {
        super(menu, inv, title);
        this.imageWidth = 176;
        // With this height the inventory caption sits at 180 - 96 + 2 = 86.
        this.imageHeight = 180;
    }
    
    @Override
    public MachineContainer getMenu() {
        return this.menu;
    }
    
    @Override
    protected void init() {
        super.init();
        this.titleLabelX = (this.width - this.imageWidth) / 2;
        // On a 400 by 300 screen these come to (400 - 176) / 2 = 112 and (300 - 180) / 2 - 6 = 54.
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
        
        // Get ReactionCore BlockEntity for heat/criticality display
        ReactionCoreBE reactor = getReactor();
        if (reactor != null) {
            // Heat bar (vertical, full at 1000)
            int heatHeight = (int)((reactor.getHeat() / 1000.0) * HEAT_H);
            if (heatHeight > 0) {
                // The fill is offset by the unfilled 70 - heatHeight so it rises from its bottom
                // edge. Its source starts at u 0, beside the criticality fill at u 10 and the rod
                // fill at u 20.
                graphics.blit(TEXTURE, x + HEAT_X, y + HEAT_Y + (HEAT_H - heatHeight), 
                    0, 16, HEAT_W, heatHeight);
            }
            
            // Criticality bar (vertical)
            int critHeight = (int)((reactor.getCriticality() / 100.0) * CRIT_H);
            if (critHeight > 0) {
                graphics.blit(TEXTURE, x + CRIT_X, y + CRIT_Y + (CRIT_H - critHeight), 
                    10, 16, CRIT_W, critHeight);
            }
            
            // Control rod slider
            int controlWidth = (int)((reactor.getControlRodDepth() / 100.0) * CONTROL_W);
            graphics.blit(TEXTURE, x + CONTROL_X, y + CONTROL_Y, 
                20, 16, controlWidth, CONTROL_H);
            
            // Warning overlay if meltdown risk
            if (reactor.isMeltdownRisk()) {
                graphics.drawString(this.font, "§c§lWARNING: MELTDOWN RISK!", 50, 8, 0xFF0000, true);
            }
        }
    }
    
    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // super draws the background once, then the panel, slots and labels, and tooltips come
        // last so they stay on top.
        super.render(graphics, mouseX, mouseY, partialTick);
        this.renderTooltip(graphics, mouseX, mouseY);
    }
    
    @Override
    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.drawString(this.font, this.playerInventoryTitle, 8, this.imageHeight - 96 + 2, 0x404040, false);
        
        ReactionCoreBE reactor = getReactor();
        if (reactor != null) {
            // Five lines are written 10 px apart: heat at 8, criticality at 18, control rods at
            // 28, fuel burned at 38 and energy at 48.
            int labelY = 8;
            
            // Heat
            String heatText = "Heat: " + reactor.getHeat() + "°C";
            graphics.drawString(this.font, heatText, 8, labelY, 0xFF4444, false);
            labelY += 10;
            
            // Criticality
            String critText = "Criticality: " + reactor.getCriticality() + "%";
            graphics.drawString(this.font, critText, 8, labelY, 0x44FF44, false);
            labelY += 10;
            
            // Control rods
            String controlText = "Control Rods: " + reactor.getControlRodDepth() + "%";
            graphics.drawString(this.font, controlText, 8, labelY, 0x4488FF, false);
            labelY += 10;
            
            // Fuel burned
            String fuelText = "Fuel Burned: " + reactor.getFuelBurned();
            graphics.drawString(this.font, fuelText, 8, labelY, 0xAAAAAA, false);
            labelY += 10;
            
            // Energy
            String energyText = "RF: " + reactor.getEnergyStored() + "/" + reactor.getEnergyCapacity();
            graphics.drawString(this.font, energyText, 8, labelY, 0xFFFF44, false);
        }
    }
    
    /**
     * Reads the menu's blockEntity field by reflection on each call, once per draw method per
     * frame. A reflection failure or an entity that is not a ReactionCoreBE gives null, so neither
     * fills, warning nor readouts are drawn.
     */
    private ReactionCoreBE getReactor() {
        try {
            Field field = MachineContainer.class.getDeclaredField("blockEntity");
            field.setAccessible(true);
            Object be = field.get(this.menu);
            return be instanceof ReactionCoreBE ? (ReactionCoreBE) be : null;
        } catch (Exception e) {
            return null;
        }
    }
}
