/*
 * Declares a single callback for a click on the with-video option.
 */
package com.zalrelio.zalrelio.recipe.fragments;

public interface RecipeWithVideoClickListener {
    void onWithVideoClicked();
}
