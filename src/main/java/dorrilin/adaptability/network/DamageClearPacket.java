/*
 * Client-bound signal payload with no fields; the handler uses it to close the damage history
 * screen if that screen is open.
 */
package dorrilin.adaptability.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record DamageClearPacket() implements CustomPacketPayload {
    // ID: adaptability:damage_clear
    public static final Type<DamageClearPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("adaptability", "damage_clear"));

    /**
     * The record has no components, so every instance equals the unit value; encoding writes no
     * bytes and decoding returns that one instance.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, DamageClearPacket> STREAM_CODEC = StreamCodec.unit(new DamageClearPacket());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
