/*
 * Gives typed access to the recipe_detail_cooking_row layout, a RelativeLayout holding two
 * TextViews. inflate builds the row and passes it to bind. bind finds both texts by id and returns
 * them as final fields, or throws a NullPointerException that names the missing id.
 */
package com.zalrelio.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.recipes.R;

public final class RecipeDetailCookingRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView firstRowText;

  @NonNull
  public final TextView secondRowText;

  @NonNull
  public static RecipeDetailCookingRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeDetailCookingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached, with parent used only for layout params; it is added to
    // parent afterwards only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.recipe_detail_cooking_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private RecipeDetailCookingRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView firstRowText, @NonNull TextView secondRowText) {
    this.rootView = rootView;
    this.firstRowText = firstRowText;
    this.secondRowText = secondRowText;
  }

  @NonNull
  public static RecipeDetailCookingRowBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // Either null lookup jumps past the return to the shared throw, with id left on the view that
    // failed.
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

      return new RecipeDetailCookingRowBinding((RelativeLayout) rootView, firstRowText,
          secondRowText);
    }
    // For example, if secondRowText is absent, the message ends in id/secondRowText, since
    // getResourceName returns the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
