package com.zalrelio.recipes.ui.fragments;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Adds its own one-time injection on top of RecipeDetailIngredientsFragment, using the
 * RecipeDetailIngredientsFragment_ injector.
 */
public abstract class Hilt_RecipeDetailIngredientsFragment_ extends RecipeDetailIngredientsFragment {
  private boolean injected = false;

  Hilt_RecipeDetailIngredientsFragment_() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((RecipeDetailIngredientsFragment__GeneratedInjector) generatedComponent()).injectRecipeDetailIngredientsFragment_(UnsafeCasts.<RecipeDetailIngredientsFragment_>unsafeCast(this));
    }
  }
}
