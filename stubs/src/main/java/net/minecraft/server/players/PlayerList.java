// Host stand-in (Minecraft 1.21.1): joins players and respawns them.
package net.minecraft.server.players;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class PlayerList {
    private final MinecraftServer server;
    public PlayerList(MinecraftServer server) { this.server = server; }

    public ServerPlayer placeNewPlayer(String name, int permissionLevel) {
        ServerPlayer player = new ServerPlayer(server.overworld(), name, permissionLevel);
        server.overworld().addFreshEntity(player);
        return player;
    }

    /**
     * When keepAllPlayerData is true, only attribute values carry over, while Minecraft also keeps
     * inventory and other player data.
     */
    public ServerPlayer respawn(ServerPlayer old, boolean keepAllPlayerData) {
        ServerPlayer player = new ServerPlayer(server.overworld(), old.getScoreboardName(), old.getPermissionLevel());
        if (!keepAllPlayerData) old.copyAttachmentsOnDeath(player);
        else Attributes.REGISTRY.holders().forEach(h -> player.getAttribute(h).replaceFrom(old.getAttribute(h)));
        NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old));
        old.discard();
        server.overworld().addFreshEntity(player);
        return player;
    }
}
