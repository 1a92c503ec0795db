/*
 * Binds the recipe_detail_nutrition layout, whose root is a NestedScrollView holding one required
 * LinearLayout, to typed fields. Both inflate methods finish in bind, which looks up
 * nutritionList. If it is absent, bind throws a NullPointerException naming the id; otherwise it
 * builds the binding, in which nutritionScroll and the private root are the same view.
 */
package com.zalrelio.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.recipes.R;

public final class RecipeDetailNutritionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout nutritionList;

  @NonNull
  public final NestedScrollView nutritionScroll;

  private RecipeDetailNutritionBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout nutritionList, @NonNull NestedScrollView nutritionScroll) {
    this.rootView = rootView;
    this.nutritionList = nutritionList;
    this.nutritionScroll = nutritionScroll;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeDetailNutritionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeDetailNutritionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.recipe_detail_nutrition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeDetailNutritionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With only one lookup inside the block, a break here always reports nutritionList.
    missingId: {
      id = R.id.nutritionList;
      LinearLayout nutritionList = ViewBindings.findChildViewById(rootView, id);
      if (nutritionList == null) {
        break missingId;
      }

      // The root must be a NestedScrollView or this cast throws a ClassCastException.
      NestedScrollView nutritionScroll = (NestedScrollView) rootView;

      return new RecipeDetailNutritionBinding((NestedScrollView) rootView, nutritionList,
          nutritionScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
