// Stand-in for the game's API (not the game): a block entity's update for clients.
package net.minecraft.network.protocol.game;

import net.minecraft.world.level.block.entity.BlockEntity;

public class ClientboundBlockEntityDataPacket {
    private ClientboundBlockEntityDataPacket() {
    }

    /** The stand-in's client shares the server's world, so the packet carries nothing. */
    public static ClientboundBlockEntityDataPacket create(BlockEntity be) {
        return new ClientboundBlockEntityDataPacket();
    }
}
