/*
 * Declares the typed handle for the price-label card layout: nine TextView references, plus a
 * nullable PriceLabelValueMapper that the subclass binds into those views. Every static inflate
 * and bind overload goes to ViewDataBinding.inflateInternal or bind with the same layout resource.
 * When the caller passes no component, DataBindingUtil's default component is used, so all entry
 * points produce the same kind of binding for this layout.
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
import com.zalrelio.uicore.offersbase.valuemappers.PriceLabelValueMapper;

public abstract class LayoutPriceLabelViewCardViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView designPlaceholder;

  @NonNull
  public final TextView existingPriceRelationLabel;

  @NonNull
  public final TextView lowestPriceBeforeDiscountLabel;

  @NonNull
  public final TextView priceBeforeDiscountLabel;

  @NonNull
  public final TextView textOldprice;

  @NonNull
  public final TextView textOldpriceEur;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textPriceEur;

  @NonNull
  public final TextView textReducedPercentage;

  /**
   * Current mapper, possibly null. The subclass writes it in setValueMapper and reads it once at
   * the start of each binding pass. getValueMapper returns it unchanged.
   */
  @Bindable
  protected PriceLabelValueMapper mValueMapper;

  /**
   * Receives views that the subclass has already located and stores them in the public final
   * fields. _localFieldCount sizes the library's table of observed sources, one entry per LiveData
   * the subclass registers.
   */
  protected LayoutPriceLabelViewCardViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView designPlaceholder, TextView existingPriceRelationLabel,
      TextView lowestPriceBeforeDiscountLabel, TextView priceBeforeDiscountLabel,
      TextView textOldprice, TextView textOldpriceEur, TextView textPrice, TextView textPriceEur,
      TextView textReducedPercentage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.designPlaceholder = designPlaceholder;
    this.existingPriceRelationLabel = existingPriceRelationLabel;
    this.lowestPriceBeforeDiscountLabel = lowestPriceBeforeDiscountLabel;
    this.priceBeforeDiscountLabel = priceBeforeDiscountLabel;
    this.textOldprice = textOldprice;
    this.textOldpriceEur = textOldpriceEur;
    this.textPrice = textPrice;
    this.textPriceEur = textPriceEur;
    this.textReducedPercentage = textReducedPercentage;
  }

  /**
   * The implementation stores the mapper, marks it dirty and requests a rebind. Views change only
   * when the next binding pass runs, not inside this call.
   */
  public abstract void setValueMapper(@Nullable PriceLabelValueMapper valueMapper);

  @Nullable
  public PriceLabelValueMapper getValueMapper() {
    return mValueMapper;
  }

  @NonNull
  public static LayoutPriceLabelViewCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static LayoutPriceLabelViewCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPriceLabelViewCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, matching the no-parent overload above, while letting the
    // caller choose the binding component.
    return ViewDataBinding.<LayoutPriceLabelViewCardViewBinding>inflateInternal(inflater, R.layout.layout_price_label_view_card_view, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutPriceLabelViewCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPriceLabelViewCardViewBinding>inflateInternal(inflater, R.layout.layout_price_label_view_card_view, root, attachToRoot, component);
  }

  /**
   * Expects a view inflated from layout_price_label_view_card_view, and wraps it using the default
   * binding component.
   */
  public static LayoutPriceLabelViewCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPriceLabelViewCardViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutPriceLabelViewCardViewBinding)bind(component, view, R.layout.layout_price_label_view_card_view);
  }
}
