/*
 * Registers client-bound handlers for the history and clear payloads on the mod event bus. Both
 * handlers defer their screen changes with enqueueWork, so the changes run on the client main
 * thread instead of the network thread. History packets drive the screen's contents, and clear
 * packets close it.
 */
package dorrilin.adaptability.network;

import dorrilin.adaptability.client.AdaptabilityScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

// ================== 注册网络处理器 ==================
@EventBusSubscriber(modid = "adaptability", bus = EventBusSubscriber.Bus.MOD)
public class NetworkHandler {
    @SubscribeEvent
    public static void register(final RegisterPayloadHandlersEvent event) {
        // The registrar namespace is the same adaptability namespace used in both payload IDs.
        final PayloadRegistrar registrar = event.registrar("adaptability");

        // 1. 数据同步处理
        registrar.playToClient(
                DamageHistoryPacket.TYPE,
                DamageHistoryPacket.STREAM_CODEC,
                (data, context) -> context.enqueueWork(() -> {
                    // When true, a new screen replaces whatever is showing, even an existing
                    // adaptability screen.
                    if (data.openGui()) {
                        Minecraft.getInstance().setScreen(new AdaptabilityScreen(data.data()));
                    } else {
                        // Without the open flag, data is applied only to an adaptability screen
                        // already on display; in any other case the packet is ignored.
                        Screen currentScreen = Minecraft.getInstance().screen;
                        if (currentScreen instanceof AdaptabilityScreen screen) {
                            screen.updateData(data.data());
                        }
                    }
                })
        );

        // 2. 页面关闭处理
        registrar.playToClient(
                DamageClearPacket.TYPE,
                DamageClearPacket.STREAM_CODEC,
                (data, context) -> context.enqueueWork(() -> {
                    // Other screens are left open, so a clear packet closes only this mod's screen
                    // and returns the player to the game.
                    if (Minecraft.getInstance().screen instanceof AdaptabilityScreen) {
                        Minecraft.getInstance().setScreen(null);
                    }
                })
        );
    }
}
