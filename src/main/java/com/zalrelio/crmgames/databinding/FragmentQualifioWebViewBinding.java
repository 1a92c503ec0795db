/*
 * Ties fragment_qualifio_web_view to typed fields. inflate builds the layout and hands its root to
 * bind, which looks up each required child by ID and fails at once if one is absent. The
 * no-connection child is wrapped in its own ViewNoInternetConnectionBinding, while the web view
 * and toolbar are kept as plain views.
 */
package com.zalrelio.crmgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.crmgames.R;
import com.zalrelio.ui.databinding.ViewNoInternetConnectionBinding;

/**
 * Binding of fragment_qualifio_web_view (written in the shape of the part's other bindings): the
 * web game's toolbar, its web view and the no-connection view included over it.
 */
public final class FragmentQualifioWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewNoInternetConnectionBinding noInternetConnectionRootView;

  @NonNull
  public final WebView qualifioWebView;

  @NonNull
  public final ComposeView toolbar;

  private FragmentQualifioWebViewBinding(@NonNull FrameLayout rootView,
      @NonNull ViewNoInternetConnectionBinding noInternetConnectionRootView,
      @NonNull WebView qualifioWebView, @NonNull ComposeView toolbar) {
    this.rootView = rootView;
    this.noInternetConnectionRootView = noInternetConnectionRootView;
    this.qualifioWebView = qualifioWebView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQualifioWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQualifioWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the root, not the parent, is returned; it is then
    // added by hand. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_qualifio_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQualifioWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labeled block with id still holding the ID that failed,
    // so the code after it can name the absent view.
    missingId: {
      id = R.id.no_internet_connection_root_view;
      View noInternetConnectionRootView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetConnectionRootView == null) {
        break missingId;
      }
      ViewNoInternetConnectionBinding binding_noInternetConnectionRootView = ViewNoInternetConnectionBinding.bind(noInternetConnectionRootView);

      id = R.id.qualifio_web_view;
      WebView qualifioWebView = ViewBindings.findChildViewById(rootView, id);
      if (qualifioWebView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ComposeView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose root has another type fails here with a
      // ClassCastException.
      return new FragmentQualifioWebViewBinding((FrameLayout) rootView,
          binding_noInternetConnectionRootView, qualifioWebView, toolbar);
    }
    // The message uses the full resource name in package:id/entry form, for example ending in
    // id/toolbar when the toolbar lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
