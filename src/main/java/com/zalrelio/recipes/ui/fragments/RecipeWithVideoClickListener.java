/*
 * Single no-argument callback that implementers receive when the with-video option is clicked.
 */
package com.zalrelio.recipes.ui.fragments;

public interface RecipeWithVideoClickListener {
    void onWithVideoClicked();
}
