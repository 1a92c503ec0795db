package com.zalrelio.recipes.ui.fragments;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Adds its own one-time injection on top of RecipeDetailBaseFragment, using the
 * RecipeDetailBaseFragment_ injector.
 */
public abstract class Hilt_RecipeDetailBaseFragment_ extends RecipeDetailBaseFragment {
  private boolean injected = false;

  Hilt_RecipeDetailBaseFragment_() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((RecipeDetailBaseFragment__GeneratedInjector) generatedComponent()).injectRecipeDetailBaseFragment_(UnsafeCasts.<RecipeDetailBaseFragment_>unsafeCast(this));
    }
  }
}
