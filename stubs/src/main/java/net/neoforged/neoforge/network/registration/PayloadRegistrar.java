// Stand-in for the loader's API (not the loader): records a mod's payload types, codecs and handlers.
package net.neoforged.neoforge.network.registration;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    /** Every play-phase, client-bound payload registered, by id. */
    private static final Map<ResourceLocation, StreamCodec<? super RegistryFriendlyByteBuf, ?>> TO_CLIENT = new LinkedHashMap<>();
    public PayloadRegistrar(String version) {
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        if (TO_CLIENT.put(type.id(), codec) != null) throw new IllegalStateException("Payload " + type.id() + " registered twice");
        return this;
    }
}
