/*
 * Holds typed references to the views of fragment_story_carousel_web_view: the FrameLayout root,
 * the WebView, and a ViewNoInternetConnectionBinding for the included no-connection layout.
 * inflate creates the view tree and hands its root to bind. bind finds both children by id and
 * throws an exception naming the first id it cannot find.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.ui.databinding.ViewNoInternetConnectionBinding;
import com.zalrelio.zalrelio.R;

/**
 * Binding of fragment_story_carousel_web_view (written in the shape of the app's other bindings):
 * the story's web view and the no-connection view included over it.
 */
public final class FragmentStoryCarouselWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewNoInternetConnectionBinding noInternetConnectionRootView;

  @NonNull
  public final WebView webView;

  private FragmentStoryCarouselWebViewBinding(@NonNull FrameLayout rootView,
      @NonNull ViewNoInternetConnectionBinding noInternetConnectionRootView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.noInternetConnectionRootView = noInternetConnectionRootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryCarouselWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryCarouselWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and added afterwards, so the root passed to bind is the
    // layout's root and not the parent. attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_story_carousel_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryCarouselWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the shared error path, with id still holding
    // the id that was not found.
    missingId: {
      id = R.id.no_internet_connection_root_view;
      View noInternetConnectionRootView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetConnectionRootView == null) {
        break missingId;
      }
      // The included layout gets its own binding from the found view.
      ViewNoInternetConnectionBinding binding_noInternetConnectionRootView = ViewNoInternetConnectionBinding.bind(noInternetConnectionRootView);

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root throws
      // ClassCastException.
      return new FragmentStoryCarouselWebViewBinding((FrameLayout) rootView,
          binding_noInternetConnectionRootView, webView);
    }
    // Turns the id into its resource name for the message, e.g. the name of web_view when the web
    // view is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
