// Stand-in for the loader's API (not the loader): the common setup step; enqueued work runs after it.
package net.neoforged.fml.event.lifecycle;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class FMLCommonSetupEvent extends Event implements IModBusEvent {
    private final List<Runnable> work;

    /** Work enqueued during the event goes into the list, which the host runs afterwards. */
    public FMLCommonSetupEvent(List<Runnable> work) {
        this.work = work;
    }

    public CompletableFuture<Void> enqueueWork(Runnable runnable) {
        CompletableFuture<Void> done = new CompletableFuture<>();
        work.add(() -> {
            runnable.run();
            done.complete(null);
        });
        return done;
    }
}
