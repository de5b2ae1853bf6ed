// Stand-in for the game's API (not the game): a byte buffer with the game's value encodings.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    private FriendlyByteBuf writeVarInt(int value) {
        while ((value & ~0x7F) != 0) {
            source.writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        source.writeByte(value);
        return this;
    }

    private int readVarInt() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = source.readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
            if (shift > 28) throw new IllegalStateException("VarInt too long");
        }
    }

    /**
     * Writes three ints (12 bytes); the game packs a position into one long, so these bytes don't
     * match the game's.
     */
    public FriendlyByteBuf writeBlockPos(BlockPos pos) {
        source.writeInt(pos.getX());
        source.writeInt(pos.getY());
        source.writeInt(pos.getZ());
        return this;
    }

    public BlockPos readBlockPos() {
        return new BlockPos(source.readInt(), source.readInt(), source.readInt());
    }

    public FriendlyByteBuf writeByteArray(byte[] bytes) {
        writeVarInt(bytes.length);
        source.writeBytes(bytes);
        return this;
    }

    public byte[] readByteArray() {
        // No length limit here; the game rejects an array longer than the readable bytes.
        byte[] bytes = new byte[readVarInt()];
        source.readBytes(bytes);
        return bytes;
    }

    private FriendlyByteBuf writeUtf(String s) {
        return writeByteArray(s.getBytes(StandardCharsets.UTF_8));
    }

    private String readUtf() {
        return new String(readByteArray(), StandardCharsets.UTF_8);
    }

    public FriendlyByteBuf writeResourceLocation(ResourceLocation id) {
        return writeUtf(id.toString());
    }

    public ResourceLocation readResourceLocation() {
        return ResourceLocation.parse(readUtf());
    }
}
