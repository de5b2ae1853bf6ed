// Stand-in for the game's API (not the game): reads and writes one kind of recipe.
package net.minecraft.world.item.crafting;

public interface RecipeSerializer<T> {
}
