/*
 * Client screen that shows a player's adaptation progress for each damage source, one category per
 * page. prepareData turns the DamageData history into coloured text lines grouped by the prefix of
 * each key. updateList copies the current page's lines into a scrolling list. render repeats both
 * steps every frame, so data handed in through updateData appears without reopening the screen.
 * The two arrow buttons cycle currentCategoryIndex through the categories that have at least one
 * entry.
 */
package dorrilin.adaptability.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import dorrilin.adaptability.AdaptabilityConfig;
import dorrilin.adaptability.DamageData;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;

import org.apache.commons.lang3.text.WordUtils;

public class AdaptabilityScreen extends Screen {
    private DamageData data;
    /**
     * Lines per category in ORDER sequence; categories holds the same keys so a page index maps to
     * a key.
     */
    private final Map<String, List<Component>> categorizedData = new LinkedHashMap<>();
    private final List<String> categories = new ArrayList<>();
    private int currentCategoryIndex = 0;
    private DamageList list;
    /**
     * Fixed page order; history keys whose prefix is missing here are never shown.
     */
    private static final List<String> ORDER = List.of("entity", "weapon", "magic", "projectile", "environment", "explosion", "other");

    public AdaptabilityScreen(DamageData data) {
        super(Component.translatable("gui.adaptability.title"));
        this.data = data;
        prepareData();
    }

    /**
     * Only swaps the reference; the next render call rebuilds the lines from it.
     */
    public void updateData(DamageData newData) {
        this.data = newData;
    }

    private void prepareData() {
        categorizedData.clear();
        categories.clear();
        Map<String, List<Component>> byCategory = new HashMap<>();

        final int maxRounds = AdaptabilityConfig.MAX_ROUNDS.get();
        final double reductionPerRound = AdaptabilityConfig.REDUCTION_PER_ROUND.get();

        for (Map.Entry<String, DamageData.DamageRecord> entry : data.getHistory().entrySet()) {
            String fullKey = entry.getKey();
            // Keys have the form category:content split at the first colon, so
            // "entity:minecraft:zombie" gives category "entity" and content "minecraft:zombie".
            String category = fullKey.split(":")[0];
            String content = fullKey.substring(fullKey.indexOf(":") + 1);
            DamageData.DamageRecord record = entry.getValue();
            int threshold = data.getThresholdForRecord(fullKey);

            MutableComponent info = Component.literal("§7- ");
            info.append(formatName(category, content).withStyle(s -> s.withColor(0xFFFFFF)));

            String progressText;
            // Records at or beyond the configured maximum show a full counter instead of progress
            // toward the next round.
            if (record.rounds >= maxRounds) {
                progressText = " §b[" + maxRounds + "/" + maxRounds + "] §6[已完全适应]";
            } else {
                // Shown as a truncated whole percent, e.g. 2 rounds at 0.1 per round gives 20.
                int currentReduction = (int) (record.rounds * reductionPerRound * 100);
                progressText = " §b[" + record.rounds + "/" + maxRounds + "] §f" + record.rounds + "轮(减伤" + currentReduction + "%) " + record.count + "/" + threshold + "次";
            }
            info.append(Component.literal(progressText));

            byCategory.computeIfAbsent(category, k -> new ArrayList<>()).add(info);
        }

        // Copying through ORDER drops unknown categories and fixes the page sequence regardless of
        // HashMap iteration order.
        for (String key : ORDER) {
            if (byCategory.containsKey(key)) {
                categories.add(key);
                categorizedData.put(key, byCategory.get(key));
            }
        }
        // Keeps the page index valid when the category count shrinks, e.g. after the history is
        // cleared; an empty list is guarded separately by the callers.
        if (currentCategoryIndex >= categories.size() && !categories.isEmpty()) {
            currentCategoryIndex = 0;
        }
    }

    /**
     * Content that is not a valid resource location is shown as is; otherwise an entity or item
     * translation key is tried depending on the category.
     */
    @SuppressWarnings("deprecation")
    private MutableComponent formatName(String category, String content) {
        ResourceLocation rl = ResourceLocation.tryParse(content);
        if (rl == null) return Component.literal(content);

        if (category.equals("entity") || category.equals("projectile") || category.equals("magic")) {
            String key = "entity." + rl.getNamespace() + "." + rl.getPath();
            if (I18n.exists(key)) return Component.translatable(key);
        }
        if (category.equals("weapon")) {
            String key = "item." + rl.getNamespace() + "." + rl.getPath();
            if (I18n.exists(key)) return Component.translatable(key);
        }
        // Fallback when no translation exists: underscores become spaces and each word is
        // capitalised, so "iron_sword" becomes "Iron Sword".
        return Component.literal(WordUtils.capitalizeFully(rl.getPath().replace("_", " ")));
    }

    @Override
    protected void init() {
        // Passing height - 80 leaves room below the list for the page buttons and counter drawn
        // near the bottom.
        list = new DamageList(minecraft, width, height - 80, 45, 14);
        this.addRenderableWidget(list);

        updateList();

        this.addRenderableWidget(Button.builder(Component.literal("<<"), b -> {
            if (categories.isEmpty()) return;
            // Adding the size before the modulo keeps the index non-negative: with 3 pages, going
            // back from 0 gives (0 - 1 + 3) % 3 = 2.
            currentCategoryIndex = (currentCategoryIndex - 1 + categories.size()) % categories.size();
            updateList();
            // Scroll resets so the new page starts at its first line.
            list.setScrollAmount(0);
        }).bounds(width / 2 - 100, height - 30, 80, 20).build());

        this.addRenderableWidget(Button.builder(Component.literal(">>"), b -> {
            if (categories.isEmpty()) return;
            currentCategoryIndex = (currentCategoryIndex + 1) % categories.size();
            updateList();
            list.setScrollAmount(0);
        }).bounds(width / 2 + 20, height - 30, 80, 20).build());
    }

    private void updateList() {
        list.clearEntries();
        if (!categories.isEmpty()) {
            for (Component c : categorizedData.get(categories.get(currentCategoryIndex))) {
                list.addEntry(new DamageEntry(c));
            }
        }
    }

    @Override
    public void render(GuiGraphics g, int mx, int my, float pt) {
        // Rebuilding before every frame is what makes updateData take effect; it also recreates
        // every list entry each frame.
        prepareData();
        updateList();
        super.render(g, mx, my, pt);
        if (!categories.isEmpty()) {
            String cat = categories.get(currentCategoryIndex);
            Component title = Component.translatable("gui.adaptability.category." + cat);
            g.drawCenteredString(font, Component.translatable("gui.adaptability.category_prefix").append(": ").append(title), width / 2, 15, 0xFFAA00);
            // One-based page counter, e.g. "2 / 3".
            String pageInfo = (currentCategoryIndex + 1) + " / " + categories.size();
            g.drawCenteredString(font, pageInfo, width / 2, height - 25, 0xFFFFFF);
        }
    }

    /**
     * Re-declares clearEntries and addEntry as public so the outer screen can refill the list.
     */
    class DamageList extends ObjectSelectionList<DamageEntry> {
        public DamageList(Minecraft mc, int w, int h, int t, int ih) {
            super(mc, w, h, t, ih);
        }

        public void clearEntries() {
            super.clearEntries();
        }

        public int addEntry(DamageEntry e) {
            return super.addEntry(e);
        }
    }

    class DamageEntry extends ObjectSelectionList.Entry<DamageEntry> {
        private final Component text;

        public DamageEntry(Component text) {
            this.text = text;
        }

        @Override
        public void render(GuiGraphics g, int i, int top, int l, int w, int h, int mx, int my, boolean hv, float pt) {
            // Draws the prebuilt line at the row's left edge; narration reads the same text.
            g.drawString(Minecraft.getInstance().font, text, l, top, 0xFFFFFF);
        }

        @Override
        public Component getNarration() {
            return text;
        }
    }
}
