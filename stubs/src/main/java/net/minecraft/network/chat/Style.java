// Host stand-in (Minecraft 1.21.1).
package net.minecraft.network.chat;

public record Style(Integer color) {
    public static final Style EMPTY = new Style(null);
    public Style withColor(int rgb) { return new Style(rgb); }
}
