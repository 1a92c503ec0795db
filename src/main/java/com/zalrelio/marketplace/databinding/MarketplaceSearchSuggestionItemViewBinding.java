/*
 * Binds a search-suggestion row: a title text, a clear text and an arrow image under a
 * ConstraintLayout root. The root has no public field of its own and is reached only through
 * getRoot. Both inflate overloads delegate to bind, which checks the three ids in order and throws
 * naming the first one absent.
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

public final class MarketplaceSearchSuggestionItemViewBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; no public field aliases the root in this binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView searchSuggestionClear;

  @NonNull
  public final ImageView searchSuggestionIvArrow;

  @NonNull
  public final TextView searchSuggestionTitle;

  private MarketplaceSearchSuggestionItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView searchSuggestionClear, @NonNull ImageView searchSuggestionIvArrow,
      @NonNull TextView searchSuggestionTitle) {
    this.rootView = rootView;
    this.searchSuggestionClear = searchSuggestionClear;
    this.searchSuggestionIvArrow = searchSuggestionIvArrow;
    this.searchSuggestionTitle = searchSuggestionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketplaceSearchSuggestionItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketplaceSearchSuggestionItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the next lines attach by hand and need a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.marketplace_search_suggestion_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketplaceSearchSuggestionItemViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // id tracks the current lookup, so a break reports the right child. For example, if
    // search_suggestion_clear is found but search_suggestion_iv_arrow is not, id equals
    // R.id.search_suggestion_iv_arrow at exit, and the title is never looked up.
    missingId: {
      id = R.id.search_suggestion_clear;
      TextView searchSuggestionClear = ViewBindings.findChildViewById(rootView, id);
      if (searchSuggestionClear == null) {
        break missingId;
      }

      id = R.id.search_suggestion_iv_arrow;
      ImageView searchSuggestionIvArrow = ViewBindings.findChildViewById(rootView, id);
      if (searchSuggestionIvArrow == null) {
        break missingId;
      }

      id = R.id.search_suggestion_title;
      TextView searchSuggestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchSuggestionTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all three children were found; a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new MarketplaceSearchSuggestionItemViewBinding((ConstraintLayout) rootView,
          searchSuggestionClear, searchSuggestionIvArrow, searchSuggestionTitle);
    }
    // Reached only through a break; the full resource name of the missing id goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
