/*
 * Binds the recipe_detail_ingredient_row layout: a LinearLayout root with first and second row
 * text views. inflate hands the new tree to bind, which resolves both ids in order. It builds the
 * binding only if each view is found, and otherwise throws a NullPointerException naming the first
 * missing id.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalrelio.zalrelio.R;

public final class RecipeDetailIngredientRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstRowText;

  @NonNull
  public final TextView secondRowText;

  private RecipeDetailIngredientRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstRowText, @NonNull TextView secondRowText) {
    this.rootView = rootView;
    this.firstRowText = firstRowText;
    this.secondRowText = secondRowText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, leaving the caller to add the root to a container.
   */
  @NonNull
  public static RecipeDetailIngredientRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeDetailIngredientRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recipe_detail_ingredient_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeDetailIngredientRowBinding bind(@NonNull View rootView) {
    int id;
    // firstRowText is checked first; for example, if only secondRowText is missing, id has moved
    // on to it and the message names secondRowText.
    missingId: {
      id = R.id.firstRowText;
      TextView firstRowText = rootView.findViewById(id);
      if (firstRowText == null) {
        break missingId;
      }

      id = R.id.secondRowText;
      TextView secondRowText = rootView.findViewById(id);
      if (secondRowText == null) {
        break missingId;
      }

      // The cast requires the layout's root to stay a LinearLayout.
      return new RecipeDetailIngredientRowBinding((LinearLayout) rootView, firstRowText,
          secondRowText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
