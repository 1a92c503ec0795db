/*
 * Binds the login_uicore_activity layout to typed fields for a screen that holds an auth frame, a
 * WebView and a no-internet panel. inflate creates the tree unattached, optionally adds it to the
 * parent, then calls bind. bind finds each child by ID in a fixed order and stops at the first one
 * missing. The no-internet child is wrapped in its own ViewNoInternetConnectionBinding. The root
 * CoordinatorLayout is exposed both as getRoot and as rootFrame.
 */
package com.zalrelio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.ui.R;

public final class LoginUicoreActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout authFrame;

  @NonNull
  public final WebView loginActivityWebview;

  /**
   * Holds the nested binding for the included no-internet layout, not a raw View, so callers reach
   * that layout's children through it.
   */
  @NonNull
  public final ViewNoInternetConnectionBinding noInternetConnectionRootView;

  /**
   * Same instance as rootView; bind passes the one cast root for both.
   */
  @NonNull
  public final CoordinatorLayout rootFrame;

  private LoginUicoreActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout authFrame, @NonNull WebView loginActivityWebview,
      @NonNull ViewNoInternetConnectionBinding noInternetConnectionRootView,
      @NonNull CoordinatorLayout rootFrame) {
    this.rootView = rootView;
    this.authFrame = authFrame;
    this.loginActivityWebview = loginActivityWebview;
    this.noInternetConnectionRootView = noInternetConnectionRootView;
    this.rootFrame = rootFrame;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginUicoreActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginUicoreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.login_uicore_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginUicoreActivityBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups decides which ID is reported. auth_frame is checked first, then the
    // WebView, then the no-internet view, and id keeps the last one tried.
    missingId: {
      id = R.id.auth_frame;
      FrameLayout authFrame = ViewBindings.findChildViewById(rootView, id);
      if (authFrame == null) {
        break missingId;
      }

      id = R.id.login_activity_webview;
      WebView loginActivityWebview = ViewBindings.findChildViewById(rootView, id);
      if (loginActivityWebview == null) {
        break missingId;
      }

      id = R.id.no_internet_connection_root_view;
      // Fetched as a plain View so it can be passed to the nested binding's bind, which resolves
      // the included layout's own children.
      View noInternetConnectionRootView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetConnectionRootView == null) {
        break missingId;
      }
      ViewNoInternetConnectionBinding binding_noInternetConnectionRootView = ViewNoInternetConnectionBinding.bind(noInternetConnectionRootView);

      // the root view itself is the root frame
      CoordinatorLayout rootFrame = (CoordinatorLayout) rootView;

      // The root is cast again here, so the layout's top-level view must be a CoordinatorLayout or
      // construction fails with ClassCastException.
      return new LoginUicoreActivityBinding((CoordinatorLayout) rootView, authFrame,
          loginActivityWebview, binding_noInternetConnectionRootView, rootFrame);
    }
    // Only reached through a break. id then holds the ID of the child that was not found, and it
    // is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
