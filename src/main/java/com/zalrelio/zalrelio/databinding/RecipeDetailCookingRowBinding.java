/*
 * Binds the recipe_detail_cooking_row layout: a RelativeLayout root with two text views for the
 * first and second row text. inflate creates the tree and defers to bind, which looks up both
 * children by id and throws a NullPointerException naming the missing id if either is absent.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalrelio.zalrelio.R;

public final class RecipeDetailCookingRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView firstRowText;

  @NonNull
  public final TextView secondRowText;

  private RecipeDetailCookingRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView firstRowText, @NonNull TextView secondRowText) {
    this.rootView = rootView;
    this.firstRowText = firstRowText;
    this.secondRowText = secondRowText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeDetailCookingRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; the root is added to parent only when attachToParent is
   * true, which needs a non-null parent.
   */
  @NonNull
  public static RecipeDetailCookingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recipe_detail_cooking_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeDetailCookingRowBinding bind(@NonNull View rootView) {
    int id;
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

      // The ids match the default row layout, but this cast requires a RelativeLayout root, so
      // binding a default row view here throws a ClassCastException.
      return new RecipeDetailCookingRowBinding((RelativeLayout) rootView, firstRowText, secondRowText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
