/*
 * Declares the typed binding for the product-details loyalty price label layout. It holds the six
 * TextViews and the bindable LoyaltyPriceLabelValueMapper, and offers static inflate and bind
 * factories. Subclasses supply setValueMapper and the binding logic. The factories without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads. Those
 * overloads inflate R.layout.layout_loyalty_label_view_product_details, or bind an existing view,
 * and cast the result to this type.
 */
package com.zalrelio.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.uicore.R;
import com.zalrelio.uicore.offersbase.valuemappers.LoyaltyPriceLabelValueMapper;

public abstract class LayoutLoyaltyLabelViewProductDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView textDiscount;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textOldprice;

  @NonNull
  public final TextView textOldpriceEur;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textPriceEur;

  /**
   * Set by the subclass's setValueMapper and returned as is by getValueMapper; it stays null until
   * set.
   */
  @Bindable
  protected LoyaltyPriceLabelValueMapper mValueMapper;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
   * tracks.
   */
  protected LayoutLoyaltyLabelViewProductDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textDiscount, TextView textLabel, TextView textOldprice,
      TextView textOldpriceEur, TextView textPrice, TextView textPriceEur) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textDiscount = textDiscount;
    this.textLabel = textLabel;
    this.textOldprice = textOldprice;
    this.textOldpriceEur = textOldpriceEur;
    this.textPrice = textPrice;
    this.textPriceEur = textPriceEur;
  }

  public abstract void setValueMapper(@Nullable LoyaltyPriceLabelValueMapper valueMapper);

  @Nullable
  public LoyaltyPriceLabelValueMapper getValueMapper() {
    return mValueMapper;
  }

  @NonNull
  public static LayoutLoyaltyLabelViewProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater.inflate, root supplies layout parameters, and with attachToRoot true
    // it also becomes the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLoyaltyLabelViewProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutLoyaltyLabelViewProductDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_loyalty_label_view_product_details, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLoyaltyLabelViewProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLoyaltyLabelViewProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view stays detached and receives no layout parameters from a
    // container.
    return (LayoutLoyaltyLabelViewProductDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_loyalty_label_view_product_details, null, false, component);
  }

  public static LayoutLoyaltyLabelViewProductDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLoyaltyLabelViewProductDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout for the cast to hold.
    return (LayoutLoyaltyLabelViewProductDetailsBinding)ViewDataBinding.bind(component, view, R.layout.layout_loyalty_label_view_product_details);
  }
}
