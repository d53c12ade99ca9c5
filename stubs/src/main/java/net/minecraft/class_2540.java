// Stand-in for Minecraft's PacketByteBuf: a netty ByteBuf with VarInts.
package net.minecraft;

import io.netty.buffer.ByteBuf;

public class class_2540 {
    private final ByteBuf buf;

    public class_2540(ByteBuf buf) { this.buf = buf; }
    public void writeBoolean(boolean value) { buf.writeBoolean(value); }
    public boolean readBoolean() { return buf.readBoolean(); }

    public void method_10804(int value) {
        for (; (value & ~0x7F) != 0; value >>>= 7) { buf.writeByte(value & 0x7F | 0x80); }
        buf.writeByte(value);
    }

    /**
     * Reads any number of bytes, where Minecraft rejects a VarInt longer than five bytes.
     */
    public int method_10816() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = buf.readByte();
            value |= (b & 0x7F) << shift;
            if (b >= 0) return value;
        }
    }
}
