/*
 * Binds the marketplace home recommendation fragment layout, whose CoordinatorLayout root holds an
 * app bar, a collapsing toolbar, a header, a ShimmerFrameLayout loading layout and a recycler
 * view. bind looks these up by id in order. For the header it finds the included view and passes
 * it to CompoundViewHomeHeaderBinding.bind, so that field holds a nested binding instead of a
 * view. A missing id ends in a NullPointerException naming it, and rootViewMarketplaceHome is the
 * root itself.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zalrelio.marketplace.R;

public final class FragmentMarketplaceHomeRecommendationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * A nested binding built from the included header view, not the view itself, so the header's
   * contents are reached through this object.
   */
  @NonNull
  public final CompoundViewHomeHeaderBinding compoundViewHomeHeader;

  @NonNull
  public final ShimmerFrameLayout loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CoordinatorLayout rootViewMarketplaceHome;

  private FragmentMarketplaceHomeRecommendationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CompoundViewHomeHeaderBinding compoundViewHomeHeader,
      @NonNull ShimmerFrameLayout loadingLayout, @NonNull RecyclerView recyclerView,
      @NonNull CoordinatorLayout rootViewMarketplaceHome) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.compoundViewHomeHeader = compoundViewHomeHeader;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.rootViewMarketplaceHome = rootViewMarketplaceHome;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketplaceHomeRecommendationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketplaceHomeRecommendationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns the CoordinatorLayout root that bind expects;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_marketplace_home_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketplaceHomeRecommendationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in this fixed order and id is reassigned before each one, so the message after a
    // break names the first missing view, for example the app bar before the recycler view.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.compound_view_home_header;
      // Typed as a plain View because it is only handed on to the header binding's bind.
      View compoundViewHomeHeader = ViewBindings.findChildViewById(rootView, id);
      if (compoundViewHomeHeader == null) {
        break missingId;
      }
      // Runs before the loading layout and recycler view lookups, so anything thrown while binding
      // the header surfaces before either of those could be reported missing.
      CompoundViewHomeHeaderBinding binding_compoundViewHomeHeader = CompoundViewHomeHeaderBinding.bind(compoundViewHomeHeader);

      id = R.id.loading_layout;
      ShimmerFrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root doubles as this field, so it needs no lookup; a root that is not a
      // CoordinatorLayout throws a ClassCastException here.
      CoordinatorLayout rootViewMarketplaceHome = (CoordinatorLayout) rootView;

      return new FragmentMarketplaceHomeRecommendationBinding((CoordinatorLayout) rootView,
          appBar, collapsingToolbar, binding_compoundViewHomeHeader, loadingLayout, recyclerView,
          rootViewMarketplaceHome);
    }
    // Reached only through a break, with id still holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
