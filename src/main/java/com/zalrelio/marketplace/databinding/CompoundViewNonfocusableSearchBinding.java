/*
 * Wraps a layout whose root is itself a SearchView, so bind needs no child lookups. rootView and
 * searchView hold the same object.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;

import com.zalrelio.marketplace.R;

public final class CompoundViewNonfocusableSearchBinding implements ViewBinding {
  @NonNull
  private final SearchView rootView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public static CompoundViewNonfocusableSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompoundViewNonfocusableSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created unattached and is then added only when attachToParent is true. In that
    // case parent must not be null.
    View root = inflater.inflate(R.layout.compound_view_nonfocusable_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public SearchView getRoot() {
    return rootView;
  }

  private CompoundViewNonfocusableSearchBinding(@NonNull SearchView rootView,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.searchView = searchView;
  }

  @NonNull
  public static CompoundViewNonfocusableSearchBinding bind(@NonNull View rootView) {
    // Nothing else reads rootView before the casts, and casting null succeeds in Java. This check
    // is therefore the only thing that makes a null root fail here, with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException at this cast.
    SearchView searchView = (SearchView) rootView;

    return new CompoundViewNonfocusableSearchBinding((SearchView) rootView, searchView);
  }
}
