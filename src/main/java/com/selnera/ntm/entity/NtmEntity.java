/*
 * Shared base for the mod's entities. Each tick advances an age counter on both sides but calls
 * the subclass's onUpdate only on the server, and age is saved and restored under the "Age" key.
 */
package com.selnera.ntm.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Base class for NuclearTech Mod entities.
 * Handles server-only tick logic and common save/load data.
 */
public abstract class NtmEntity extends Entity {

    /**
     * Number of ticks lived; subclasses compare it with their lifetime limits.
     */
    protected int age = 0;

    public NtmEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    /**
     * Defines no keys itself; subclasses call super and then define their own.
     */
    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        // Subclasses define their own data keys
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        // A missing Age key reads as 0, since CompoundTag.getInt returns 0 when the key is absent.
        this.age = tag.getInt("Age");
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        tag.putInt("Age", age);
    }

    @Override
    public void tick() {
        super.tick();
        // Age is incremented before the side check, so it advances on both the client and the
        // server.
        age++;

        if (isServerSide()) {
            onUpdate();
        }
    }

    protected abstract void onUpdate();

    protected boolean isServerSide() {
        Level level = level();
        return level != null && !level.isClientSide;
    }

    public int getAge() {
        return age;
    }
}
