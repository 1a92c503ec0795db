/*
 * Holds references to the five id'd views of the product_detail_upper_view layout for data
 * binding. Each static inflate or bind overload passes that layout id to ViewDataBinding, and the
 * overloads without a component argument pass DataBindingUtil's default component. A concrete
 * subclass supplies the located views through the protected constructor.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalrelio.zalrelio.R;
import com.zalrelio.uicore.views.NestedScrollableHost;

public abstract class ProductDetailUpperViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView campaignLogo;

  @NonNull
  public final ImageView loyaltyLogo;

  @NonNull
  public final NestedScrollableHost nestedScrollableHost;

  @NonNull
  public final FrameLayout parentView;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Subclasses pass in views they have already found in the inflated tree. _localFieldCount is the
   * number of observable fields the binding tracks.
   */
  protected ProductDetailUpperViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView campaignLogo, ImageView loyaltyLogo, NestedScrollableHost nestedScrollableHost,
      FrameLayout parentView, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.campaignLogo = campaignLogo;
    this.loyaltyLogo = loyaltyLogo;
    this.nestedScrollableHost = nestedScrollableHost;
    this.parentView = parentView;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ProductDetailUpperViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument overload, using the default binding component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductDetailUpperViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When parent is given, the root is inflated with that parent's layout params, and
    // attachToParent decides whether it is also added to the parent.
    return ViewDataBinding.<ProductDetailUpperViewBinding>inflateInternal(inflater, R.layout.product_detail_upper_view, parent, attachToParent, component);
  }

  @NonNull
  public static ProductDetailUpperViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductDetailUpperViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent without attaching, so LayoutInflater does not apply the root's layout_
    // attributes until the caller adds the view somewhere.
    return ViewDataBinding.<ProductDetailUpperViewBinding>inflateInternal(inflater, R.layout.product_detail_upper_view, null, false, component);
  }

  public static ProductDetailUpperViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductDetailUpperViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the framework bind call is cast to this type for the layout id given here.
    return (ProductDetailUpperViewBinding)bind(component, view, R.layout.product_detail_upper_view);
  }
}
