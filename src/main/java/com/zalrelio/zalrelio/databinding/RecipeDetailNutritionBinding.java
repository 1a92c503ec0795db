/*
 * Binds the recipe_detail_nutrition layout, whose ScrollView root holds a single LinearLayout, so
 * callers can fill that list directly. inflate creates the view detached, adds it to a parent only
 * when asked, and hands off to bind. bind finds the list by id or throws a NullPointerException
 * naming its resource.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalrelio.zalrelio.R;

public final class RecipeDetailNutritionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout nutritionList;

  private RecipeDetailNutritionBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout nutritionList) {
    this.rootView = rootView;
    this.nutritionList = nutritionList;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeDetailNutritionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeDetailNutritionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards, so getRoot returns this layout's ScrollView. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.recipe_detail_nutrition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeDetailNutritionBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.nutritionList;
      LinearLayout nutritionList = rootView.findViewById(id);
      if (nutritionList == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ScrollView.
      return new RecipeDetailNutritionBinding((ScrollView) rootView, nutritionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
