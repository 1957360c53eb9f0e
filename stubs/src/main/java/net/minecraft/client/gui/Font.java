// Stand-in for the host (Minecraft 1.21.1): the font text is drawn with.
package net.minecraft.client.gui;

public class Font {
}
