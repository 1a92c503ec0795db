/*
 * Gives typed access to the tip_catalogue layout, whose LinearLayout root holds a close text view,
 * a web view and a nested no-internet view. That nested view is wrapped in its own binding. Both
 * inflate methods end in bind, and so does a caller that already has the root view. bind resolves
 * each child once, so a returned instance has no null field.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zalrelio.R;
import com.zalrelio.ui.databinding.ViewNoInternetConnectionBinding;

public final class TipCatalogueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The nested view is held as its binding object, so its own children are reached through this
   * field.
   */
  @NonNull
  public final ViewNoInternetConnectionBinding noInternetConnectionRootView;

  @NonNull
  public final TextView tipCloseBtn;

  @NonNull
  public final WebView tipWebView;

  private TipCatalogueBinding(@NonNull LinearLayout rootView,
      @NonNull ViewNoInternetConnectionBinding noInternetConnectionRootView,
      @NonNull TextView tipCloseBtn, @NonNull WebView tipWebView) {
    this.rootView = rootView;
    this.noInternetConnectionRootView = noInternetConnectionRootView;
    this.tipCloseBtn = tipCloseBtn;
    this.tipWebView = tipWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root takes layout parameters from it, and attaching is done
    // by hand below. A null parent therefore works only when attachToParent is false.
    View root = inflater.inflate(R.layout.tip_catalogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipCatalogueBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id set for the error below.
    int id;
    // Children are looked up in declaration order. If several are missing, the error names the
    // first one, the no-internet view.
    missingId: {
      View noInternetConnectionRootView;
      id = R.id.no_internet_connection_root_view;
      noInternetConnectionRootView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetConnectionRootView == null) {
        break missingId;
      }
      ViewNoInternetConnectionBinding binding_noInternetConnectionRootView = ViewNoInternetConnectionBinding.bind(noInternetConnectionRootView);

      id = R.id.tip_close_btn;
      TextView tipCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (tipCloseBtn == null) {
        break missingId;
      }

      id = R.id.tip_web_view;
      WebView tipWebView = ViewBindings.findChildViewById(rootView, id);
      if (tipWebView == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; any other root type throws ClassCastException here
      // instead of the missing-id error.
      return new TipCatalogueBinding((LinearLayout) rootView, binding_noInternetConnectionRootView,
          tipCloseBtn, tipWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
