// Host stand-in (Minecraft 1.21.1).
package net.minecraft.world.item.crafting;

public record RecipeType<T>(String name) {
    /**
     * Typed Object here, unlike Minecraft's SmeltingRecipe.
     */
    public static final RecipeType<Object> SMELTING = new RecipeType<>("smelting");
}
