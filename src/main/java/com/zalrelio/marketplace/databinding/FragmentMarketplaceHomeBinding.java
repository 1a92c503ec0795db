/*
 * Holds typed references to the marketplace home layout: a toolbar barrier, a Compose toolbar, a
 * loading view, a nested binding for the included no-internet view, a ViewSwitcher and a second
 * ComposeView for the web content. The inflate overloads inflate the layout and pass the result to
 * bind, which is also the entry point for views inflated elsewhere. bind searches the root's
 * descendants for six ids in a fixed order and stops at the first missing one, so only that one is
 * reported.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.marketplace.R;
import com.zalrelio.ui.databinding.ViewNoInternetConnectionBinding;
import com.zalrelio.ui.loading.DotLoadingView_;

public final class FragmentMarketplaceHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierToolbar;

  @NonNull
  public final ComposeView composeToolbar;

  @NonNull
  public final DotLoadingView_ loadingView;

  @NonNull
  public final ViewNoInternetConnectionBinding noInternetConnectionRootView;

  @NonNull
  public final ViewSwitcher viewSwitcher;

  @NonNull
  public final ComposeView webviewContainer;

  private FragmentMarketplaceHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierToolbar, @NonNull ComposeView composeToolbar,
      @NonNull DotLoadingView_ loadingView,
      @NonNull ViewNoInternetConnectionBinding noInternetConnectionRootView,
      @NonNull ViewSwitcher viewSwitcher, @NonNull ComposeView webviewContainer) {
    this.rootView = rootView;
    this.barrierToolbar = barrierToolbar;
    this.composeToolbar = composeToolbar;
    this.loadingView = loadingView;
    this.noInternetConnectionRootView = noInternetConnectionRootView;
    this.viewSwitcher = viewSwitcher;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketplaceHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketplaceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params; attaching happens by hand below, so
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_marketplace_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketplaceHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barrierToolbar;
      // findChildViewById searches below the root, and its result is cast to the declared type, so
      // a view with this id but another class fails with ClassCastException rather than with the
      // missing-view message.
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
      // The included view is handed to its own binding, whose bind may throw for its own children
      // before the remaining lookups run.
      ViewNoInternetConnectionBinding binding_noInternetConnectionRootView = ViewNoInternetConnectionBinding.bind(noInternetConnectionRootView);

      id = R.id.view_switcher;
      ViewSwitcher viewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcher == null) {
        break missingId;
      }

      id = R.id.webview_container;
      ComposeView webviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      return new FragmentMarketplaceHomeBinding((ConstraintLayout) rootView, barrierToolbar,
          composeToolbar, loadingView, binding_noInternetConnectionRootView, viewSwitcher,
          webviewContainer);
    }
    // For example, with barrierToolbar and composeToolbar found but loading_view absent, id still
    // holds R.id.loading_view, and getResourceName yields its package:id/loading_view name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
