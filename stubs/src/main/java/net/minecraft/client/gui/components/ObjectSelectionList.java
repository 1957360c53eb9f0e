// Host stand-in (Minecraft 1.21.1): a scrolling list of rows; only the rows that fit are drawn.
package net.minecraft.client.gui.components;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class ObjectSelectionList<E extends ObjectSelectionList.Entry<E>> implements Renderable {
    private static final int ROW_WIDTH = 220;
    private final List<E> entries = new ArrayList<>();
    private final int width;
    private final int height;
    private final int y;
    private final int itemHeight;
    private double scrollAmount;

    public ObjectSelectionList(Minecraft minecraft, int width, int height, int y, int itemHeight) {
        this.width = width;
        this.height = height;
        this.y = y;
        this.itemHeight = itemHeight;
    }

    protected void clearEntries() { entries.clear(); }
    protected int addEntry(E entry) { entries.add(entry); return entries.size() - 1; }
    /**
     * Not clamped, unlike Minecraft, which keeps the amount between zero and the maximum scroll.
     */
    public void setScrollAmount(double scrollAmount) { this.scrollAmount = scrollAmount; }

    @Override public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        int left = width / 2 - ROW_WIDTH / 2 + 2;
        for (int i = 0; i < entries.size(); i++) {
            int top = y + 4 + i * itemHeight - (int) scrollAmount;
            // Rows only partly inside the list are skipped, unlike Minecraft, which draws them
            // clipped to the list area.
            if (top >= y && top + itemHeight <= y + height) {
                entries.get(i).render(graphics, i, top, left, ROW_WIDTH, itemHeight - 4, mouseX, mouseY, false, partialTick);
            }
        }
    }

    public abstract static class Entry<E extends Entry<E>> {
        public abstract void render(GuiGraphics graphics, int index, int top, int left, int width, int height,
                int mouseX, int mouseY, boolean hovering, float partialTick);
        public abstract Component getNarration();
    }
}
