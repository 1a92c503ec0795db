/*
 * Gives typed access to the single TextView of offer_category_period and the standard ways to
 * obtain the binding. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id, using either the default binding component or a given one. bind wraps a view already
 * inflated from the same layout, and the library picks the binding class from the layout id.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zalrelio.zalrelio.R;

/**
 * Binding for offer_category_period, the offer period header of the category list (CategoryHeaderTile).
 */
public abstract class OfferCategoryPeriodBinding extends ViewDataBinding {
  /**
   * Period text view, fixed in the constructor.
   */
  @NonNull
  public final TextView tvCategoryPeriod;

  protected OfferCategoryPeriodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCategoryPeriod) {
    // _localFieldCount is the number of observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCategoryPeriod = tvCategoryPeriod;
  }

  @NonNull
  public static OfferCategoryPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OfferCategoryPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OfferCategoryPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false: the view tree is created on its own, with no parent layout params.
    return ViewDataBinding.<OfferCategoryPeriodBinding>inflateInternal(inflater, R.layout.offer_category_period, null, false, component);
  }

  @Deprecated
  @NonNull
  public static OfferCategoryPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root.
    return ViewDataBinding.<OfferCategoryPeriodBinding>inflateInternal(inflater, R.layout.offer_category_period, root, attachToRoot, component);
  }

  public static OfferCategoryPeriodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OfferCategoryPeriodBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from offer_category_period, since the
    // binding class is chosen by that layout id.
    return (OfferCategoryPeriodBinding)bind(component, view, R.layout.offer_category_period);
  }
}
