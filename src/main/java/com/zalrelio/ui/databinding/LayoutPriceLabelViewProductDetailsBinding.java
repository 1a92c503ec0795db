/*
 * Holds the views of the product-details price label layout and the PriceLabelValueMapper bound to
 * them. The layout's text views are exposed as final fields, and a concrete subclass applies the
 * mapper through setValueMapper. Callers get an instance either by inflating the layout through an
 * inflate overload or by wrapping an already inflated view with bind. The overloads without a
 * component argument delegate to those that take one, passing DataBindingUtil's default component.
 * Each factory casts the result, relying on the data binding library returning the binding class
 * registered for this layout.
 */
package com.zalrelio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.ui.R;
import com.zalrelio.ui.offerbase.valuemappers.details.PriceLabelValueMapper;

public abstract class LayoutPriceLabelViewProductDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView existingPriceRelationLabel;

  @NonNull
  public final TextView lowestPriceBeforeDiscountLabel;

  @NonNull
  public final TextView polish30DaysPrice;

  @NonNull
  public final TextView priceBeforeDiscountLabel;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textOldprice;

  @NonNull
  public final TextView textOldpriceEur;

  @NonNull
  public final TextView textOldpriceRo;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textPriceEur;

  @NonNull
  public final TextView textReducedPercentage;

  @Bindable
  protected PriceLabelValueMapper mValueMapper;

  protected LayoutPriceLabelViewProductDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView existingPriceRelationLabel,
      TextView lowestPriceBeforeDiscountLabel, TextView polish30DaysPrice,
      TextView priceBeforeDiscountLabel, TextView textLabel, TextView textOldprice,
      TextView textOldpriceEur, TextView textOldpriceRo, TextView textPrice, TextView textPriceEur,
      TextView textReducedPercentage) {
    // The base class uses the local field count to size its storage for observed fields, so it
    // must match the number of observables this layout watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.existingPriceRelationLabel = existingPriceRelationLabel;
    this.lowestPriceBeforeDiscountLabel = lowestPriceBeforeDiscountLabel;
    this.polish30DaysPrice = polish30DaysPrice;
    this.priceBeforeDiscountLabel = priceBeforeDiscountLabel;
    this.textLabel = textLabel;
    this.textOldprice = textOldprice;
    this.textOldpriceEur = textOldpriceEur;
    this.textOldpriceRo = textOldpriceRo;
    this.textPrice = textPrice;
    this.textPriceEur = textPriceEur;
    this.textReducedPercentage = textReducedPercentage;
  }

  /**
   * Implemented by the concrete binding for this layout; null is accepted.
   */
  public abstract void setValueMapper(@Nullable PriceLabelValueMapper valueMapper);

  @Nullable
  public PriceLabelValueMapper getValueMapper() {
    return mValueMapper;
  }

  @NonNull
  public static LayoutPriceLabelViewProductDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The default component is null unless one was registered with
    // DataBindingUtil.setDefaultComponent, and the same default is used by every delegating
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutPriceLabelViewProductDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root's layout params are not resolved
    // against any container and the caller must add the root view itself.
    return (LayoutPriceLabelViewProductDetailsBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.layout_price_label_view_product_details, null, false, component);
  }

  @NonNull
  public static LayoutPriceLabelViewProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutPriceLabelViewProductDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true the inflated hierarchy is added to root; root may be null only if
    // attachToRoot is false.
    return (LayoutPriceLabelViewProductDetailsBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.layout_price_label_view_product_details, root, attachToRoot, component);
  }

  public static LayoutPriceLabelViewProductDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutPriceLabelViewProductDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding from an existing hierarchy instead of inflating, so the view should be
    // the root of this layout.
    return (LayoutPriceLabelViewProductDetailsBinding)bind(component, view, R.layout.layout_price_label_view_product_details);
  }
}
