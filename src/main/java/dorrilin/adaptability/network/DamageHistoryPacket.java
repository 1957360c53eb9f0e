/*
 * Client-bound payload carrying a damage history snapshot and a flag; on receipt the flag chooses
 * between opening a new screen with the data and refreshing one that is already open.
 */
package dorrilin.adaptability.network;

import dorrilin.adaptability.DamageData;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

// 网络数据包
public record DamageHistoryPacket(DamageData data, boolean openGui) implements CustomPacketPayload {
    // 包 ID 为 damage_history
    public static final Type<DamageHistoryPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("adaptability", "damage_history"));

    /**
     * The damage data is encoded first, through its Codec adapted to the byte buffer, followed by
     * one boolean. Decoding reads the fields in the same order before calling the constructor, so
     * the field order here sets the wire format.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, DamageHistoryPacket> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.fromCodec(DamageData.CODEC),
            DamageHistoryPacket::data,
            ByteBufCodecs.BOOL,
            DamageHistoryPacket::openGui,
            DamageHistoryPacket::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
