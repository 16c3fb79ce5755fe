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
        if (readerIndex + bytes > out.position()) throw new IndexOutOfBoundsException("Read past the end of the buffer");
        ByteBuffer view = out.duplicate().position(readerIndex).limit(readerIndex + bytes);
        readerIndex += bytes;
        return view;
    }

    public FriendlyByteBuf writeInt(int value) {
        put(4).putInt(value);
        return this;
    }

    public int readInt() {
        return take(4).getInt();
    }

    public FriendlyByteBuf writeLong(long value) {
        put(8).putLong(value);
        return this;
    }

    public long readLong() {
        return take(8).getLong();
    }

    public FriendlyByteBuf writeFloat(float value) {
        put(4).putFloat(value);
        return this;
    }

    public float readFloat() {
        return take(4).getFloat();
    }

    public FriendlyByteBuf writeDouble(double value) {
        put(8).putDouble(value);
        return this;
    }

    public double readDouble() {
        return take(8).getDouble();
    }

    public FriendlyByteBuf writeBoolean(boolean value) {
        put(1).put((byte) (value ? 1 : 0));
        return this;
    }

    public boolean readBoolean() {
        return take(1).get() != 0;
    }

    public FriendlyByteBuf m_130070_(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeInt(bytes.length);
        put(bytes.length).put(bytes);
        return this;
    }

    public String m_130277_() {
        byte[] bytes = new byte[readInt()];
        take(bytes.length).get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public FriendlyByteBuf m_130077_(UUID value) {
        writeLong(value.getMostSignificantBits());
        return writeLong(value.getLeastSignificantBits());
    }

    public UUID m_130259_() {
        return new UUID(readLong(), readLong());
    }
}
