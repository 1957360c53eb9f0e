// Host stand-in (Minecraft 1.21.1).
package net.minecraft.server;

import java.util.*;
import net.minecraft.commands.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;

public class MinecraftServer {
    public final List<Component> log = new ArrayList<>();
    private final ServerLevel overworld = new ServerLevel(this);
    private final PlayerList playerList = new PlayerList(this);
    private final Commands commands = new Commands();
    public ServerLevel overworld() { return overworld; }
    public PlayerList getPlayerList() { return playerList; }
    public Commands getCommands() { return commands; }
    /**
     * Output is collected in log instead of going to the server console.
     */
    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(null, 4, log::add); }
}
