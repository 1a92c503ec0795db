/*
 * Holds typed references to the marketplace search layout: an app bar, a top app bar, a loading
 * view, a RecyclerView for the search list and a Toolbar_ view. The inflate overloads inflate the
 * layout and pass it to bind, which is also used on views inflated elsewhere. bind checks five ids
 * in a fixed order and throws on the first one missing, naming its resource.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.zalrelio.marketplace.R;
import com.zalrelio.ui.loading.DotLoadingView_;
import com.zalrelio.ui.toolbar.view.Toolbar_;

public final class FragmentMarketplaceSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final DotLoadingView_ marketplaceLoadingView;

  @NonNull
  public final RecyclerView marketplaceSearchRecyclerView;

  @NonNull
  public final Toolbar_ searchFragmentToolbar;

  @NonNull
  public final MaterialToolbar topAppBar;

  private FragmentMarketplaceSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull DotLoadingView_ marketplaceLoadingView,
      @NonNull RecyclerView marketplaceSearchRecyclerView,
      @NonNull Toolbar_ searchFragmentToolbar, @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.marketplaceLoadingView = marketplaceLoadingView;
    this.marketplaceSearchRecyclerView = marketplaceSearchRecyclerView;
    this.searchFragmentToolbar = searchFragmentToolbar;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketplaceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketplaceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the parent only provides layout params; the addView below needs parent
    // to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_marketplace_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketplaceSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before the lookup, so a break out of this labeled block leaves id
    // holding the view that was not found.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.marketplace_loading_view;
      DotLoadingView_ marketplaceLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (marketplaceLoadingView == null) {
        break missingId;
      }

      id = R.id.marketplace_search_recycler_view;
      RecyclerView marketplaceSearchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (marketplaceSearchRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_fragment_toolbar;
      // The found view is cast to the declared type on assignment, so a view with this id but of
      // another class throws ClassCastException instead of reaching the message below.
      Toolbar_ searchFragmentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchFragmentToolbar == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      return new FragmentMarketplaceSearchBinding((ConstraintLayout) rootView, appBarLayout,
          marketplaceLoadingView, marketplaceSearchRecyclerView, searchFragmentToolbar, topAppBar);
    }
    // For example, if appBarLayout and marketplace_loading_view are found but
    // marketplace_search_recycler_view is missing, id still holds that id and the message names
    // package:id/marketplace_search_recycler_view, even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
