/*
 * Declares the abstract binding for the layout_card_loyalty_price_labels_view layout. It holds
 * final references to the layout's price and label TextViews, containers, logo and a constraint
 * Barrier, plus a bindable LoyaltyPriceLabelValueMapper. Inflation and binding go through
 * ViewDataBinding with the default component unless one is passed. A concrete subclass provides
 * setValueMapper and the code that fills the views, while every view field is set once in the
 * constructor.
 */
package com.zalrelio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.constraintlayout.widget.Barrier;
import android.widget.ImageView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.ui.R;
import com.zalrelio.ui.offerbase.valuemappers.cards.LoyaltyPriceLabelValueMapper;

/**
 * Being abstract, instances come only from inflate or bind, which return the concrete subclass
 * registered for this layout.
 */
public abstract class LayoutCardLoyaltyPriceLabelsViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView xtraLogo;

  @NonNull
  public final TextView textOldpriceRoXtra;

  /**
   * A Barrier draws nothing; within the ConstraintLayout it positions other views from the edges
   * of the views it references.
   */
  @NonNull
  public final Barrier priceBarrier;

  @NonNull
  public final TextView designPlaceholder;

  @NonNull
  public final TextView existingPriceRelationLabel;

  @NonNull
  public final TextView lowestPriceBeforeDiscountLabel;

  @NonNull
  public final TextView onlyTag;

  @NonNull
  public final TextView priceBeforeDiscountLabel;

  /**
   * A ConstraintLayout taken from the layout, held as a field; it is separate from the getRoot
   * accessor inherited from ViewDataBinding.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView textDiscount;

  @NonNull
  public final LinearLayout textDiscountContainer;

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
  public final TextView textPriceRo;

  /**
   * Set by the subclass's setValueMapper; getValueMapper returns null until then.
   */
  @Bindable
  protected LoyaltyPriceLabelValueMapper mValueMapper;

  /**
   * Parameters come in alphabetical order rather than field order, so a caller must pass views in
   * exactly this sequence; swapping two TextViews still compiles but wires the wrong views.
   */
  protected LayoutCardLoyaltyPriceLabelsViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      TextView designPlaceholder, TextView existingPriceRelationLabel, TextView lowestPriceBeforeDiscountLabel, TextView onlyTag, Barrier priceBarrier, TextView priceBeforeDiscountLabel, ConstraintLayout root, TextView textDiscount, LinearLayout textDiscountContainer, TextView textOldprice, TextView textOldpriceEur, TextView textOldpriceRo, TextView textOldpriceRoXtra, TextView textPrice, TextView textPriceEur, TextView textPriceRo, ImageView xtraLogo) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.designPlaceholder = designPlaceholder;
    this.existingPriceRelationLabel = existingPriceRelationLabel;
    this.lowestPriceBeforeDiscountLabel = lowestPriceBeforeDiscountLabel;
    this.onlyTag = onlyTag;
    this.priceBarrier = priceBarrier;
    this.priceBeforeDiscountLabel = priceBeforeDiscountLabel;
    this.root = root;
    this.textDiscount = textDiscount;
    this.textDiscountContainer = textDiscountContainer;
    this.textOldprice = textOldprice;
    this.textOldpriceEur = textOldpriceEur;
    this.textOldpriceRo = textOldpriceRo;
    this.textOldpriceRoXtra = textOldpriceRoXtra;
    this.textPrice = textPrice;
    this.textPriceEur = textPriceEur;
    this.textPriceRo = textPriceRo;
    this.xtraLogo = xtraLogo;
  }

  /**
   * Left to the concrete subclass; this class only declares the field and reads it back.
   */
  public abstract void setValueMapper(@Nullable LoyaltyPriceLabelValueMapper valueMapper);

  @Nullable
  public LoyaltyPriceLabelValueMapper getValueMapper() {
    return mValueMapper;
  }

  @NonNull
  public static LayoutCardLoyaltyPriceLabelsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which makes it equal to the deprecated four-argument form called
    // with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCardLoyaltyPriceLabelsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCardLoyaltyPriceLabelsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding typed as this class, attaching
    // to root only when attachToRoot is true.
    return ViewDataBinding.<LayoutCardLoyaltyPriceLabelsViewBinding>inflateInternal(inflater, R.layout.layout_card_loyalty_price_labels_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutCardLoyaltyPriceLabelsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCardLoyaltyPriceLabelsViewBinding>inflateInternal(inflater, R.layout.layout_card_loyalty_price_labels_view, null, false, component);
  }

  public static LayoutCardLoyaltyPriceLabelsViewBinding bind(@NonNull View view) {
    // Delegates with the default component, so it matches the deprecated two-argument form.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCardLoyaltyPriceLabelsViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding by layout id, so the cast assumes view is the root of
    // this layout.
    return (LayoutCardLoyaltyPriceLabelsViewBinding)bind(component, view, R.layout.layout_card_loyalty_price_labels_view);
  }
}
