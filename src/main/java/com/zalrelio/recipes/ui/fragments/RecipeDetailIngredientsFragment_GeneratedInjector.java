/*
 * Declares the single hook that injects dependencies into a RecipeDetailIngredientsFragment.
 */
package com.zalrelio.recipes.ui.fragments;

public interface RecipeDetailIngredientsFragment_GeneratedInjector {
  void injectRecipeDetailIngredientsFragment(RecipeDetailIngredientsFragment recipeDetailIngredientsFragment);
}
