/*
 * Gives typed access to the cart toolbar layout: an AppBarLayout root holding a search view and a
 * MaterialToolbar. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up the two children in a fixed order, then either builds the binding or throws, so callers
 * never receive a binding with a missing view.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.zalrelio.marketplace.R;

/**
 * Binds the views of compound_view_cart_toolbar that its screen looks up; construction happens only after every child is
 * found.
 */
public final class CompoundViewCartToolbarBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, already typed as AppBarLayout, so callers need no
   * cast to reach the app bar itself.
   */
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final SearchView searchViewMarketplace;

  @NonNull
  public final MaterialToolbar topAppBar;

  private CompoundViewCartToolbarBinding(@NonNull AppBarLayout rootView,
      @NonNull SearchView searchViewMarketplace,
      @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.searchViewMarketplace = searchViewMarketplace;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompoundViewCartToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompoundViewCartToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so a non-null parent only supplies layout parameters for
    // the root. The addView below then attaches the view once, and only when the caller asks for
    // it.
    View root = inflater.inflate(R.layout.compound_view_cart_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompoundViewCartToolbarBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the error names the missing view.
    int id;
    // A failed lookup breaks out of this block and skips the return. For example, if the search
    // view is found but top_app_bar is absent, id is left at R.id.top_app_bar and the exception
    // names that entry.
    missingId: {
      id = R.id.search_view_marketplace;
      SearchView searchViewMarketplace = ViewBindings.findChildViewById(rootView, id);
      if (searchViewMarketplace == null) {
        break missingId;
      }

      id = R.id.top_app_bar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in does not have an AppBarLayout
      // root, so bind only accepts trees shaped like this layout.
      return new CompoundViewCartToolbarBinding((AppBarLayout) rootView, searchViewMarketplace, topAppBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
