/*
 * Recipe data generator that currently writes no recipes: buildRecipes gets the output sink and
 * the registry lookups and uses neither.
 */
package com.selnera.ntm.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;

import org.jetbrains.annotations.Nullable;

public class NtmRecipeProvider extends RecipeProvider {
    /**
     * The lookup future is passed straight to RecipeProvider, which resolves it before it calls
     * buildRecipes.
     */
    public NtmRecipeProvider(PackOutput gen, @Nullable CompletableFuture<HolderLookup.Provider> provider) {
        super(gen, provider);
    }

    @Override
    protected void buildRecipes(RecipeOutput output, HolderLookup.Provider registries) {
        // No explicit data recipes emitted here.
    }
}
