// Stand-in for the host (FML): config kinds.
package net.neoforged.fml.config;

public class ModConfig {
    public enum Type {
        COMMON
    }
}
