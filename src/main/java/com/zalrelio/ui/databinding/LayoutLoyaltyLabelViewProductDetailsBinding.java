/*
 * Binds the product-details loyalty price label layout to Java code: it keeps final references to
 * its text views, three constraint barriers and a logo image, plus one bindable value mapper. The
 * static inflate methods build the view tree from the layout resource and return the binding. The
 * bind methods wrap a view that is already inflated. setValueMapper is abstract, so a subclass
 * decides how a new mapper reaches the views, while getValueMapper returns the stored field.
 */
package com.zalrelio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.constraintlayout.widget.Barrier;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.ui.R;
import com.zalrelio.ui.offerbase.valuemappers.details.LoyaltyPriceLabelValueMapper;

public abstract class LayoutLoyaltyLabelViewProductDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView textOldpriceRoXtra;

  @NonNull
  public final Barrier priceBarrier;

  @NonNull
  public final Barrier discountBarrier;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final TextView existingPriceRelationLabel;

  @NonNull
  public final TextView lowestPriceBeforeDiscountLabel;

  @NonNull
  public final TextView onlyTag;

  @NonNull
  public final TextView polish30DaysPrice;

  @NonNull
  public final TextView priceBeforeDiscountLabel;

  @NonNull
  public final TextView textDiscount;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textOldprice;

  @NonNull
  public final TextView textOldpriceEur;

  @NonNull
  public final TextView textOldpriceRo;

  @NonNull
  public final TextView textOldpriceXtra;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textPriceEur;

  @NonNull
  public final ImageView xtraLogo;

  @Bindable
  protected LoyaltyPriceLabelValueMapper mValueMapper;

  /**
   * The view parameters come in alphabetical order of their names, not in the order the fields are
   * declared. A caller must therefore follow this signature exactly, because swapping two views of
   * the same type would compile but wire the wrong widget.
   */
  protected LayoutLoyaltyLabelViewProductDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      Barrier bottomBarrier, Barrier discountBarrier, TextView existingPriceRelationLabel, TextView lowestPriceBeforeDiscountLabel, TextView onlyTag, TextView polish30DaysPrice, Barrier priceBarrier, TextView priceBeforeDiscountLabel, TextView textDiscount, TextView textLabel, TextView textOldprice, TextView textOldpriceEur, TextView textOldpriceRo, TextView textOldpriceRoXtra, TextView textOldpriceXtra, TextView textPrice, TextView textPriceEur, ImageView xtraLogo) {
    // Java requires the super call first. It passes the binding component, the root view and the
    // count of observed local fields to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarrier = bottomBarrier;
    this.discountBarrier = discountBarrier;
    this.existingPriceRelationLabel = existingPriceRelationLabel;
    this.lowestPriceBeforeDiscountLabel = lowestPriceBeforeDiscountLabel;
    this.onlyTag = onlyTag;
    this.polish30DaysPrice = polish30DaysPrice;
    this.priceBarrier = priceBarrier;
    this.priceBeforeDiscountLabel = priceBeforeDiscountLabel;
    this.textDiscount = textDiscount;
    this.textLabel = textLabel;
    this.textOldprice = textOldprice;
    this.textOldpriceEur = textOldpriceEur;
    this.textOldpriceRo = textOldpriceRo;
    this.textOldpriceRoXtra = textOldpriceRoXtra;
    this.textOldpriceXtra = textOldpriceXtra;
    this.textPrice = textPrice;
    this.textPriceEur = textPriceEur;
    this.xtraLogo = xtraLogo;
  }

  /**
   * Accepts null, which leaves the binding with no mapper to read from.
   */
  public abstract void setValueMapper(@Nullable LoyaltyPriceLabelValueMapper valueMapper);

  @Nullable
  public LoyaltyPriceLabelValueMapper getValueMapper() {
    return mValueMapper;
  }

  @NonNull
  public static LayoutLoyaltyLabelViewProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component and delegates to the four-argument overload.
    // When attachToRoot is true the new view is added to root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLoyaltyLabelViewProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the overload below. Both inflate the same layout
    // resource, so all of them produce bindings of this one layout.
    return ViewDataBinding.<LayoutLoyaltyLabelViewProductDetailsBinding>inflateInternal(inflater, R.layout.layout_loyalty_label_view_product_details, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLoyaltyLabelViewProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLoyaltyLabelViewProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view is returned unattached. No parent layout
    // params are applied to it.
    return ViewDataBinding.<LayoutLoyaltyLabelViewProductDetailsBinding>inflateInternal(inflater, R.layout.layout_loyalty_label_view_product_details, null, false, component);
  }

  public static LayoutLoyaltyLabelViewProductDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLoyaltyLabelViewProductDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for an existing view of this layout, then casts the generic
    // result to this class.
    return (LayoutLoyaltyLabelViewProductDetailsBinding)bind(component, view, R.layout.layout_loyalty_label_view_product_details);
  }
}
