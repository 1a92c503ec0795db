/*
 * Declares the component method that injects a RecipeDetailBaseFragment_'s dependencies.
 */
package com.zalrelio.recipes.ui.fragments;

public interface RecipeDetailBaseFragment__GeneratedInjector {
  void injectRecipeDetailBaseFragment_(RecipeDetailBaseFragment_ recipeDetailBaseFragment_);
}
