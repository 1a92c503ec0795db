/*
 * Holds typed references to the search results layout: a search view with its parent container,
 * three badge image views and the cart frame, an app bar with a top app bar, a loading view, a
 * WebView and a nested binding for the included no-internet view. The inflate overloads inflate
 * the layout and pass it to bind, which also accepts views inflated elsewhere. bind looks up
 * eleven ids in a fixed order and stops at the first one missing, reporting only that id even if
 * later ones are absent too.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.zalrelio.marketplace.R;
import com.zalrelio.ui.databinding.ViewNoInternetConnectionBinding;
import com.zalrelio.ui.imageViewWithBadge.ImageViewWithBadge;
import com.zalrelio.ui.loading.DotLoadingView_;

public final class FragmentMarketplaceSearchResultsV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * add, addCookie and cart share one type, so bind tells them apart only by their ids.
   */
  @NonNull
  public final ImageViewWithBadge add;

  @NonNull
  public final ImageViewWithBadge addCookie;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageViewWithBadge cart;

  @NonNull
  public final LinearLayout cartFrame;

  @NonNull
  public final DotLoadingView_ loadingView;

  @NonNull
  public final ViewNoInternetConnectionBinding noInternetConnectionRootView;

  @NonNull
  public final SearchView searchViewMarketplace;

  @NonNull
  public final ConstraintLayout searchViewParent;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final WebView webview;

  private FragmentMarketplaceSearchResultsV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageViewWithBadge add, @NonNull ImageViewWithBadge addCookie,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageViewWithBadge cart,
      @NonNull LinearLayout cartFrame, @NonNull DotLoadingView_ loadingView,
      @NonNull ViewNoInternetConnectionBinding noInternetConnectionRootView,
      @NonNull SearchView searchViewMarketplace, @NonNull ConstraintLayout searchViewParent,
      @NonNull MaterialToolbar topAppBar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.add = add;
    this.addCookie = addCookie;
    this.appBarLayout = appBarLayout;
    this.cart = cart;
    this.cartFrame = cartFrame;
    this.loadingView = loadingView;
    this.noInternetConnectionRootView = noInternetConnectionRootView;
    this.searchViewMarketplace = searchViewMarketplace;
    this.searchViewParent = searchViewParent;
    this.topAppBar = topAppBar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketplaceSearchResultsV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketplaceSearchResultsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params; attaching is done by hand below, so
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_marketplace_search_results_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketplaceSearchResultsV2Binding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup so that a break out of this block leaves it naming the
    // view that was not found.
    missingId: {
      id = R.id.add;
      // The result is cast to the declared type on assignment, so a view with this id but of
      // another class throws ClassCastException rather than the missing-view message.
      ImageViewWithBadge add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.add_cookie;
      ImageViewWithBadge addCookie = ViewBindings.findChildViewById(rootView, id);
      if (addCookie == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cart;
      ImageViewWithBadge cart = ViewBindings.findChildViewById(rootView, id);
      if (cart == null) {
        break missingId;
      }

      id = R.id.cart_frame;
      LinearLayout cartFrame = ViewBindings.findChildViewById(rootView, id);
      if (cartFrame == null) {
        break missingId;
      }

      id = R.id.loading_view;
      DotLoadingView_ loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.no_internet_connection_root_view;
      View noInternetConnectionRootView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetConnectionRootView == null) {
        break missingId;
      }
      // The included view goes through its own binding, whose bind may throw for its own children
      // before the search view and later ids are checked.
      ViewNoInternetConnectionBinding binding_noInternetConnectionRootView = ViewNoInternetConnectionBinding.bind(noInternetConnectionRootView);

      id = R.id.search_view_marketplace;
      SearchView searchViewMarketplace = ViewBindings.findChildViewById(rootView, id);
      if (searchViewMarketplace == null) {
        break missingId;
      }

      id = R.id.search_view_parent;
      ConstraintLayout searchViewParent = ViewBindings.findChildViewById(rootView, id);
      if (searchViewParent == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new FragmentMarketplaceSearchResultsV2Binding((ConstraintLayout) rootView, add,
          addCookie, appBarLayout, cart, cartFrame, loadingView, binding_noInternetConnectionRootView,
          searchViewMarketplace, searchViewParent, topAppBar, webview);
    }
    // For example, if add and add_cookie are found but appBarLayout is missing, id still holds
    // R.id.appBarLayout and getResourceName turns it into package:id/appBarLayout for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
