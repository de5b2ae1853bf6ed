// Stand-in for the game's API (not the game): a data generator for recipes.
package net.minecraft.data.recipes;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;

public class RecipeProvider {
    public RecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
    }

    protected void buildRecipes(RecipeOutput output, HolderLookup.Provider registries) {
    }
}
