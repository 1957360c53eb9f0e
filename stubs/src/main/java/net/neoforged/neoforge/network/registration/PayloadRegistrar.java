// Host stand-in (NeoForge 21.1): registers payloads and delivers those sent to the client: encoded with their stream codec to bytes, decoded, and handed to their client handler.
package net.neoforged.neoforge.network.registration;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    private static final Map<CustomPacketPayload.Type<?>, Registered<?>> TO_CLIENT = new HashMap<>();

    private record Registered<T extends CustomPacketPayload>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        @SuppressWarnings("unchecked")
        void deliver(CustomPacketPayload payload) {
            RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
            codec.encode(buffer, (T) payload);
            // Runs the task at once on the calling thread and returns a finished future, whereas
            // NeoForge queues it for the main game thread.
            handler.handle(codec.decode(buffer.flip()), task -> {
                task.run();
                return CompletableFuture.completedFuture(null);
            });
        }
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        TO_CLIENT.put(type, new Registered<>(codec, handler));
        return this;
    }

    public static void sendToClient(CustomPacketPayload payload) {
        Registered<?> registered = TO_CLIENT.get(payload.type());
        if (registered == null) throw new IllegalStateException("Unknown payload " + payload.type().id());
        registered.deliver(payload);
    }
}
