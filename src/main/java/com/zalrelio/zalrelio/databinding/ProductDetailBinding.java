/*
 * Exposes the views of the product_detail layout together with two bindable values, a Product and
 * a ProductDetailsValueMapper. The view fields are final and filled once by the protected
 * constructor. The two bindable values live in protected fields that a concrete subclass writes
 * through its implementations of the abstract setters, and the getters here only read those fields
 * back. Instances come from the inflate and bind overloads. These resolve a binding component (the
 * default one unless a component is given) and hand the product_detail layout id to
 * ViewDataBinding.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.common.model.Product;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.offer.detail.views.ProductDetailUpperView_;
import com.zalrelio.ui.offerbase.valuemappers.details.ProductDetailsValueMapper;
import com.zalrelio.ui.offerbase.views.ShoppingListAddButton_;
import com.zalrelio.ui.offerbase.views.common.ProductLabelView_;
import com.zalrelio.ui.offerbase.views.details.InfoViewProductDetails;
import com.zalrelio.ui.offerbase.views.details.LoyaltyPriceLabelProductDetailsView;
import com.zalrelio.ui.offerbase.views.details.PriceLabelViewProductDetails;

/**
 * Abstract because the setters for the two bindable values are left to a concrete subclass.
 */
public abstract class ProductDetailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnOfferAlarm;

  @NonNull
  public final LinearLayout cv;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View dividerInvisible;

  @NonNull
  public final InfoViewProductDetails infoViewDetails;

  @NonNull
  public final LoyaltyPriceLabelProductDetailsView loyaltyPriceLabelView;

  @NonNull
  public final PriceLabelViewProductDetails priceLabelView;

  @NonNull
  public final LinearLayout pricesContainer;

  @NonNull
  public final ProductLabelView_ productLabelView;

  @NonNull
  public final ConstraintLayout rootContentView;

  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ShoppingListAddButton_ shoppingListAddButton;

  @NonNull
  public final TextView textBaseprice;

  @NonNull
  public final TextView textBasepriceEur;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textDetailSubtitle;

  @NonNull
  public final TextView textLongtext;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textUnit;

  @NonNull
  public final TextView textValidity;

  @NonNull
  public final TextView textWarrityInfo;

  @NonNull
  public final ComposeView toolbarDetail;

  @NonNull
  public final ProductDetailUpperView_ upperView;

  @NonNull
  public final LinearLayout vendorLogo;

  @Bindable
  protected Product mProduct;

  /**
   * Stays null until a subclass writes it, just like mProduct.
   */
  @Bindable
  protected ProductDetailsValueMapper mValueMapper;

  /**
   * Each of the 26 views is stored exactly as passed, so the subclass must keep this order.
   * Several parameters share a type (four View, nine TextView, three LinearLayout), so a swap
   * among them would compile but wire the wrong view.
   */
  protected ProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnOfferAlarm, LinearLayout cv, View divider1, View divider2, View divider3,
      View dividerInvisible, InfoViewProductDetails infoViewDetails,
      LoyaltyPriceLabelProductDetailsView loyaltyPriceLabelView,
      PriceLabelViewProductDetails priceLabelView, LinearLayout pricesContainer,
      ProductLabelView_ productLabelView, ConstraintLayout rootContentView, ScrollView rootView,
      ShoppingListAddButton_ shoppingListAddButton, TextView textBaseprice,
      TextView textBasepriceEur, TextView textDescription, TextView textDetailSubtitle,
      TextView textLongtext, TextView textTitle, TextView textUnit, TextView textValidity,
      TextView textWarrityInfo, ComposeView toolbarDetail, ProductDetailUpperView_ upperView,
      LinearLayout vendorLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOfferAlarm = btnOfferAlarm;
    this.cv = cv;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.dividerInvisible = dividerInvisible;
    this.infoViewDetails = infoViewDetails;
    this.loyaltyPriceLabelView = loyaltyPriceLabelView;
    this.priceLabelView = priceLabelView;
    this.pricesContainer = pricesContainer;
    this.productLabelView = productLabelView;
    this.rootContentView = rootContentView;
    this.rootView = rootView;
    this.shoppingListAddButton = shoppingListAddButton;
    this.textBaseprice = textBaseprice;
    this.textBasepriceEur = textBasepriceEur;
    this.textDescription = textDescription;
    this.textDetailSubtitle = textDetailSubtitle;
    this.textLongtext = textLongtext;
    this.textTitle = textTitle;
    this.textUnit = textUnit;
    this.textValidity = textValidity;
    this.textWarrityInfo = textWarrityInfo;
    this.toolbarDetail = toolbarDetail;
    this.upperView = upperView;
    this.vendorLogo = vendorLogo;
  }

  /**
   * The concrete binding decides how the product is stored in mProduct and how that reaches the
   * views. The parameter accepts null.
   */
  public abstract void setProduct(@Nullable Product product);

  @Nullable
  public Product getProduct() {
    // Reads mProduct directly, so it returns null before any subclass has written it.
    return mProduct;
  }

  /**
   * Implemented by the concrete binding, like setProduct. The parameter accepts null.
   */
  public abstract void setValueMapper(
      @Nullable ProductDetailsValueMapper valueMapper);

  @Nullable
  public ProductDetailsValueMapper getValueMapper() {
    // Reads mValueMapper directly, so it returns null until a subclass has written it.
    return mValueMapper;
  }

  @NonNull
  public static ProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout parameters for the inflated view and receives it if
    // attachToRoot is true.
    return ViewDataBinding.<ProductDetailBinding>inflateInternal(inflater, R.layout.product_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Nothing is attached, so the caller must place the returned root view itself.
    return ViewDataBinding.<ProductDetailBinding>inflateInternal(inflater, R.layout.product_detail, null, false, component);
  }

  public static ProductDetailBinding bind(@NonNull View view) {
    // For a view that already exists, instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class matches view against R.layout.product_detail, and the result is cast to this
    // type.
    return (ProductDetailBinding)bind(component, view, R.layout.product_detail);
  }
}
