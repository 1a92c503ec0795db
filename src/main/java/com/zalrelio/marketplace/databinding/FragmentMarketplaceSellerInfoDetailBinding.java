/*
 * Abstract data-binding base for the seller info detail layout, exposing its toolbar, its web view
 * and a bindable title. Every static bind and inflate overload ends in the ViewDataBinding helpers
 * with this layout's resource ID. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Subclasses supply setTitle, and getTitle returns whatever
 * value was last stored in mTitle.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.marketplace.R;

public abstract class FragmentMarketplaceSellerInfoDetailBinding extends ViewDataBinding {

  @NonNull
  public final Toolbar topAppBar;

  @NonNull
  public final WebView webview;
  @Bindable
  protected String mTitle;

  public static FragmentMarketplaceSellerInfoDetailBinding bind(@NonNull View rootView) {
    return bind(rootView, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMarketplaceSellerInfoDetailBinding bind(@NonNull View rootView,
      @Nullable Object bindingComponent) {
    // Passes this layout's resource ID so that ViewDataBinding.bind produces the binding for this
    // layout; the result is then cast to this type.
    return (FragmentMarketplaceSellerInfoDetailBinding)bind(bindingComponent, rootView, R.layout.fragment_marketplace_seller_info_detail);
  }

  @NonNull
  public static FragmentMarketplaceSellerInfoDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMarketplaceSellerInfoDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMarketplaceSellerInfoDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // The result of inflateInternal is cast to this abstract type; attaching to parent, if
    // requested, is left to inflateInternal.
    return (FragmentMarketplaceSellerInfoDetailBinding)inflateInternal(inflater, R.layout.fragment_marketplace_seller_info_detail, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentMarketplaceSellerInfoDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Same as the four-argument overload but with no parent and no attaching.
    return (FragmentMarketplaceSellerInfoDetailBinding)inflateInternal(inflater, R.layout.fragment_marketplace_seller_info_detail, null, false, bindingComponent);
  }

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable fields it tracks.
   * The subclass passes 0, matching its onFieldChange, which never reacts.
   */
  protected FragmentMarketplaceSellerInfoDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar topAppBar, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topAppBar = topAppBar;
    this.webview = webview;
  }

  /**
   * Implementations must store the value in mTitle and schedule a rebind so the toolbar shows it.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }
}
