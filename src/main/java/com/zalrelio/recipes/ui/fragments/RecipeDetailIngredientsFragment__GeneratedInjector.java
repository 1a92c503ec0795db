/*
 * Declares the single hook that injects dependencies into a RecipeDetailIngredientsFragment_
 * instance.
 */
package com.zalrelio.recipes.ui.fragments;

public interface RecipeDetailIngredientsFragment__GeneratedInjector {
  void injectRecipeDetailIngredientsFragment_(RecipeDetailIngredientsFragment_ recipeDetailIngredientsFragment_);
}
