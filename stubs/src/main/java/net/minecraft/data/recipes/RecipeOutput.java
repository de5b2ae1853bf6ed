// Stand-in for the game's API (not the game): where a recipe provider puts its recipes.
package net.minecraft.data.recipes;

public interface RecipeOutput {
}
