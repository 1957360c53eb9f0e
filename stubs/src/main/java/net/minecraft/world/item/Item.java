// Host stand-in (Minecraft 1.21.1).
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final Properties properties;
    public Item(Properties properties) { this.properties = properties; }
    @Override public Item asItem() { return this; }
    public int getMaxDamage() { return properties.maxDamage; }
    public ItemAttributeModifiers getDefaultAttributeModifiers() { return properties.attributes; }

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (properties.food == null) return InteractionResultHolder.pass(stack);
        if (!player.canEat(properties.food.canAlwaysEat())) return InteractionResultHolder.fail(stack);
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(stack);
    }

    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }

    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        // Food comes from the item's properties here; in Minecraft it is a stack data component.
        return properties.food == null ? 0 : properties.food.eatDurationTicks();
    }

    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        return properties.food == null ? stack : entity.eat(level, stack, properties.food);
    }

    public boolean isFoil(ItemStack stack) { return stack.isEnchanted(); }
    public int getBurnTime(ItemStack stack, RecipeType<?> recipeType) { return -1; }

    /** Stack size, rarity and fire resistance do nothing in the stand-in. */
    public static class Properties {
        private int maxDamage;
        private FoodProperties food;
        private ItemAttributeModifiers attributes = new ItemAttributeModifiers(List.of());
        public Properties stacksTo(int maxStackSize) { return this; }
        public Properties durability(int maxDamage) { this.maxDamage = maxDamage; return this; }
        public Properties rarity(Rarity rarity) { return this; }
        public Properties fireResistant() { return this; }
        public Properties food(FoodProperties food) { this.food = food; return this; }
        public Properties attributes(ItemAttributeModifiers attributes) { this.attributes = attributes; return this; }
    }
}
