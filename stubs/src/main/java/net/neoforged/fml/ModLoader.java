// Host stand-in (FML): loads the mod once per JVM as NeoForge would.
package net.neoforged.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.JsonParser;
import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.loot.LootModifierManager;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.*;

public final class ModLoader {
    private static ModContainer container;

    public static synchronized ModContainer load() {
        if (container != null) return container;
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        try {
            Stream.of(Blocks.AIR, Items.AIR, EntityType.PLAYER, MobEffects.REGISTRY, Attributes.REGISTRY,
                    RegistryAccess.DAMAGE_TYPES, NeoForgeRegistries.ATTACHMENT_TYPES).count();
            URL toml = ModLoader.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
            Path root = Path.of(toml.toURI()).getParent().getParent();
            List<Config> mods = new TomlParser().parse(toml).get("mods");
            String modId = mods.get(0).get("modId");
            List<Class<?>> classes = new ArrayList<>();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                    String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                    classes.add(Class.forName(name.substring(0, name.length() - 6), false, ModLoader.class.getClassLoader()));
                }
            }
            IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
            ModContainer loading = new ModContainer(modId);
            for (Class<?> type : classes) {
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId)) {
                    // Uses only a public constructor taking exactly the bus and container, where
                    // FML also accepts other parameter lists, such as one with Dist.
                    type.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, loading);
                }
            }
            for (Class<?> type : classes) {
                EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                if (subscriber != null && subscriber.modid().equals(modId)) {
                    (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
                }
            }
            for (Registry<?> registry : List.copyOf(Registry.ALL.values())) modBus.post(new RegisterEvent(registry));
            Language.getInstance().load(Files.newInputStream(root.resolve("assets/" + modId + "/lang/en_us.json")));
            // Enchantments come straight from the mod's own data folder, not from data packs as in
            // the game.
            try (Stream<Path> files = Files.list(root.resolve("data/" + modId + "/enchantment"))) {
                for (Path file : files.toList()) {
                    String name = file.getFileName().toString();
                    RegistryAccess.ENCHANTMENTS.register(ResourceLocation.fromNamespaceAndPath(modId, name.replace(".json", "")),
                            Enchantment.fromJson(JsonParser.parseReader(new InputStreamReader(Files.newInputStream(file), StandardCharsets.UTF_8)).getAsJsonObject()));
                }
            }
            // Loaded once here, where NeoForge reloads loot modifiers with each data pack reload.
            LootModifierManager.load();
            modBus.post(new RegisterPayloadHandlersEvent());
            BuiltInRegistries.CREATIVE_MODE_TAB.holders().forEach(tab -> tab.value().buildContents(new CreativeModeTab.ItemDisplayParameters(true)));
            container = loading;
            return container;
        } catch (ReflectiveOperationException | IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("Failed to load the mod", e);
        }
    }
}
