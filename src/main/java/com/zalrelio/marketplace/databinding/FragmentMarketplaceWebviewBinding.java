/*
 * Gives typed access to the views of the marketplace web view layout. The inflate overloads
 * inflate the layout and pass its root to bind. bind resolves each required child by ID in a fixed
 * order, and the first absent one raises a NullPointerException naming its resource. Two children,
 * no_internet_connection_root_view and searchAppBar, are included layouts, so they are wrapped in
 * their own binding classes rather than stored as plain views. The root must be a
 * ConstraintLayout.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.marketplace.R;
import com.zalrelio.ui.databinding.ViewNoInternetConnectionBinding;
import com.zalrelio.ui.loading.DotLoadingView_;

public final class FragmentMarketplaceWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierToolbar;

  @NonNull
  public final ComposeView composeToolbar;

  @NonNull
  public final DotLoadingView_ loadingView;

  /**
   * Binding of the included no-connection layout, whose class lives in the shared UI module rather
   * than this package.
   */
  @NonNull
  public final ViewNoInternetConnectionBinding noInternetConnectionRootView;

  /**
   * Binding of the included cart toolbar layout; its views are reached through this object.
   */
  @NonNull
  public final CompoundViewCartToolbarBinding searchAppBar;

  @NonNull
  public final Toolbar topAppBar;

  @NonNull
  public final ViewSwitcher viewSwitcher;

  @NonNull
  public final WebView webView;

  private FragmentMarketplaceWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierToolbar, @NonNull ComposeView composeToolbar,
      @NonNull DotLoadingView_ loadingView,
      @NonNull ViewNoInternetConnectionBinding noInternetConnectionRootView,
      @NonNull CompoundViewCartToolbarBinding searchAppBar, @NonNull Toolbar topAppBar,
      @NonNull ViewSwitcher viewSwitcher, @NonNull WebView webView) {
    this.rootView = rootView;
    this.barrierToolbar = barrierToolbar;
    this.composeToolbar = composeToolbar;
    this.loadingView = loadingView;
    this.noInternetConnectionRootView = noInternetConnectionRootView;
    this.searchAppBar = searchAppBar;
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
  public static FragmentMarketplaceWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root's layout parameters are not generated
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketplaceWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root itself is what bind receives. If
    // attachToParent is true, parent must be non-null or the next line throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_marketplace_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketplaceWebviewBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that the failing ID is still known after a break.
    int id;
    // Each null lookup breaks to the error code after the block; only a complete set of views
    // reaches the return inside it.
    missingId: {
      id = R.id.barrierToolbar;
      Barrier barrierToolbar = ViewBindings.findChildViewById(rootView, id);
      if (barrierToolbar == null) {
        break missingId;
      }

      id = R.id.composeToolbar;
      ComposeView composeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (composeToolbar == null) {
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
      // Any children that ViewNoInternetConnectionBinding.bind requires must be present inside
      // this included view, or that call fails before the remaining lookups run.
      ViewNoInternetConnectionBinding binding_noInternetConnectionRootView = ViewNoInternetConnectionBinding.bind(noInternetConnectionRootView);

      id = R.id.searchAppBar;
      View searchAppBar = ViewBindings.findChildViewById(rootView, id);
      if (searchAppBar == null) {
        break missingId;
      }
      // Wrapped in the same way, so the cart toolbar's own required children must also be present.
      CompoundViewCartToolbarBinding binding_searchAppBar = CompoundViewCartToolbarBinding.bind(searchAppBar);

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
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a layout with another root type fails here with a
      // ClassCastException, after all lookups have succeeded.
      return new FragmentMarketplaceWebviewBinding((ConstraintLayout) rootView, barrierToolbar,
          composeToolbar, loadingView, binding_noInternetConnectionRootView, binding_searchAppBar,
          topAppBar, viewSwitcher, webView);
    }
    // Turns the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
