/*
 * Binds the fragment_marketplace_pdp_v2 layout, which holds an app bar, a toolbar, a dot loading
 * view, a WebView and an included no-connection view, under a ConstraintLayout root. The inflate
 * overloads produce a detached root, optionally attach it, then call bind. bind resolves each id
 * in order and wraps the included view in its own binding type. pdpContainer is not looked up: it
 * is the root itself, so pdpContainer and getRoot() return the same object. A missing id ends in a
 * NullPointerException that carries the id's resource name.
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

public final class FragmentMarketplacePdpV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final DotLoadingView_ loadingView;

  @NonNull
  public final ViewNoInternetConnectionBinding noInternetConnectionRootView;

  @NonNull
  public final ConstraintLayout pdpContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final WebView webview;

  private FragmentMarketplacePdpV2Binding(@NonNull ConstraintLayout rootView,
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
  public static FragmentMarketplacePdpV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketplacePdpV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that the inflater never attaches. The manual addView below is the only
    // attachment path, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_marketplace_pdp_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketplacePdpV2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order decides which id is reported: for example, if both toolbar and webview are
    // absent, only toolbar is named.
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
      // This raw View is the root of the included layout. It is only checked for presence here,
      // before being handed on.
      View noInternetConnectionRootView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetConnectionRootView == null) {
        break missingId;
      }
      // The field stores this nested binding, not the raw view, so the included layout's children
      // are reached through noInternetConnectionRootView.
      ViewNoInternetConnectionBinding binding_noInternetConnectionRootView = ViewNoInternetConnectionBinding.bind(noInternetConnectionRootView);

      // The root is reused rather than found by id, so no missing-view check applies. A
      // non-ConstraintLayout root fails on this cast before toolbar or webview are looked up.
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

      // Passing the root twice is deliberate: rootView and pdpContainer refer to the same
      // ConstraintLayout.
      return new FragmentMarketplacePdpV2Binding((ConstraintLayout) rootView, appBarLayout,
          loadingView, binding_noInternetConnectionRootView, pdpContainer, toolbar, webview);
    }
    // id holds the last value assigned before the break. Because pdpContainer sets no id, a
    // failure is always reported as one of the five looked-up ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
