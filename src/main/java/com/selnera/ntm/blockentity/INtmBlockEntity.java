package com.selnera.ntm.blockentity;

/**
 * Marker interface for HBM block entities.
 * Provides utility methods for identifying machine types.
 */
public interface INtmBlockEntity {

    /**
     * Returns true if this block entity is a machine (processing machine).
     */
    default boolean isMachine() {
        // Checks the runtime class of the implementing object.
        return this instanceof MachineBaseBE;
    }

    /**
     * Returns true if this block entity is a reactor.
     */
    default boolean isReactor() {
        // Always false unless an implementation overrides it. No instanceof check backs it.
        return false;
    }

    /**
     * Returns true if this block entity is a network block entity.
     */
    default boolean isNetwork() {
        return this instanceof NetworkBaseBE;
    }

    /**
     * Returns true if this block entity is a storage block entity.
     */
    default boolean isStorage() {
        return this instanceof StorageBaseBE;
    }
}
