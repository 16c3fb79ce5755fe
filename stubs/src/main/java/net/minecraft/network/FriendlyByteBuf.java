// Stand-in for Minecraft 1.20.1.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FriendlyByteBuf {
    private ByteBuffer out = ByteBuffer.allocate(64);
    private int readerIndex;

    private ByteBuffer put(int bytes) {
        if (out.remaining() < bytes) out = ByteBuffer.allocate(Math.max(out.capacity() * 2, out.position() + bytes)).put(out.flip());
        return out;
    }

    private ByteBuffer take(int bytes) {
        readerIndex += bytes;
        return out.duplicate().position(readerIndex - bytes);
    }

    public void writeInt(int value) {
        put(4).putInt(value);
    }

    public int readInt() {
        return take(4).getInt();
    }

    public void writeFloat(float value) {
        put(4).putFloat(value);
    }

    public float readFloat() {
        return take(4).getFloat();
    }

    public void writeDouble(double value) {
        put(8).putDouble(value);
    }

    public double readDouble() {
        return take(8).getDouble();
    }

    public void writeBoolean(boolean value) {
        put(1).put((byte) (value ? 1 : 0));
    }

    public boolean readBoolean() {
        return take(1).get() != 0;
    }

    /**
     * The length prefix is a 4-byte int with no limit; Minecraft writes a VarInt and rejects
     * strings over 32767 characters.
     */
    public void m_130070_(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeInt(bytes.length);
        put(bytes.length).put(bytes);
    }

    public String m_130277_() {
        byte[] bytes = new byte[readInt()];
        take(bytes.length).get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public void m_130077_(UUID value) {
        put(16).putLong(value.getMostSignificantBits()).putLong(value.getLeastSignificantBits());
    }

    public UUID m_130259_() {
        ByteBuffer in = take(16);
        return new UUID(in.getLong(), in.getLong());
    }
}
