// Host stand-in (Minecraft 1.21.1).
package net.minecraft.resources;

public record ResourceLocation(String getNamespace, String getPath) {
    /**
     * Characters are not checked here, while Minecraft throws for an invalid namespace or path.
     */
    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
        return new ResourceLocation(namespace, path);
    }

    public static ResourceLocation withDefaultNamespace(String path) { return new ResourceLocation("minecraft", path); }

    public static ResourceLocation tryParse(String text) {
        int colon = text.indexOf(':');
        String namespace = colon < 0 ? "minecraft" : text.substring(0, colon);
        String path = text.substring(colon + 1);
        if (!namespace.matches("[a-z0-9_.-]*") || !path.matches("[a-z0-9_./-]+")) return null;
        return new ResourceLocation(namespace.isEmpty() ? "minecraft" : namespace, path);
    }

    public static ResourceLocation parse(String text) {
        ResourceLocation location = tryParse(text);
        if (location == null) throw new IllegalArgumentException("Invalid resource location: " + text);
        return location;
    }

    @Override public String toString() { return getNamespace + ":" + getPath; }
}
