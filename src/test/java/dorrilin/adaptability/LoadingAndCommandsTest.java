/*
 * JUnit tests check that loading the mod registers its content, and how the /adaptability
 * subcommands behave, including the client screen that list opens. The mod is loaded once for the
 * class, and each test gets a fresh server, an operator player and that player's DamageData.
 * Helpers put records straight into the history, run subcommands, render the open screen's text or
 * press its buttons. The screen lives on the shared Minecraft instance, so it is closed after each
 * test.
 */
package dorrilin.adaptability;

import static dorrilin.adaptability.AdaptabilityAttachments.*;
import static dorrilin.adaptability.AdaptabilityConfig.*;
import static net.minecraft.core.registries.BuiltInRegistries.*;
import static org.junit.jupiter.api.Assertions.*;

import dorrilin.adaptability.item.AdaptabilityItems;
import java.nio.file.*;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.BlockItem;
import net.neoforged.fml.*;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class LoadingAndCommandsTest {
    /**
     * The container is kept so the config test can reload config files from chosen directories.
     */
    static ModContainer mod = ModLoader.load();
    MinecraftServer server = new MinecraftServer();
    ServerPlayer player = server.getPlayerList().placeNewPlayer("Steve", 4);
    DamageData data = player.getData(DAMAGE_HISTORY);

    @AfterEach
    void closeScreen() { Minecraft.getInstance().setScreen(null); }

    static ResourceLocation id(String path) { return ResourceLocation.fromNamespaceAndPath("adaptability", path); }

    /**
     * Returns the command's result count; list returns 1 on success.
     */
    int run(ServerPlayer p, String c) { return server.getCommands().performPrefixedCommand(p.createCommandSourceStack(), "/adaptability " + c); }

    int run(String c) { return run(player, c); }

    String lastChat(ServerPlayer p) { return p.chat.get(p.chat.size() - 1).getString(); }

    /**
     * Puts a record straight into the history so tests can set rounds and counts without dealing
     * damage.
     */
    DamageData.DamageRecord record(String key, int rounds, int count) {
        var r = new DamageData.DamageRecord(rounds, count);
        data.getHistory().put(key, r);
        return r;
    }

    /**
     * Renders the open screen once and returns the drawn strings in draw order: history lines, the
     * two buttons, then category and page.
     */
    static List<String> shown() {
        var g = new GuiGraphics();
        Minecraft.getInstance().screen.render(g, 0, 0, 0);
        return g.drawn;
    }

    static void page(String... expected) { assertEquals(List.of(expected), shown()); }

    static void press(String label) {
        Minecraft.getInstance().screen.children().stream().filter(w -> w instanceof Button b
                && b.getMessage().getString().equals(label)).forEach(b -> ((Button) b).onPress());
    }

    @Test
    void loadingRegistersItemsBlocksAttachmentsPayloadsAndCommands() {
        assertSame(AdaptabilityItems.ETERNAL_SWORD.get(), ITEM.get(id("eternal_sword")));
        assertSame(BLOCK.get(id("eternal_blue_gold_block")), ((BlockItem) ITEM.get(id("eternal_blue_gold_block"))).getBlock());
        for (String a : List.of("residual_stress", "stun_data", "damage_history"))
            assertNotNull(NeoForgeRegistries.ATTACHMENT_TYPES.get(id(a)), a);
        assertEquals(1, run("list"));
        assertInstanceOf(dorrilin.adaptability.client.AdaptabilityScreen.class, Minecraft.getInstance().screen);
    }

    @Test
    void creativeTabHasTitleIconAndItemsInAcceptOrder() {
        var tab = CREATIVE_MODE_TAB.get(id("adaptability_tab"));
        assertEquals("Adaptability", tab.getDisplayName().getString());
        assertSame(AdaptabilityItems.ETERNAL_BLUE_GOLD_INGOT.get(), tab.getIconItem().getItem());
        assertEquals(List.of("eternal_coal", "raw_eternal_blue_gold", "eternal_blue_gold_ingot", "eternal_blue_gold_block"),
                tab.getDisplayItems().stream().limit(4).map(s -> ITEM.getKey(s.getItem()).getPath()).toList());
    }

    @Test
    void configFileSetsThresholdsAndOutOfRangeValuesFallBack(@TempDir Path dir, @TempDir Path empty) throws Exception {
        var file = Files.createDirectories(dir.resolve("config")).resolve("adaptability-common.toml");
        String toml = "[\"Adaptability Settings\"]\nmaxRounds = %s\nbaseThreshold = 7\nthresholdDecrement = 2\nreductionPerRound = %s\n";
        try {
            Files.writeString(file, toml.formatted("3", "0.5"));
            mod.loadConfigs(dir);
            var d = new DamageData();
            assertEquals(7, d.getThresholdForRecord("k"));
            d.getRecord("k").rounds = 2;
            assertEquals(3, d.getThresholdForRecord("k"));
            d.getRecord("k").rounds = 3;
            assertEquals(List.of(0, 0.5), List.of(d.getThresholdForRecord("k"), REDUCTION_PER_ROUND.get()));
            Files.writeString(file, toml.formatted("0", "2.0"));
            mod.loadConfigs(dir);
            assertEquals(List.of(5, 7, 2, 0.2), List.of(MAX_ROUNDS.get(), BASE_THRESHOLD.get(), THRESHOLD_DECREMENT.get(), REDUCTION_PER_ROUND.get()));
        } finally {
            mod.loadConfigs(empty);
        }
    }

    @Test
    void onAndOffToggleFlagAndSyncOpenScreen() {
        var zombie = record("entity:minecraft:zombie", 0, 3);
        run("list");
        zombie.count = 4;
        run("on");
        assertTrue(data.isEnabled());
        assertEquals("§a适应性已开启", lastChat(player));
        assertTrue(shown().get(0).endsWith(" 4/50次"));
        zombie.count = 5;
        run("off");
        assertFalse(data.isEnabled());
        assertEquals("§c适应性已关闭", lastChat(player));
        assertTrue(shown().get(0).endsWith(" 5/50次"));
    }

    @Test
    void listShowsOneCategoryPerPageAndButtonsWrap() {
        run("list");
        page("<<", ">>");
        record("entity:minecraft:zombie", 1, 3);
        record("explosion:minecraft:explosion", 0, 0);
        record("environment:minecraft:sweet_berry_bush", 0, 2);
        record("weapon:adaptability:eternal_sword", 5, 0);
        run("list");
        page("§7- Zombie §b[1/5] §f1轮(减伤20%) 3/40次", "<<", ">>", "Category: Entity", "1 / 4");
        press("<<");
        assertEquals("4 / 4", shown().get(4));
        press("<<");
        page("§7- Sweet Berry Bush §b[0/5] §f0轮(减伤0%) 2/50次", "<<", ">>", "Category: Environment", "3 / 4");
        press(">>");
        press(">>");
        press(">>");
        page("§7- Eternal Sword §b[5/5] §6[已完全适应]", "<<", ">>", "Category: Weapon", "2 / 4");
    }

    @Test
    void clearNeedsPermissionAndClosesScreen() {
        record("entity:minecraft:zombie", 2, 1);
        var guest = server.getPlayerList().placeNewPlayer("Guest", 0);
        var history = guest.getData(DAMAGE_HISTORY).getHistory();
        history.put("k", new DamageData.DamageRecord(2, 1));
        for (String c : List.of("clear", "set_all_rounds 1", "fill_debug")) {
            run(guest, c);
            assertTrue(lastChat(guest).contains("Unknown or incomplete command"), c);
        }
        assertEquals(List.of(1, 2), List.of(history.size(), history.get("k").rounds));
        run("list");
        run("clear");
        assertTrue(data.getHistory().isEmpty());
        assertNull(Minecraft.getInstance().screen);
    }

    @Test
    void setAllRoundsUpdatesRecordsAndRefusesBadArguments() {
        record("entity:minecraft:zombie", 1, 7);
        record("magic:minecraft:magic", 4, 2);
        run("list");
        run("set_all_rounds 3");
        data.getHistory().values().forEach(r -> assertEquals(List.of(3, 0), List.of(r.rounds, r.count)));
        assertTrue(shown().get(0).endsWith("[3/5] §f3轮(减伤60%) 0/20次"));
        run("set_all_rounds 101");
        assertEquals("§cInteger must not be more than 100, found 101", lastChat(player));
        run("set_all_rounds many");
        assertEquals("§cExpected integer", lastChat(player));
        data.getHistory().values().forEach(r -> assertEquals(3, r.rounds));
    }

    @Test
    void fillDebugGivesMaxRoundsToDamageTypesEntitiesProjectilesAndWeapons() {
        record("entity:minecraft:zombie", 1, 9);
        run("fill_debug");
        for (String k : List.of("magic:minecraft:magic", "magic:minecraft:thorns", "explosion:minecraft:explosion",
                "environment:minecraft:fall", "entity:minecraft:zombie", "projectile:minecraft:arrow",
                "weapon:adaptability:eternal_sword")) {
            var r = data.getHistory().get(k);
            assertEquals(List.of(5, 0), List.of(r.rounds, r.count), k);
        }
        for (String k : List.of("entity:minecraft:player", "entity:minecraft:item", "weapon:adaptability:diamond_powder"))
            assertFalse(data.getHistory().containsKey(k), k);
    }

    @Test
    void consoleCannotRunAdaptabilityCommands() {
        record("entity:minecraft:zombie", 2, 1);
        for (String c : List.of("on", "off", "list", "clear", "set_all_rounds 1", "fill_debug")) {
            server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), "/adaptability " + c);
            assertEquals("§cA player is required to run this command here", server.log.get(server.log.size() - 1).getString());
        }
        assertEquals(2, data.getHistory().get("entity:minecraft:zombie").rounds);
        assertFalse(data.isEnabled());
        assertNull(Minecraft.getInstance().screen);
    }
}
