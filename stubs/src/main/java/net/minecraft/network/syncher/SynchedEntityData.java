// Stand-in for the game's API (not the game): an entity's synced values, defined once per entity.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

public class SynchedEntityData {
    // Highest id used by each class; a subclass numbers on from its nearest defining ancestor.
    private static final Map<Class<?>, Integer> LAST_ID = new HashMap<>();
    private final Object[] values;

    private SynchedEntityData(Object[] values) {
        this.values = values;
    }

    /**
     * No upper limit on ids here; the game throws once an id passes 254.
     */
    public static synchronized <T> EntityDataAccessor<T> defineId(Class<? extends SyncedDataHolder> owner, EntityDataSerializer<T> serializer) {
        int id = 0;
        for (Class<?> c = owner; c != null; c = c.getSuperclass()) {
            if (LAST_ID.containsKey(c)) {
                id = LAST_ID.get(c) + 1;
                break;
            }
        }
        LAST_ID.put(owner, id);
        return new EntityDataAccessor<>(id, serializer);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> key) {
        if (key.id() >= values.length || values[key.id()] == null) throw new IllegalStateException("Synced data " + key.id() + " was never defined");
        return (T) values[key.id()];
    }

    public <T> void set(EntityDataAccessor<T> key, T value) {
        get(key);
        // Stores without comparing or notifying; the game's set marks a changed value dirty and
        // tells the holder through onSyncedDataUpdated.
        values[key.id()] = value;
    }

    public static class Builder {
        private final Map<Integer, Object> defined = new HashMap<>();

        public Builder(SyncedDataHolder holder) {
        }

        public <T> Builder define(EntityDataAccessor<T> key, T value) {
            if (defined.put(key.id(), value) != null) throw new IllegalArgumentException("Data id " + key.id() + " defined twice");
            return this;
        }

        public SynchedEntityData build() {
            int size = defined.keySet().stream().mapToInt(i -> i + 1).max().orElse(0);
            Object[] values = new Object[size];
            defined.forEach((id, v) -> values[id] = v);
            return new SynchedEntityData(values);
        }
    }
}
