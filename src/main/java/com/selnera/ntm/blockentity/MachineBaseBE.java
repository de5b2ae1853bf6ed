package com.selnera.ntm.blockentity;

import com.selnera.ntm.inventory.MachineInventory;
import com.selnera.ntm.registry.NtmSoundEvents;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.energy.IEnergyStorage;
import net.neoforged.neoforge.registries.DeferredHolder;

/**
 * Base class for all machine block entities.
 * Machines have inventories, progress tracking, energy buffers, and processing logic.
 *
 * Toggle behavior: the redstone signal is checked every 4 ticks.
 * When the signal is lost, the machine stops and keeps its current state.
 * When the signal is restored, the machine resumes from where it left off.
 * Also implements IEnergyStorage for cable power.
 */
public class MachineBaseBE extends BlockEntityNT implements IEnergyStorage {

    // Processing state
    protected int progress = 0;
    /**
     * Progress counts processed ticks, not game ticks. Far from players one step happens every 20
     * game ticks, so 200 steps take about 4000 game ticks.
     */
    protected int maxProgress = 200; // 10 seconds at 20 TPS
    protected boolean active = false;

    // Energy buffer (RF/FE)
    protected int energyStored = 0;
    /**
     * Stored energy is clamped to this value on load and in setEnergy, using whatever capacity is
     * set at that moment.
     */
    protected int energyCapacity = 10000;
    /**
     * Reported through getOutputEnergy. GeneratorBE adds it to the buffer on each craft.
     */
    protected int outputEnergy = 100;

    // Inventory system
    protected MachineInventory inventory = null;

    // Track if machine is stopped (redstone signal lost or user disabled)
    protected boolean stopped = false;

    // Distance-based caching optimization
    private static final double DISTANCE_CACHE_SQ = 20.0 * 20.0; // 20 blocks squared
    /**
     * Starts at 0 and is not saved, so the first tick after loading always runs once game time is
     * at least 20.
     */
    private long lastTickTime = 0;
    private static final long DISTANCE_CACHE_TICKS = 20; // process at most 1x per second if far

    public MachineBaseBE(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        // getMachineKey uses getClass(), so the default 4-slot inventory is keyed by the concrete
        // subclass name even inside this constructor.
        super(type, pos, state);
        
        // Default inventory
        setupInventory(4, this.getMachineKey());
    }
    
    /**
     * Converts the class simple name to snake_case. An underscore goes before an uppercase letter
     * that starts a lowercase run or ends the name. Example: "ElectrolyticPlant" gives
     * "electrolytic_plant", "HTTPServer" gives "http_server", and "ReactorX" gives "reactor_x".
     */
    public String getMachineKey() {
        String name = this.getClass().getSimpleName();
        // Strip a trailing "BE", then convert to snake_case
        if (name.length() > 2 && name.endsWith("BE")) {
            name = name.substring(0, name.length() - 2);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (Character.isUpperCase(c)) {
                if (i > 0) {
                    if (i == name.length() - 1 || Character.isLowerCase(name.charAt(i + 1))) {
                        sb.append('_');
                    }
                }
                sb.append(Character.toLowerCase(c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    @Override
    public void serverTick() {
        if (level != null && !level.isClientSide) {
            // Without a player nearby, process at most once per DISTANCE_CACHE_TICKS
            long now = level.getGameTime();
            // Distance is measured from the block's corner coordinates to each player's position.
            // The 400 threshold means a radius of 20 blocks.
            boolean isNearby = false;
            for (Player p : level.players()) {
                double dx = getBlockPos().getX() - p.getX();
                double dy = getBlockPos().getY() - p.getY();
                double dz = getBlockPos().getZ() - p.getZ();
                if (dx*dx + dy*dy + dz*dz < DISTANCE_CACHE_SQ) {
                    isNearby = true;
                    break;
                }
            }

            // When this returns early, syncToClient is skipped too, so a pending dirty flag waits
            // for the next processed tick.
            if (!isNearby && now - lastTickTime < DISTANCE_CACHE_TICKS) {
                return;
            }
            lastTickTime = now;
        }

        // Progress resets to 0 after each craft, so a craft happens on every maxProgress-th
        // processed tick while canProcess holds.
        if (active && canProcess()) {
            progress++;
            if (progress >= maxProgress) {
                craft();
                progress = 0;
            }
        }

        // Sends only if something called markDirty. Progress steps alone do not mark dirty.
        syncToClient();
    }

    @Override
    public void clientTick() {
        // Override for client-side effects
    }

    @Override
    protected void readCustomNBT(CompoundTag nbt) {
        // Active is derived from the saved stop flag, so a machine that was not stopped loads as
        // active.
        stopped = nbt.getBoolean("Stopped");
        active = !stopped;
        // Progress is not written, so it restarts at zero after a reload.
        energyStored = Math.max(0, Math.min(energyCapacity, nbt.getInt("EnergyStored")));
    }

    @Override
    protected void writeCustomNBT(CompoundTag nbt) {
        nbt.putBoolean("Stopped", stopped);
        nbt.putInt("EnergyStored", energyStored);
    }

    @Override
    protected void loadAdditional(CompoundTag nbt, HolderLookup.Provider registries) {
        super.loadAdditional(nbt, registries);
        // Load inventory
        if (inventory != null && nbt.contains("MachineItems")) {
            inventory.deserializeNBT(registries, nbt.getCompound("MachineItems"));
        }
    }

    @Override
    protected void saveAdditional(CompoundTag nbt, HolderLookup.Provider registries) {
        super.saveAdditional(nbt, registries);
        // Save inventory
        if (inventory != null) {
            nbt.put("MachineItems", inventory.serializeNBT(registries));
        }
    }

    /**
     * Check if the machine can process (inputs available, output space free).
     */
    protected boolean canProcess() {
        // Override in subclasses
        return false;
    }

    /**
     * Perform the crafting operation. Called when progress reaches maxProgress.
     */
    protected void craft() {
        // Override in subclasses
    }

    private boolean lastPowered = false;

    @Override
    public void tick() {
        // Machine logic runs before the redstone check, so a start or stop takes effect on the
        // following tick.
        super.tick();

        // Always track redstone state (every 4 ticks to save performance)
        Level currentLevel = getLevel();
        // Polls on game time, so all machines check on the same ticks. A signal change can go
        // unseen for up to 3 ticks.
        if (currentLevel != null && !currentLevel.isClientSide && currentLevel.getGameTime() % 4L == 0L) {
            boolean powered = currentLevel.hasNeighborSignal(getBlockPos());
            // Only edges act. lastPowered starts false and is not saved, so an unpowered machine
            // is not stopped at load, and a powered one starts on its first poll.
            if (powered != lastPowered) {
                lastPowered = powered;
                if (powered) {
                    start();
                } else {
                    stop();
                }
            }
        }
    }

    /**
     * Play the appropriate running sound based on machine type.
     */
    public void playRunningSound() {
        Level currentLevel = getLevel();
        if (currentLevel == null || currentLevel.isClientSide) return;
        
        String key = getMachineKey();
        DeferredHolder<?, ?> sound;

        // Checks are substring matches tried in order, and the first hit wins. A key containing
        // both "reactor" and "pump" gets the hum.
        if (key.contains("centrifuge") || key.contains("isotope") || key.contains("cascade")) {
            sound = NtmSoundEvents.MACHINE_CENTRIFUGE_SPIN;
        } else if (key.contains("reactor") || key.contains("fusion") || key.contains("tokamak") || key.contains("neutron") || key.contains("irradiator") || key.contains("core")) {
            sound = NtmSoundEvents.MACHINE_REACTOR_HUM;
        } else if (key.contains("press") || key.contains("furnace") || key.contains("sinter") || key.contains("milled") || key.contains("compactor")) {
            sound = NtmSoundEvents.MACHINE_FURNACE_BLOW;
        } else if (key.contains("plant") || key.contains("cracker") || key.contains("column") || key.contains("acid") || key.contains("electrolytic") || key.contains("chlorine")) {
            sound = NtmSoundEvents.MACHINE_REFINERY_PUMP;
        } else if (key.contains("rig") || key.contains("pump") || key.contains("well") || key.contains("jack") || key.contains("valve") || key.contains("meter") || key.contains("sensor") || key.contains("exchanger")) {
            sound = NtmSoundEvents.MACHINE_PUMPING;
        } else if (key.contains("uplink") || key.contains("dish") || key.contains("computer") || key.contains("tracker") || key.contains("station") || key.contains("coil")) {
            sound = NtmSoundEvents.MACHINE_SPINNING;
        } else {
            sound = NtmSoundEvents.MACHINE_RUNNING;
        }
        
        // A null player means every nearby client hears it, including any player who triggered it.
        currentLevel.playSound(null, getBlockPos(), NtmSoundEvents.sound(sound), SoundSource.BLOCKS, 0.9f, 1.0f);
    }

    /**
     * Syncs block entity state to nearby clients.
     * Only sends update if state has actually changed.
     */
    protected void syncToClient() {
        if (level == null || level.isClientSide) return;
        if (!dirty) return;
        // Cleared before sending, so marks made during the send are kept for the next tick.
        dirty = false;
        level.sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), Block.UPDATE_ALL);
    }

    // ========== INVENTORY SYSTEM ==========

    /**
     * Set up this machine's inventory.
     */
    public void setupInventory(int slots, String recipeType) {
        this.inventory = new MachineInventory(slots, recipeType);
    }

    /**
     * Get the machine's inventory.
     */
    public MachineInventory getInventory() {
        return inventory;
    }

    /**
     * Insert an item into the machine's input inventory.
     * Returns the count that couldn't be inserted.
     */
    public int insertItem(ItemStack stack) {
        // Returns the full count when there is no inventory. An empty stack returns 0.
        if (inventory == null || stack.isEmpty()) return stack.getCount();
        int before = stack.getCount();
        int remaining = inventory.insertItem(stack);
        // Marks dirty only when at least one item went in.
        if (remaining < before) {
            markDirty();
        }
        return remaining;
    }

    /**
     * Extract output from the machine's output inventory.
     */
    public ItemStack extractOutput() {
        if (inventory == null) return ItemStack.EMPTY;
        ItemStack result = inventory.extractOutput();
        if (!result.isEmpty()) {
            markDirty();
        }
        return result;
    }

    /**
     * Add output item to the machine's output inventory.
     * Returns true if added successfully.
     */
    public boolean addOutput(ItemStack stack) {
        if (inventory == null || stack.isEmpty()) return false;
        boolean added = inventory.addOutput(stack);
        // Marks dirty whether or not the stack fit.
        markDirty();
        return added;
    }

    // ========== ENERGY SYSTEM (IEnergyStorage) ==========

    @Override
    public int receiveEnergy(int maxReceive, boolean simulate) {
        // Simulate returns the same amount without changing state. Example: capacity 10000, stored
        // 9950, offer 100 accepts 50.
        if (maxReceive <= 0 || energyStored >= energyCapacity) return 0;
        int accept = Math.min(energyCapacity - energyStored, maxReceive);
        if (!simulate) {
            energyStored += accept;
            // Auto-activate when receiving energy, but respect user's stop toggle
            if (!active && !stopped) {
                // Only this activation marks dirty. Plain energy gain does not request a sync.
                active = true;
                markDirty();
            }
        }
        return accept;
    }

    @Override
    public int extractEnergy(int maxExtract, boolean simulate) {
        if (maxExtract <= 0 || energyStored <= 0) return 0;
        // Example: stored 30, request 100 gives 30 and leaves the buffer at 0.
        int give = Math.min(energyStored, maxExtract);
        if (!simulate) {
            energyStored -= give;
            markDirty();
        }
        return give;
    }

    @Override
    public int getEnergyStored() {
        return energyStored;
    }

    @Override
    public int getMaxEnergyStored() {
        return energyCapacity;
    }

    @Override
    public boolean canExtract() {
        return true;
    }

    @Override
    public boolean canReceive() {
        return true;
    }

    // ========== GETTERS / SETTERS ==========

    public int getProgress() { return progress; }
    public int getMaxProgress() { return maxProgress; }
    public boolean isActive() { return active; }
    /**
     * Keeps stopped as the inverse of active, so setActive(false) also blocks auto-activation from
     * incoming energy.
     */
    public void setActive(boolean a) { active = a; stopped = !a; markDirty(); }
    public int getEnergyCapacity() { return energyCapacity; }
    /**
     * Clamped to 0..energyCapacity. It does not mark dirty.
     */
    public void setEnergy(int energy) { energyStored = Math.max(0, Math.min(energyCapacity, energy)); }

    /**
     * Consumes energy, never going below zero.
     */
    public void consumeEnergy(int amount) {
        // Clamped at zero. It does not mark dirty.
        energyStored = Math.max(0, energyStored - amount);
    }

    /**
     * Whether the machine has been stopped.
     */
    public boolean isStopped() {
        return stopped;
    }

    /**
     * Stop the machine (called when redstone signal is lost).
     */
    public void stop() {
        active = false;
        // Setting stopped keeps receiveEnergy from turning the machine back on until start or
        // setActive(true).
        stopped = true;
        markDirty();
    }

    /**
     * Start the machine (called when redstone signal is gained).
     */
    public void start() {
        active = true;
        stopped = false;
        markDirty();
    }

    /**
     * Toggle the machine's active state.
     */
    public void toggle() {
        // Decides on active alone. A machine that is inactive but not stopped gets start().
        if (active) {
            stop();
        } else {
            start();
        }
    }

    /**
     * Get the amount of energy this machine generates per tick (for generators).
     */
    public int getOutputEnergy() {
        return outputEnergy;
    }
}
