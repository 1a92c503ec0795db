/*
 * Binds the web view fragment of the marketplace more section: a toolbar, a ViewSwitcher, a
 * VerticalScrollWebView and an included no-connection view wrapped in its own
 * ViewNoInternetConnectionBinding. bind looks up the four ids in order and builds the nested
 * binding as soon as its view is found. It throws a NullPointerException naming the first missing
 * id. Callers get the nested binding rather than the raw included view, so its contents are
 * reached through it.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.marketplace.R;
import com.zalrelio.ui.databinding.ViewNoInternetConnectionBinding;
import com.zalrelio.ui.view.VerticalScrollWebView;

public final class FragmentMarketplaceMoreWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding over the included no-connection view; the included view itself is not kept as
   * a separate field.
   */
  @NonNull
  public final ViewNoInternetConnectionBinding noInternetConnectionRootView;

  @NonNull
  public final Toolbar topAppBar;

  @NonNull
  public final ViewSwitcher viewSwitcher;

  @NonNull
  public final VerticalScrollWebView webView;

  private FragmentMarketplaceMoreWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewNoInternetConnectionBinding noInternetConnectionRootView,
      @NonNull Toolbar topAppBar, @NonNull ViewSwitcher viewSwitcher,
      @NonNull VerticalScrollWebView webView) {
    this.rootView = rootView;
    this.noInternetConnectionRootView = noInternetConnectionRootView;
    this.topAppBar = topAppBar;
    this.viewSwitcher = viewSwitcher;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketplaceMoreWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketplaceMoreWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root; parent must be non-null
    // when attachToParent is true, as addView is called on it below.
    View root = inflater.inflate(R.layout.fragment_marketplace_more_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketplaceMoreWebviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in a fixed order with id set before each, so the exception after a break names
    // the first view not found.
    missingId: {
      id = R.id.no_internet_connection_root_view;
      // Typed as a plain View because it only feeds the nested binding's bind.
      View noInternetConnectionRootView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetConnectionRootView == null) {
        break missingId;
      }
      // Built before the toolbar, switcher and web view lookups, so anything thrown while binding
      // the included view comes before any of those is reported missing.
      ViewNoInternetConnectionBinding binding_noInternetConnectionRootView = ViewNoInternetConnectionBinding.bind(noInternetConnectionRootView);

      id = R.id.topAppBar;
      Toolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.view_switcher;
      ViewSwitcher viewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcher == null) {
        break missingId;
      }

      id = R.id.web_view;
      VerticalScrollWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root that is not a ConstraintLayout
      // throws a ClassCastException here.
      return new FragmentMarketplaceMoreWebviewBinding((ConstraintLayout) rootView,
          binding_noInternetConnectionRootView, topAppBar, viewSwitcher, webView);
    }
    // Reached only through a break; id still holds the missing view's id, which is turned into its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
