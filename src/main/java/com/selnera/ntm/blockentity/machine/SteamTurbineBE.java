/*
 * Turns steam from neighbouring reaction cores into stored energy. Each server tick first tops up
 * a steam buffer from the six adjacent blocks. If the machine is active, has steam and has spare
 * capacity, it advances a 40-tick cycle whose craft adds 500 energy and spends 10 steam, and the
 * buffer then loses 1 steam per tick whatever the machine's state.
 */
package com.selnera.ntm.blockentity.machine;

import com.selnera.ntm.blockentity.MachineBaseBE;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class SteamTurbineBE extends MachineBaseBE {

    /**
     * Counts completed cycles; it is only incremented and persisted here.
     */
    private int cycleCount = 0;
    private int steamInput = 0;  // Steam from adjacent reactors
    private static final int MAX_STEAM = 100;  // Max steam buffer

    public SteamTurbineBE(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.STEAM_TURBINE_BE.get(), pos, state);
        this.energyCapacity = 500_000;
        this.maxProgress = 40;
    }

    @Override
    public void serverTick() {
        // Scanning first means steam gathered this tick can already satisfy the check below, and
        // because it runs even while inactive, the buffer keeps filling.
        scanAdjacentReactors();

        if (active && steamInput > 0 && energyStored < energyCapacity) {
            progress++;
            if (progress >= maxProgress) {
                craft();
                progress = 0;
            }
        }

        // Decrease steam buffer
        steamInput = Math.max(0, steamInput - 1);
        syncToClient();
    }

    private void scanAdjacentReactors() {
        // Check adjacent blocks for reactor cores and collect their steam output
        BlockPos[] neighbors = {
            getBlockPos().north(), getBlockPos().south(),
            getBlockPos().east(), getBlockPos().west(),
            getBlockPos().above(), getBlockPos().below()
        };

        for (BlockPos checkPos : neighbors) {
            BlockEntity be = getLevel().getBlockEntity(checkPos);
            if (be instanceof ReactionCoreBE reactor) {
                // Reactor provides steam based on its heat
                int heat = reactor.getHeat();
                if (heat > 0) {
                    // Integer division sets each core's share to heat/100: heat 250 adds 2 and
                    // heat 99 adds nothing. The running total across neighbours is capped at
                    // MAX_STEAM.
                    steamInput = Math.min(MAX_STEAM, steamInput + heat / 100);
                }
            }
        }
    }

    @Override
    protected boolean canProcess() {
        // Same condition as the tick's gate, except that it ignores active.
        return steamInput > 0 && energyStored < energyCapacity;
    }

    @Override
    protected void craft() {
        // Convert steam to electricity
        int energyOutput = 500;  // Base output per cycle
        energyStored = Math.min(energyCapacity, energyStored + energyOutput);
        // For example, 35 steam becomes 25 after a craft and then 24 after that tick's decay;
        // below 10 it floors at 0.
        steamInput = Math.max(0, steamInput - 10);
        cycleCount++;
        markDirty();
    }

    @Override
    protected void readCustomNBT(net.minecraft.nbt.CompoundTag nbt) {
        super.readCustomNBT(nbt);
        progress = nbt.getInt("Progress");
        cycleCount = nbt.getInt("CycleCount");
        steamInput = nbt.getInt("SteamInput");
    }

    @Override
    protected void writeCustomNBT(net.minecraft.nbt.CompoundTag nbt) {
        super.writeCustomNBT(nbt);
        nbt.putInt("Progress", progress);
        nbt.putInt("CycleCount", cycleCount);
        nbt.putInt("SteamInput", steamInput);
    }

    public int getSteamInput() { return steamInput; }
}
