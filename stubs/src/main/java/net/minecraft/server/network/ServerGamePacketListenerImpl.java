// Stand-in for the host (Minecraft 1.21.1): a player's connection; payloads go to the client at once.
package net.minecraft.server.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class ServerGamePacketListenerImpl {
    public void send(CustomPacketPayload payload) {
        PayloadRegistrar.sendToClient(payload);
    }
}
