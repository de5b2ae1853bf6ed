/*
 * Simulates a heat-driven core: each active tick turns criticality and control-rod depth into a
 * reaction rate, adds it to heat, subtracts coolant and a fixed loss, then turns heat into stored
 * energy and, at STEAM_TEMP or above, into timed cycles that add more energy. Criticality climbs
 * while heat exceeds 200, and reaching MELTDOWN_TEMP with meltdowns enabled in NtmConfig zeroes
 * heat, criticality and energy. ReactorMultiblockDetector is rescanned on a fixed tick interval,
 * and its cached structure can scale the reaction rate.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.config.NtmConfig;
import com.selnera.ntm.registry.NtmBlockEntityTypes;
import com.selnera.ntm.world.multiblock.ReactorMultiblockDetector;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class ReactionCoreBE extends MachineBaseBE {
    private int reactionCount = 0;
    private int criticality = 0;
    private int heat = 0;
    private int coolantFlow = 50;
    /**
     * The setters keep coolantFlow and controlRodDepth in 0..100; depth 100 makes the reaction
     * rate 0.
     */
    private int controlRodDepth = 50;
    private int fuelBurned = 0;
    
    private static final int MAX_HEAT = 1000;
    private static final int MELTDOWN_TEMP = 800;
    private static final int STEAM_TEMP = 300;
    private static final long SCAN_INTERVAL = 200;
    
    /**
     * Both the active and the inactive branch share this counter, so the scan cadence carries
     * across state changes.
     */
    private long tickCounter = 0;
    
    public ReactionCoreBE(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.REACTION_CORE_BE.get(), pos, state);
        // Set after super, so these values replace whatever the base constructor assigned;
        // maxProgress 5 means one cycle per five hot ticks.
        this.energyCapacity = 1000000;
        this.maxProgress = 5;
    }
    
    @Override
    public void serverTick() {
        if (!active) {
            // An idle core cools by 5 per tick, so heat 300 reaches 0 in 60 ticks.
            heat = Math.max(0, heat - 5);
            // Periodically scan the reactor multiblock structure
            if ((tickCounter++ % SCAN_INTERVAL) == 0) {
                // tickCounter++ is a post-increment, so the first call scans and then every 200th
                // call after it does.
                ReactorMultiblockDetector.scanReactor(level, getBlockPos());
            }
            syncToClient();
            return;
        }
        
        // Reaction rate
        int reactionRate = criticality * (100 - controlRodDepth) / 100;
        
        // Apply the multiblock modifiers
        ReactorMultiblockDetector.ReactorMultiblock reactor = ReactorMultiblockDetector.getReactor(getBlockPos());
        // A null or invalid structure leaves the rate unscaled; the int cast truncates, so rate 45
        // with multiplier 1.5 becomes 67.
        if (reactor != null && reactor.isValid()) {
            reactionRate = (int)(reactionRate * reactor.getHeatMultiplier());
            // The cap is applied before this tick's gain, so heat can end the tick above the
            // structure's threshold.
            heat = Math.min(reactor.getMeltdownThreshold(), heat);
        }
        
        // Heat generation
        heat += reactionRate / 10;
        
        // Cooling
        heat -= coolantFlow * 2;
        
        // Natural cooling
        heat--;
        
        // Trace: criticality 80 and depth 50 give rate 40 and +4 heat; coolant 10 removes 20 and
        // the fixed loss 1 more, a net -17 before this clamp to 0..1000.
        heat = Math.max(0, Math.min(MAX_HEAT, heat));
        
        // Energy generation
        if (heat > 0) {
            // Integer division: heat 400 gives 20 energy per tick, and heat below 20 gives none.
            int energyGen = heat / 20;
            energyStored = Math.min(energyCapacity, energyStored + energyGen);
        }
        
        // Processing
        if (heat >= STEAM_TEMP) {
            // Every fifth tick at heat 300 or more runs craft.
            progress++;
            if (progress >= maxProgress) {
                craft();
                progress = 0;
            }
        }
        
        // Criticality
        if (heat > 200) {
            criticality = Math.min(100, criticality + 1);
        }
        
        // Meltdown risk
        if (heat >= MELTDOWN_TEMP && NtmConfig.enableMeltdown()) {
            // Runs after processing, so a cycle that completes on the meltdown tick still counts
            // toward reactionCount and fuelBurned, though its energy is then wiped.
            criticality = 0;
            heat = 0;
            energyStored = 0;
        }
        
        // Periodically scan the reactor multiblock structure
        if ((tickCounter++ % SCAN_INTERVAL) == 0) {
            ReactorMultiblockDetector.scanReactor(level, getBlockPos());
        }
        
        syncToClient();
    }
    
    @Override
    protected boolean canProcess() { 
        // Heat 300 through 799 qualifies; 800 does not.
        return heat >= STEAM_TEMP && heat < MELTDOWN_TEMP; 
    }
    
    @Override
    protected void craft() { 
        reactionCount++;
        fuelBurned++;
        // The min holds the store at energyCapacity, so 999,500 becomes 1,000,000.
        energyStored = Math.min(energyCapacity, energyStored + 1000);
        markDirty();
    }
    
    @Override
    protected void readCustomNBT(CompoundTag tag) {
        super.readCustomNBT(tag);
        progress = tag.getInt("Progress");
        reactionCount = tag.getInt("ReactionCount");
        criticality = tag.getInt("Criticality");
        heat = tag.getInt("Heat");
        // Absent keys read as 0, so a tag without CoolantFlow or ControlRodDepth leaves them at 0
        // instead of the field defaults of 50; values loaded here bypass the setters' clamping.
        coolantFlow = tag.getInt("CoolantFlow");
        controlRodDepth = tag.getInt("ControlRodDepth");
        fuelBurned = tag.getInt("FuelBurned");
    }
    
    @Override
    protected void writeCustomNBT(CompoundTag tag) {
        super.writeCustomNBT(tag);
        tag.putInt("Progress", progress);
        tag.putInt("ReactionCount", reactionCount);
        tag.putInt("Criticality", criticality);
        tag.putInt("Heat", heat);
        tag.putInt("CoolantFlow", coolantFlow);
        tag.putInt("ControlRodDepth", controlRodDepth);
        tag.putInt("FuelBurned", fuelBurned);
    }
    
    public int getHeat() { return heat; }
    public int getCriticality() { return criticality; }
    public int getCoolantFlow() { return coolantFlow; }
    public int getControlRodDepth() { return controlRodDepth; }
    public int getFuelBurned() { return fuelBurned; }
    /**
     * 800 * 0.8 is 640.0, so heat of 640 or more reports a risk.
     */
    public boolean isMeltdownRisk() { return heat >= MELTDOWN_TEMP * 0.8; }
    
    /**
     * Out-of-range input is clamped: 150 becomes 100, -5 becomes 0.
     */
    public void setCoolantFlow(int flow) { this.coolantFlow = Math.max(0, Math.min(100, flow)); }
    public void setControlRodDepth(int depth) { this.controlRodDepth = Math.max(0, Math.min(100, depth)); }
}
