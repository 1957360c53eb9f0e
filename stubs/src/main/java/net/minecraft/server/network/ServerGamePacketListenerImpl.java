// Host stand-in (Minecraft 1.21.1).
package net.minecraft.server.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class ServerGamePacketListenerImpl {
    public void send(CustomPacketPayload payload) { PayloadRegistrar.sendToClient(payload); }
}
