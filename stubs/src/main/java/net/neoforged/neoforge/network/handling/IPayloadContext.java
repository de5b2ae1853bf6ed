// Stand-in for the loader's API (not the loader): the context a payload is handled in.
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;

public interface IPayloadContext {
    CompletableFuture<Void> enqueueWork(Runnable task);
}
