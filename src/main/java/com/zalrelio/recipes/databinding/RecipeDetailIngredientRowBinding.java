/*
 * Gives typed access to the recipe_detail_ingredient_row layout, a LinearLayout with two
 * TextViews. inflate builds the row and hands it to bind. bind finds both texts by id and stores
 * them as final fields, or throws a NullPointerException naming whichever id was not found.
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

public final class RecipeDetailIngredientRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstRowText;

  @NonNull
  public final TextView secondRowText;

  @NonNull
  public static RecipeDetailIngredientRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeDetailIngredientRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the row root for bind; parent only
    // shapes the layout params, and when attachToParent is true the root is added manually, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.recipe_detail_ingredient_row, parent, false);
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

  private RecipeDetailIngredientRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstRowText, @NonNull TextView secondRowText) {
    this.rootView = rootView;
    this.firstRowText = firstRowText;
    this.secondRowText = secondRowText;
  }

  @NonNull
  public static RecipeDetailIngredientRowBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // Lookups run in order, and the first null breaks straight to the throw, so at most one
    // missing id is reported even if both texts are absent.
    missingId: {
      id = R.id.firstRowText;
      TextView firstRowText = ViewBindings.findChildViewById(rootView, id);
      if (firstRowText == null) {
        break missingId;
      }

      id = R.id.secondRowText;
      TextView secondRowText = ViewBindings.findChildViewById(rootView, id);
      if (secondRowText == null) {
        break missingId;
      }

      return new RecipeDetailIngredientRowBinding((LinearLayout) rootView, firstRowText,
          secondRowText);
    }
    // The resource name makes the failure readable: a missing secondRowText gives a message ending
    // in id/secondRowText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
