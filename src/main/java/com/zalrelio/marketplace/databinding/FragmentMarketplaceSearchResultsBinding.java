/*
 * Binds the fragment_marketplace_search_results layout, exposing an app bar, toolbar, SearchView,
 * cart icon with badge and its frame, filter and sort TextViews, a dot loading view, the results
 * RecyclerView, a plain View and an inner ConstraintLayout. Either inflate overload yields a
 * detached root that is attached only on request and then passed to bind. bind resolves all eleven
 * ids in a fixed order and returns a fully populated object only when every one is present.
 * Otherwise it throws a NullPointerException with the name of the first missing id. The root and
 * viewLayout are separate ConstraintLayouts, and only the root is returned by getRoot().
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.zalrelio.marketplace.R;
import com.zalrelio.ui.imageViewWithBadge.ImageViewWithBadge;
import com.zalrelio.ui.loading.DotLoadingView_;

public final class FragmentMarketplaceSearchResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * cart and cartFrame are looked up separately, so both must exist by id even if one sits inside
   * the other in the layout.
   */
  @NonNull
  public final ImageViewWithBadge cart;

  @NonNull
  public final FrameLayout cartFrame;

  @NonNull
  public final TextView marketplaceFilterView;

  @NonNull
  public final TextView marketplaceSortView;

  @NonNull
  public final DotLoadingView_ searchResultDotAnimation;

  @NonNull
  public final RecyclerView searchResultRecyclerView;

  @NonNull
  public final SearchView searchViewMarketplace;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Exposed only as View, so callers get no subclass-specific methods without a cast of their own.
   */
  @NonNull
  public final View view;

  /**
   * This is a descendant found by id, not the root; getRoot() returns a different
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout viewLayout;

  private FragmentMarketplaceSearchResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageViewWithBadge cart,
      @NonNull FrameLayout cartFrame, @NonNull TextView marketplaceFilterView,
      @NonNull TextView marketplaceSortView, @NonNull DotLoadingView_ searchResultDotAnimation,
      @NonNull RecyclerView searchResultRecyclerView, @NonNull SearchView searchViewMarketplace,
      @NonNull MaterialToolbar topAppBar, @NonNull View view,
      @NonNull ConstraintLayout viewLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cart = cart;
    this.cartFrame = cartFrame;
    this.marketplaceFilterView = marketplaceFilterView;
    this.marketplaceSortView = marketplaceSortView;
    this.searchResultDotAnimation = searchResultDotAnimation;
    this.searchResultRecyclerView = searchResultRecyclerView;
    this.searchViewMarketplace = searchViewMarketplace;
    this.topAppBar = topAppBar;
    this.view = view;
    this.viewLayout = viewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketplaceSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false produce a root with no parent layout params that is not yet in any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketplaceSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so bind always receives the layout's own
    // root. attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_marketplace_search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketplaceSearchResultsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated just before each lookup, so after a break it names exactly the view that was
    // missing. For example, if the first six views are found but search_result_recycler_view is
    // absent, the message names that id and search_view_marketplace onward is never checked.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cart;
      // If the view with this id is not an ImageViewWithBadge, the assignment throws
      // ClassCastException rather than taking the missing-id path.
      ImageViewWithBadge cart = ViewBindings.findChildViewById(rootView, id);
      if (cart == null) {
        break missingId;
      }

      id = R.id.cart_frame;
      FrameLayout cartFrame = ViewBindings.findChildViewById(rootView, id);
      if (cartFrame == null) {
        break missingId;
      }

      id = R.id.marketplace_filter_view;
      TextView marketplaceFilterView = ViewBindings.findChildViewById(rootView, id);
      if (marketplaceFilterView == null) {
        break missingId;
      }

      id = R.id.marketplace_sort_view;
      TextView marketplaceSortView = ViewBindings.findChildViewById(rootView, id);
      if (marketplaceSortView == null) {
        break missingId;
      }

      id = R.id.search_result_dot_animation;
      DotLoadingView_ searchResultDotAnimation = ViewBindings.findChildViewById(rootView, id);
      if (searchResultDotAnimation == null) {
        break missingId;
      }

      id = R.id.search_result_recycler_view;
      RecyclerView searchResultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_view_marketplace;
      // The SearchView type here is the appcompat one, so a framework android.widget.SearchView
      // under this id would fail the assignment.
      SearchView searchViewMarketplace = ViewBindings.findChildViewById(rootView, id);
      if (searchViewMarketplace == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.view;
      // Any view class passes this check; only its presence is required.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_layout;
      ConstraintLayout viewLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewLayout == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. The remaining failure is the cast of a root that
      // is not a ConstraintLayout, which throws ClassCastException.
      return new FragmentMarketplaceSearchResultsBinding((ConstraintLayout) rootView, appBarLayout,
          cart, cartFrame, marketplaceFilterView, marketplaceSortView, searchResultDotAnimation,
          searchResultRecyclerView, searchViewMarketplace, topAppBar, view, viewLayout);
    }
    // Reached only through a break. getResourceName turns the stored id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
