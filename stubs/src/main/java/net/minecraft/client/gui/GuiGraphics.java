// Host stand-in (Minecraft 1.21.1): draws nothing; it records the text drawn, in order.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    public int drawString(Font font, Component text, int x, int y, int color) {
        drawn.add(text.getString());
        return x;
    }

    public void drawCenteredString(Font font, Component text, int x, int y, int color) { drawn.add(text.getString()); }
    public void drawCenteredString(Font font, String text, int x, int y, int color) { drawn.add(text); }
}
