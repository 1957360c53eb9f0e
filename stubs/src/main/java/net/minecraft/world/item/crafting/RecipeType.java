// Stand-in for the host (Minecraft 1.21.1): a kind of recipe.
package net.minecraft.world.item.crafting;

public record RecipeType<T>(String name) {
    public static final RecipeType<Object> SMELTING = new RecipeType<>("smelting");
}
