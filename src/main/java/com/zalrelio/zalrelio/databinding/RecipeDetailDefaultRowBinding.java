/*
 * Binds the recipe_detail_default_row layout: a LinearLayout root with first and second row text
 * views. Both inflate overloads end in bind, which requires both ids to be present and reports the
 * first absent one by resource name in a NullPointerException.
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

public final class RecipeDetailDefaultRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstRowText;

  @NonNull
  public final TextView secondRowText;

  private RecipeDetailDefaultRowBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static RecipeDetailDefaultRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies only layout parameters during inflation; the root is added to it afterwards
   * when attachToParent is true, so parent must then be non-null.
   */
  @NonNull
  public static RecipeDetailDefaultRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recipe_detail_default_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeDetailDefaultRowBinding bind(@NonNull View rootView) {
    int id;
    // secondRowText is looked up only after firstRowText is found, so when both are missing the
    // error names firstRowText.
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

      // Requires a LinearLayout root; a view from the cooking row layout, which shares these ids
      // but has a RelativeLayout root, would fail this cast.
      return new RecipeDetailDefaultRowBinding((LinearLayout) rootView, firstRowText,
          secondRowText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
