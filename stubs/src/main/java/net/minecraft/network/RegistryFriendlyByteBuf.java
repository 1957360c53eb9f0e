// Host stand-in (Minecraft 1.21.1): a packet's bytes, written then read in order.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class RegistryFriendlyByteBuf {
    private final ByteBuffer bytes = ByteBuffer.allocate(1 << 22);
    /**
     * Must be called between writing and reading, unlike Minecraft's Netty buffer, which keeps
     * separate reader and writer indexes.
     */
    public RegistryFriendlyByteBuf flip() { bytes.flip(); return this; }
    public void writeBoolean(boolean value) { bytes.put((byte) (value ? 1 : 0)); }
    public boolean readBoolean() { return bytes.get() != 0; }

    public void writeUtf(String value) {
        byte[] data = value.getBytes(StandardCharsets.UTF_8);
        bytes.putInt(data.length).put(data);
    }

    public String readUtf() {
        byte[] data = new byte[bytes.getInt()];
        bytes.get(data);
        return new String(data, StandardCharsets.UTF_8);
    }
}
