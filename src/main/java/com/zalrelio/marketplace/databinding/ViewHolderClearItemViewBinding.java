/*
 * Binds the view_holder_clear_item_view layout, which holds two text views. inflate builds the
 * layout, and bind finds search_suggestion_clear and search_suggestion_title under the
 * ConstraintLayout root. The private constructor only stores what bind found, so each instance
 * holds non-null views from one row.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.marketplace.R;

public final class ViewHolderClearItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView searchSuggestionClear;

  @NonNull
  public final TextView searchSuggestionTitle;

  private ViewHolderClearItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView searchSuggestionClear, @NonNull TextView searchSuggestionTitle) {
    this.rootView = rootView;
    this.searchSuggestionClear = searchSuggestionClear;
    this.searchSuggestionTitle = searchSuggestionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderClearItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderClearItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only gives layout params. attachToParent then adds the row,
    // and in that case the parent must be non-null.
    View root = inflater.inflate(R.layout.view_holder_clear_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderClearItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // Checked first, so a row missing both ids reports search_suggestion_clear.
      id = R.id.search_suggestion_clear;
      TextView searchSuggestionClear = ViewBindings.findChildViewById(rootView, id);
      if (searchSuggestionClear == null) {
        break missingId;
      }

      id = R.id.search_suggestion_title;
      TextView searchSuggestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchSuggestionTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed. A root of another
      // class throws ClassCastException.
      return new ViewHolderClearItemViewBinding((ConstraintLayout) rootView, searchSuggestionClear,
          searchSuggestionTitle);
    }
    // Resolves the failed int id to its resource name for the error text. For example, when only
    // the title is missing, the name ends in id/search_suggestion_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
