package com.selnera.ntm.blockentity.network;

import com.selnera.ntm.blockentity.NetworkBaseBE;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.energy.IEnergyStorage;

/**
 * Cable with its own RF buffer. Each server tick it trades energy with every neighbor that exposes
 * an energy capability.
 */
public class EnergyCableBE extends NetworkBaseBE implements IEnergyStorage {
    
    private int energyFlow = 0;

    // Energy storage and transfer limits in Redstone Flux (RF)
    private static final int MAX_RF = 40_000_000;
    private static final int MAX_TRANSFER = 100_000;

    private int storedRF = 0;

    public EnergyCableBE(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.ENERGY_CABLE_BE.get(), pos, state);
    }

    @Override
    public int receiveEnergy(int maxReceive, boolean simulate) {
        // Requests of zero or less move nothing. Receiving and extracting keep storedRF within
        // 0..MAX_RF.
        if (maxReceive <= 0) return 0;
        int free = MAX_RF - storedRF;
        int accept = Math.min(free, maxReceive);
        if (!simulate) {
            storedRF += accept;
            setChanged();
        }
        return accept;
    }

    @Override
    public int extractEnergy(int maxExtract, boolean simulate) {
        if (maxExtract <= 0) return 0;
        int give = Math.min(storedRF, maxExtract);
        if (!simulate) {
            storedRF -= give;
            setChanged();
        }
        return give;
    }

    @Override
    public int getEnergyStored() {
        return storedRF;
    }

    @Override
    public int getMaxEnergyStored() {
        return MAX_RF;
    }

    @Override
    public boolean canExtract() {
        return true;
    }

    @Override
    public boolean canReceive() {
        return true;
    }

    public int getStoredEnergy() {
        return this.storedRF;
    }
    
    public void setStoredEnergy(int amount) {
        // Clamps into 0..MAX_RF, so -5 stores 0 and 50,000,000 stores 40,000,000.
        this.storedRF = Math.max(0, Math.min(MAX_RF, amount));
        setChanged();
    }

    /**
     * Called on the server side to balance energy with neighbors.
     */
    @Override
    public void serverTick() {
        if (level == null || level.isClientSide) return;

        BlockPos pos = getBlockPos();
        // Loop through all 6 directions (Up, Down, North, South, East, West)
        for (Direction dir : Direction.values()) {
            BlockPos npos = pos.relative(dir);
            BlockEntity neb = level.getBlockEntity(npos);
            if (neb == null) continue;

            // Look for an energy capability on the neighboring block entity
            var state = level.getBlockState(npos);
            // Queries the neighbor face that touches this cable, hence the opposite direction.
            var cap = level.getCapability(Capabilities.EnergyStorage.BLOCK, npos, state, neb, dir.getOpposite());
            if (cap == null) continue;

            // --- This is the core transfer logic ---
            // 1. Try to pull energy FROM the neighbor (e.g., from a generator)
            int extracted = cap.extractEnergy(Math.min(MAX_TRANSFER, MAX_RF - storedRF), false);
            if (extracted > 0) {
                this.receiveEnergy(extracted, false); // Store it in our own buffer
            }

            // 2. Try to push energy TO the neighbor (e.g., into a machine)
            int injected = cap.receiveEnergy(Math.min(MAX_TRANSFER, storedRF), false);
            if (injected > 0) {
                this.extractEnergy(injected, false); // Remove it from our buffer
            }
        }
    }

    @Override
    public void clientTick() {
        // Intentionally empty; all logic runs in serverTick().
    }

    @Override
    protected void readCustomNBT(CompoundTag tag) {
        this.energyFlow = tag.getInt("EnergyFlow");
        this.storedRF = tag.getInt("StoredRF");
    }

    @Override
    protected void writeCustomNBT(CompoundTag tag) {
        tag.putInt("EnergyFlow", this.energyFlow);
        tag.putInt("StoredRF", this.storedRF);
    }
}
