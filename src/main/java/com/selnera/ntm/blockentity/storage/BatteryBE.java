/*
 * Keeps an int energy buffer capped at maxEnergy and exposes it through NeoForge's IEnergyStorage
 * so other code can push energy in or pull it out. receiveEnergy and extractEnergy clamp each
 * transfer to the free space or the stored amount. They change state and call markDirty only when
 * simulate is false. Only storedEnergy goes to and from NBT; the cap is not saved.
 */
package com.selnera.ntm.blockentity.storage;

import com.selnera.ntm.blockentity.BlockEntityNT;
import com.selnera.ntm.registry.NtmBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.energy.IEnergyStorage;

public class BatteryBE extends BlockEntityNT implements IEnergyStorage {

    private int storedEnergy = 0;
    private int maxEnergy = 100000;

    public BatteryBE(BlockPos pos, BlockState state) {
        super(NtmBlockEntityTypes.BATTERY_BE.get(), pos, state);
    }

    @Override
    public void serverTick() {
    }

    @Override
    public void clientTick() {
    }

    @Override
    protected void readCustomNBT(CompoundTag tag) {
        // CompoundTag.getInt yields 0 for a missing key, so an untagged battery loads empty; the
        // value read is not clamped to maxEnergy.
        storedEnergy = tag.getInt("StoredEnergy");
    }

    @Override
    protected void writeCustomNBT(CompoundTag tag) {
        tag.putInt("StoredEnergy", storedEnergy);
    }

    @Override
    public int receiveEnergy(int maxReceive, boolean simulate) {
        if (maxReceive <= 0 || storedEnergy >= maxEnergy) return 0;
        
        // With 99000 stored, the cap at 100000 and a request of 5000, accept is 1000.
        int accept = Math.min(maxEnergy - storedEnergy, maxReceive);
        
        // A simulated call reports what would be accepted without touching storedEnergy.
        if (!simulate) {
            storedEnergy += accept;
            markDirty();
        }
        
        return accept;
    }

    @Override
    public int extractEnergy(int maxExtract, boolean simulate) {
        if (maxExtract <= 0 || storedEnergy <= 0) return 0;
        
        // With 300 stored and 1000 requested, give is 300 and the buffer drops to 0.
        int give = Math.min(storedEnergy, maxExtract);
        
        if (!simulate) {
            storedEnergy -= give;
            markDirty();
        }
        
        return give;
    }

    @Override
    public int getEnergyStored() {
        return storedEnergy;
    }

    @Override
    public int getMaxEnergyStored() {
        return maxEnergy;
    }

    public boolean canExtract() {
        return true;
    }

    public boolean canReceive() {
        return true;
    }

    // Battery-specific getters/setters
    public int getStoredEnergy() {
        return storedEnergy;
    }

    public void setStoredEnergy(int energy) {
        // Clamps into 0..maxEnergy: 150000 becomes 100000 and -5 becomes 0.
        this.storedEnergy = Math.max(0, Math.min(maxEnergy, energy));
        markDirty();
    }

    public int getMaxEnergy() {
        return maxEnergy;
    }
}
