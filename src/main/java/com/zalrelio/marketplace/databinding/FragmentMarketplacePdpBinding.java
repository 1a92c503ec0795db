/*
 * Holds typed references to the product page layout: an app bar with a toolbar, a loading view, a
 * nested binding for the included no-internet view, a WebView and the root container. The inflate
 * overloads inflate the layout and hand it to bind, which also serves views inflated elsewhere.
 * bind resolves each child by id in order and throws on the first absent one, giving its resource
 * name.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.zalrelio.marketplace.R;
import com.zalrelio.ui.databinding.ViewNoInternetConnectionBinding;
import com.zalrelio.ui.loading.DotLoadingView_;

public final class FragmentMarketplacePdpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final DotLoadingView_ loadingView;

  @NonNull
  public final ViewNoInternetConnectionBinding noInternetConnectionRootView;

  /**
   * Same object as rootView: bind assigns the cast root to it instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout pdpContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final WebView webview;

  private FragmentMarketplacePdpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull DotLoadingView_ loadingView,
      @NonNull ViewNoInternetConnectionBinding noInternetConnectionRootView,
      @NonNull ConstraintLayout pdpContainer, @NonNull MaterialToolbar toolbar,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.loadingView = loadingView;
    this.noInternetConnectionRootView = noInternetConnectionRootView;
    this.pdpContainer = pdpContainer;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketplacePdpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketplacePdpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach false, so the parent only supplies layout params; addView below
    // then requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_marketplace_pdp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketplacePdpBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that breaking out of this block leaves it naming the view
    // not found.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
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
      // The included view is bound by its own binding, which can throw for its own missing
      // children before toolbar and webview are looked up.
      ViewNoInternetConnectionBinding binding_noInternetConnectionRootView = ViewNoInternetConnectionBinding.bind(noInternetConnectionRootView);

      // No search and no check here, so this step cannot break out, and id keeps
      // R.id.no_internet_connection_root_view until the next lookup reassigns it.
      ConstraintLayout pdpContainer = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new FragmentMarketplacePdpBinding((ConstraintLayout) rootView, appBarLayout,
          loadingView, binding_noInternetConnectionRootView, pdpContainer, toolbar, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
