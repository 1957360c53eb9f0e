// Host stand-in (Minecraft 1.21.1): starts the game with the mod loaded, a world and one player of permission level 4.
package net.minecraft.client.main;

import java.io.*;
import java.nio.charset.StandardCharsets;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.ModLoader;

public class Main {
    public static void main(String[] args) throws IOException {
        ModLoader.load();
        MinecraftServer server = new MinecraftServer();
        ServerPlayer player = server.getPlayerList().placeNewPlayer("Player", 4);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        int chatShown = 0;
        int actionBarShown = 0;
        // Lines starting with a slash run as commands and others press the button with that label;
        // new chat, action bar and screen text then print with formatting codes stripped, where
        // Minecraft's entry point opens a window.
        for (String line; (line = in.readLine()) != null; ) {
            Screen screen = Minecraft.getInstance().screen;
            if (line.startsWith("/")) {
                server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), line);
            } else if (screen != null) {
                for (Object widget : screen.children()) {
                    if (widget instanceof Button button && button.getMessage().getString().equals(line)) button.onPress();
                }
            }
            for (; chatShown < player.chat.size(); chatShown++) print("[chat] ", player.chat.get(chatShown));
            for (; actionBarShown < player.actionBar.size(); actionBarShown++) print("[action bar] ", player.actionBar.get(actionBarShown));
            screen = Minecraft.getInstance().screen;
            if (screen != null) {
                GuiGraphics graphics = new GuiGraphics();
                screen.render(graphics, 0, 0, 0);
                graphics.drawn.forEach(text -> System.out.println("[screen] " + text.replaceAll("§.", "")));
            }
        }
    }

    private static void print(String prefix, Component message) {
        System.out.println(prefix + message.getString().replaceAll("§.", ""));
    }
}
