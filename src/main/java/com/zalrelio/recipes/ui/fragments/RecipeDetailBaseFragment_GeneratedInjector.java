/*
 * Declares the component method that injects a RecipeDetailBaseFragment's dependencies.
 */
package com.zalrelio.recipes.ui.fragments;

public interface RecipeDetailBaseFragment_GeneratedInjector {
  void injectRecipeDetailBaseFragment(RecipeDetailBaseFragment recipeDetailBaseFragment);
}
