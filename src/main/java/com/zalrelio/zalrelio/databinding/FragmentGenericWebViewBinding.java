/*
 * Holds typed references to the views of the fragment_generic_web_view layout through the
 * data-binding library: two included sub-layouts, each exposed as its own binding, plus a toolbar
 * ComposeView and a WebView. Every static bind and inflate overload ends in ViewDataBinding.bind
 * or inflateInternal with this layout id, so the library builds the concrete subclass, which fills
 * the four fields through the protected constructor. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() to the overloads that take one.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.zalrelio.R;
import com.zalrelio.ui.databinding.ViewNoInternetConnectionBinding;
import com.zalrelio.ui.databinding.ViewRedirectToExternalPageBinding;

public abstract class FragmentGenericWebViewBinding extends ViewDataBinding {
  @NonNull
  public final ViewNoInternetConnectionBinding noInternetConnectionRootView;

  @NonNull
  public final ViewRedirectToExternalPageBinding redirectToExternalRootView;

  @NonNull
  public final ComposeView toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Subclasses pass in views they have already found in the inflated tree. _localFieldCount is the
   * number of observable fields the subclass tracks, and the superclass keeps it.
   */
  protected FragmentGenericWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewNoInternetConnectionBinding noInternetConnectionRootView,
      ViewRedirectToExternalPageBinding redirectToExternalRootView, ComposeView toolbar,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noInternetConnectionRootView = noInternetConnectionRootView;
    this.redirectToExternalRootView = redirectToExternalRootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  public static FragmentGenericWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGenericWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGenericWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the library maps this layout id to a subclass of this type.
    return (FragmentGenericWebViewBinding)bind(component, view, R.layout.fragment_generic_web_view);
  }

  @Deprecated
  @NonNull
  public static FragmentGenericWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal honours attachToRoot, so with true the new root is added to root before the
    // binding is returned.
    return (FragmentGenericWebViewBinding)inflateInternal(inflater, R.layout.fragment_generic_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGenericWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGenericWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root comes back detached and its layout_ attributes
    // are not turned into layout params. The caller must add it to a container.
    return (FragmentGenericWebViewBinding)inflateInternal(inflater, R.layout.fragment_generic_web_view, null, false, component);
  }
}
