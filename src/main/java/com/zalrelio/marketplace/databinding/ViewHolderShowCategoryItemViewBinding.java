/*
 * Binds the view_holder_show_category_item_view layout. inflate builds it, and bind finds the
 * arrow image and title text under the ConstraintLayout root before the private constructor stores
 * them. References are final, so one binding always points at one inflated row.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.marketplace.R;

public final class ViewHolderShowCategoryItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView searchSuggestionIvArrow;

  @NonNull
  public final TextView title;

  private ViewHolderShowCategoryItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView searchSuggestionIvArrow, @NonNull TextView title) {
    this.rootView = rootView;
    this.searchSuggestionIvArrow = searchSuggestionIvArrow;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderShowCategoryItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderShowCategoryItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The detached inflate lets the parent supply layout params only. Attaching follows when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_show_category_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderShowCategoryItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // The arrow is looked up first, so a row missing both views reports
      // search_suggestion_iv_arrow.
      id = R.id.search_suggestion_iv_arrow;
      ImageView searchSuggestionIvArrow = ViewBindings.findChildViewById(rootView, id);
      if (searchSuggestionIvArrow == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes only after both children are found. A root of another
      // class fails with ClassCastException.
      return new ViewHolderShowCategoryItemViewBinding((ConstraintLayout) rootView,
          searchSuggestionIvArrow, title);
    }
    // getResourceName maps the failed id back to its package:type/entry name. For example, when
    // only the title is missing, the name ends in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
