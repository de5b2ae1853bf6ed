/*
 * Defines one client-bound payload that carries an identifier, a block position and a byte array,
 * together with its stream codec. It registers the payload with NeoForge's payload registrar when
 * the registration event is passed to registerPackets. Incoming payloads are routed to
 * handleSyncBlockEntity.
 */
package com.selnera.ntm.network;

import com.selnera.ntm.NtmRL;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class NtmNetwork {

    /**
     * payloadId is an ordinary field written into the body; the payload's channel identity comes
     * from TYPE, not from this value.
     */
    public record SyncBlockEntityPacket(ResourceLocation payloadId, BlockPos pos, byte[] nbtData) implements CustomPacketPayload {
        public static final Type<SyncBlockEntityPacket> TYPE = new Type<>(NtmRL.rl("sync_block_entity"));
        public static final StreamCodec<FriendlyByteBuf, SyncBlockEntityPacket> CODEC = StreamCodec.of(
                SyncBlockEntityPacket::encode, SyncBlockEntityPacket::decode);

        /**
         * Fields are written in the same order decode reads them: resource location, block
         * position, then a length-prefixed byte array. Reordering either side breaks parsing.
         */
        private static void encode(FriendlyByteBuf buf, SyncBlockEntityPacket packet) {
            buf.writeResourceLocation(packet.payloadId());
            buf.writeBlockPos(packet.pos());
            buf.writeByteArray(packet.nbtData());
        }

        private static SyncBlockEntityPacket decode(FriendlyByteBuf buf) {
            return new SyncBlockEntityPacket(
                    buf.readResourceLocation(),
                    buf.readBlockPos(),
                    buf.readByteArray()
            );
        }

        @Override
        public Type<SyncBlockEntityPacket> type() {
            return TYPE;
        }
    }

    public static void registerPackets(RegisterPayloadHandlersEvent event) {
        // The string passed here is the version attached to every payload registered through this
        // registrar.
        PayloadRegistrar registrar = event.registrar("1.0");
        // Registered as play-phase and client-bound, so the server sends it and the client handles
        // it.
        registrar.playToClient(SyncBlockEntityPacket.TYPE, SyncBlockEntityPacket.CODEC,
                NtmNetwork::handleSyncBlockEntity);
    }

    private static void handleSyncBlockEntity(SyncBlockEntityPacket packet, IPayloadContext ctx) {
        // the packet is currently received but not applied
        ctx.enqueueWork(() -> {
        });
    }

    public static void init() {
    }
}
