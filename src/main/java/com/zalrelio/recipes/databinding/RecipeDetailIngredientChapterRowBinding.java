/*
 * Gives typed access to the recipe_detail_ingredient_chapter_row layout: a LinearLayout root with
 * one TextView. inflate builds the row and passes it to bind, which looks up that text and keeps
 * it as a final field.
 */
package com.zalrelio.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.recipes.R;

public final class RecipeDetailIngredientChapterRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rowText;

  @NonNull
  public static RecipeDetailIngredientChapterRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeDetailIngredientChapterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached, with parent lending only its layout params; the root is
    // added by hand only on request, and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.recipe_detail_ingredient_chapter_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private RecipeDetailIngredientChapterRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rowText) {
    this.rootView = rootView;
    this.rowText = rowText;
  }

  @NonNull
  public static RecipeDetailIngredientChapterRowBinding bind(@NonNull View rootView) {
    // With only one child to find there is no labeled block; a failed lookup throws right here,
    // naming the id by its full resource name.
    int id = R.id.rowText;
    TextView rowText = ViewBindings.findChildViewById(rootView, id);
    if (rowText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RecipeDetailIngredientChapterRowBinding((LinearLayout) rootView, rowText);
  }
}
