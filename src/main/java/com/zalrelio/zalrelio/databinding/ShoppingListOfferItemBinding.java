/*
 * Declares the data-binding contract for the shopping_list_offer_item row layout: references to
 * its images, price rows, text views, checkbox, overlay and an included badge binding, plus three
 * bindable variables, an offer item, its type and a ProductCardValueMapper. The setters are
 * abstract, so a concrete subclass decides how these variables reach the views. The static inflate
 * and bind methods forward the layout id to the ViewDataBinding helpers, with overloads that omit
 * the binding component falling back to DataBindingUtil's default component.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.shoppinglist.main.model.OfferItem;
import com.zalrelio.zalrelio.shoppinglist.main.model.OfferItemType;
import com.zalrelio.ui.offerbase.valuemappers.cards.ProductCardValueMapper;
import com.zalrelio.uicore.databinding.ProductLabelAlcoholicOffersBinding;

public abstract class ShoppingListOfferItemBinding extends ViewDataBinding {
  /**
   * The badge comes from an included layout, so it is exposed as its own binding object, not as a
   * plain view.
   */
  @NonNull
  public final ProductLabelAlcoholicOffersBinding alcoholicBadgeLayout;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView ivOffer;

  @NonNull
  public final ImageView ivOfferLogo;

  @NonNull
  public final ConstraintLayout root;

  /**
   * The primary and secondary price rows are separate containers, each with a price and a currency
   * text view below.
   */
  @NonNull
  public final LinearLayout rootPricePrimary;

  @NonNull
  public final LinearLayout rootPriceSecondary;

  @NonNull
  public final TextView textValidity;

  @NonNull
  public final View transparentView;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceEur;

  @NonNull
  public final TextView tvPriceOld;

  @NonNull
  public final TextView tvPriceOldEur;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Last value given to setOfferItem; the getter returns it directly, whether or not the views
   * have been refreshed yet.
   */
  @Bindable
  protected OfferItem mOfferItem;

  @Bindable
  protected OfferItemType mOfferItemType;

  /**
   * The bindable mapper is set like the other variables, so the subclass receives it through
   * setValueMapper.
   */
  @Bindable
  protected ProductCardValueMapper mValueMapper;

  /**
   * Called only by a generated subclass, which passes the views in its own order; _localFieldCount
   * is the number of observable fields that subclass tracks.
   */
  protected ShoppingListOfferItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProductLabelAlcoholicOffersBinding alcoholicBadgeLayout,
      CheckBox checkBox, ImageView ivOffer, ImageView ivOfferLogo, ConstraintLayout root,
      LinearLayout rootPricePrimary, LinearLayout rootPriceSecondary, TextView textValidity,
      View transparentView, TextView tvPrice, TextView tvPriceEur, TextView tvPriceOld,
      TextView tvPriceOldEur, TextView tvQuantity, TextView tvSubtitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alcoholicBadgeLayout = alcoholicBadgeLayout;
    this.checkBox = checkBox;
    this.ivOffer = ivOffer;
    this.ivOfferLogo = ivOfferLogo;
    this.root = root;
    this.rootPricePrimary = rootPricePrimary;
    this.rootPriceSecondary = rootPriceSecondary;
    this.textValidity = textValidity;
    this.transparentView = transparentView;
    this.tvPrice = tvPrice;
    this.tvPriceEur = tvPriceEur;
    this.tvPriceOld = tvPriceOld;
    this.tvPriceOldEur = tvPriceOldEur;
    this.tvQuantity = tvQuantity;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the item and decide whether and when the row is rebound.
   */
  public abstract void setOfferItem(@Nullable OfferItem offerItem);

  @Nullable
  public OfferItem getOfferItem() {
    return mOfferItem;
  }

  public abstract void setOfferItemType(@Nullable OfferItemType offerItemType);

  @Nullable
  public OfferItemType getOfferItemType() {
    return mOfferItemType;
  }

  public abstract void setValueMapper(@Nullable ProductCardValueMapper valueMapper);

  @Nullable
  public ProductCardValueMapper getValueMapper() {
    return mValueMapper;
  }

  @NonNull
  public static ShoppingListOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component, so attach behaviour follows
    // attachToRoot there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShoppingListOfferItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving layout parameters and placement to
    // the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ShoppingListOfferItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShoppingListOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates shopping_list_offer_item and returns the binding registered for
    // that layout id.
    return ViewDataBinding.<ShoppingListOfferItemBinding>inflateInternal(inflater, R.layout.shopping_list_offer_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ShoppingListOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShoppingListOfferItemBinding>inflateInternal(inflater, R.layout.shopping_list_offer_item, null, false, component);
  }

  @Deprecated
  public static ShoppingListOfferItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of shopping_list_offer_item; otherwise the cast to this binding
    // type fails.
    return (ShoppingListOfferItemBinding)bind(component, view, R.layout.shopping_list_offer_item);
  }
}
