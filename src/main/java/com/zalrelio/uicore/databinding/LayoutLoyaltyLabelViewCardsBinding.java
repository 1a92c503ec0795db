/*
 * Holds typed references to the views of the loyalty price label card layout, plus a bindable
 * value mapper that supplies their content. The static factories either inflate
 * layout_loyalty_label_view_cards or attach to a view already inflated from it. The overloads not
 * marked deprecated pass DataBindingUtil's default component to the deprecated ones, which hand
 * the layout id to ViewDataBinding. The setter for the mapper is left to a concrete subclass,
 * while getValueMapper reads the shared field.
 */
package com.zalrelio.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.uicore.R;
import com.zalrelio.uicore.offersbase.valuemappers.LoyaltyPriceLabelValueMapper;

public abstract class LayoutLoyaltyLabelViewCardsBinding extends ViewDataBinding {
  @NonNull
  public final TextView designPlaceholder;

  @NonNull
  public final TextView existingPriceRelationLabel;

  @NonNull
  public final TextView lowestPriceBeforeDiscountLabel;

  @NonNull
  public final ConstraintLayout loyaltyComparePriceContainer;

  @NonNull
  public final TextView onlyTag;

  @NonNull
  public final TextView priceBeforeDiscountLabel;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView textDiscount;

  @NonNull
  public final TextView textDiscountCompare;

  @NonNull
  public final LinearLayout textDiscountContainer;

  @NonNull
  public final TextView textOldprice;

  @NonNull
  public final TextView textOldpriceCompare;

  @NonNull
  public final TextView textOldpriceEur;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textPriceCompare;

  @NonNull
  public final TextView textPriceEur;

  @Bindable
  protected LoyaltyPriceLabelValueMapper mValueMapper;

  /**
   * Each view is passed in already resolved and stored once in a final field. _bindingComponent,
   * _root and _localFieldCount go unchanged to ViewDataBinding, which handles root bookkeeping and
   * observable field tracking.
   */
  protected LayoutLoyaltyLabelViewCardsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView designPlaceholder, TextView existingPriceRelationLabel,
      TextView lowestPriceBeforeDiscountLabel, ConstraintLayout loyaltyComparePriceContainer,
      TextView onlyTag, TextView priceBeforeDiscountLabel, ConstraintLayout root,
      TextView textDiscount, TextView textDiscountCompare, LinearLayout textDiscountContainer,
      TextView textOldprice, TextView textOldpriceCompare, TextView textOldpriceEur,
      TextView textPrice, TextView textPriceCompare, TextView textPriceEur) {
    super(_bindingComponent, _root, _localFieldCount);
    this.designPlaceholder = designPlaceholder;
    this.existingPriceRelationLabel = existingPriceRelationLabel;
    this.lowestPriceBeforeDiscountLabel = lowestPriceBeforeDiscountLabel;
    this.loyaltyComparePriceContainer = loyaltyComparePriceContainer;
    this.onlyTag = onlyTag;
    this.priceBeforeDiscountLabel = priceBeforeDiscountLabel;
    this.root = root;
    this.textDiscount = textDiscount;
    this.textDiscountCompare = textDiscountCompare;
    this.textDiscountContainer = textDiscountContainer;
    this.textOldprice = textOldprice;
    this.textOldpriceCompare = textOldpriceCompare;
    this.textOldpriceEur = textOldpriceEur;
    this.textPrice = textPrice;
    this.textPriceCompare = textPriceCompare;
    this.textPriceEur = textPriceEur;
  }

  /**
   * Abstract, so the concrete subclass decides how storing the mapper triggers a rebind. Passing
   * null is allowed.
   */
  public abstract void setValueMapper(@Nullable LoyaltyPriceLabelValueMapper valueMapper);

  @Nullable
  public LoyaltyPriceLabelValueMapper getValueMapper() {
    // Returns the current field value with no default, so callers must handle null.
    return mValueMapper;
  }

  @NonNull
  public static LayoutLoyaltyLabelViewCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload, adding the default component so callers need not
    // pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLoyaltyLabelViewCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false. LayoutInflater then creates the root without
    // a parent's layout params, and the caller must add it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLoyaltyLabelViewCardsBinding bind(@NonNull View view) {
    // The view must be the root of this layout. Binding a view from another layout is not what the
    // id passed further down expects.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoyaltyLabelViewCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the fixed layout id, so this factory only ever builds this layout.
    return ViewDataBinding.<LayoutLoyaltyLabelViewCardsBinding>inflateInternal(inflater, R.layout.layout_loyalty_label_view_cards, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutLoyaltyLabelViewCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with parent null and attachToRoot false.
    return ViewDataBinding.<LayoutLoyaltyLabelViewCardsBinding>inflateInternal(inflater, R.layout.layout_loyalty_label_view_cards, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LayoutLoyaltyLabelViewCardsBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind from ViewDataBinding returns the base type, so the result is cast to this
    // class using the layout id.
    return (LayoutLoyaltyLabelViewCardsBinding)bind(component, view, R.layout.layout_loyalty_label_view_cards);
  }
}
