// Host stand-in (Minecraft 1.21.1).
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl();
    public final List<Component> chat = new ArrayList<>();
    public final List<Component> actionBar = new ArrayList<>();
    private final String name;
    private final int permissionLevel;

    public ServerPlayer(ServerLevel level, String name, int permissionLevel) {
        super(level);
        this.name = name;
        this.permissionLevel = permissionLevel;
    }
    public String getScoreboardName() { return name; }
    public int getPermissionLevel() { return permissionLevel; }
    @Override public Component getDisplayName() { return Component.literal(name); }

    /**
     * Stores messages in chat or actionBar instead of sending them to a client.
     */
    @Override public void displayClientMessage(Component message, boolean actionBar) {
        (actionBar ? this.actionBar : chat).add(message);
    }

    public void sendSystemMessage(Component message) { chat.add(message); }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this, permissionLevel, this::sendSystemMessage);
    }
}
