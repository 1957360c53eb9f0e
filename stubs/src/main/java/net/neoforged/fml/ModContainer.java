// Stand-in for the host (FML): a loaded mod. Its configs are read from config/<modid>-<type>.toml
// under the game folder.
package net.neoforged.fml;

import java.nio.file.Path;
import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    private final String modId;
    private final Map<ModConfig.Type, ModConfigSpec> configs = new EnumMap<>(ModConfig.Type.class);

    public ModContainer(String modId) {
        this.modId = modId;
    }

    public String getModId() {
        return modId;
    }

    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        configs.put(type, spec);
        loadConfigs(Path.of(""));
    }

    /** Reads the config files again, as the host does when they change. */
    public void loadConfigs(Path gameDir) {
        configs.forEach((type, spec) -> spec.load(
                gameDir.resolve("config").resolve(modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml")));
    }
}
