// Host stand-in (Minecraft 1.21.1).
package net.minecraft.network.codec;

import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import net.minecraft.network.RegistryFriendlyByteBuf;

public class ByteBufCodecs {
    public static final StreamCodec<RegistryFriendlyByteBuf, Boolean> BOOL = new StreamCodec<>() {
        public Boolean decode(RegistryFriendlyByteBuf buffer) { return buffer.readBoolean(); }
        public void encode(RegistryFriendlyByteBuf buffer, Boolean value) { buffer.writeBoolean(value); }
    };

    /**
     * Sends the value as a JSON string, where Minecraft's version writes NBT through the codec.
     */
    public static <T> StreamCodec<RegistryFriendlyByteBuf, T> fromCodec(Codec<T> codec) {
        return new StreamCodec<>() {
            public T decode(RegistryFriendlyByteBuf buffer) {
                return codec.decode(JsonParser.parseString(buffer.readUtf()));
            }

            public void encode(RegistryFriendlyByteBuf buffer, T value) {
                buffer.writeUtf(codec.encode(value).toString());
            }
        };
    }
}
