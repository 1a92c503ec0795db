/*
 * Binds the recipe_detail_ingredient_chapter_row layout, a LinearLayout root with a single rowText
 * view. inflate produces the tree and passes it to bind, which either finds rowText and returns
 * the binding or throws a NullPointerException naming that id.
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

public final class RecipeDetailIngredientChapterRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rowText;

  private RecipeDetailIngredientChapterRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rowText) {
    this.rootView = rootView;
    this.rowText = rowText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeDetailIngredientChapterRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout parameters at inflation; it must be non-null when
   * attachToParent is true, since the root is then added to it.
   */
  @NonNull
  public static RecipeDetailIngredientChapterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recipe_detail_ingredient_chapter_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeDetailIngredientChapterRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rowText;
      TextView rowText = rootView.findViewById(id);
      if (rowText == null) {
        break missingId;
      }

      return new RecipeDetailIngredientChapterRowBinding((LinearLayout) rootView, rowText);
    }
    // With only one lookup, the only id this can name is rowText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
