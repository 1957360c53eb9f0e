// Stand-in for the host (Minecraft 1.21.1): chat text, literal or translated.
package net.minecraft.network.chat;

public interface Component {
    /** The text with translations resolved, siblings included. */
    String getString();

    static MutableComponent literal(String text) {
        return new MutableComponent(text, null, new Object[0]);
    }

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(null, key, args);
    }
}
