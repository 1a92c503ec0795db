/*
 * Declares the typed view holder for the product card layout: it exposes each view of
 * R.layout.product_card_view as a final field, plus two bindable variables, a Product and a
 * ProductCardValueMapper. Callers get an instance through the static inflate or bind methods,
 * which pass the layout id to the data-binding runtime. A concrete subclass fills the fields
 * through the protected constructor and implements the two abstract setters that decide when views
 * are refreshed. The getters only return what the last setter stored, so they are null until a
 * value is set.
 */
package com.zalrelio.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.common.model.Product;
import com.zalrelio.uicore.R;
import com.zalrelio.uicore.offersbase.ShoppingListAddButton_;
import com.zalrelio.uicore.offersbase.cards.LoyaltyPriceLabelViewCards_;
import com.zalrelio.uicore.offersbase.cards.PriceLabelViewCards_;
import com.zalrelio.uicore.offersbase.details.views.ProductLabelView_;
import com.zalrelio.uicore.offersbase.valuemappers.cards.ProductCardValueMapper;

/**
 * Abstract: a subclass supplies setProduct, setValueMapper and the rebind logic, while this level
 * holds only view references and variable storage.
 */
public abstract class ProductCardViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout badgesContainer;

  @NonNull
  public final ImageView campaignLogo;

  @NonNull
  public final ImageView imageArticle;

  @NonNull
  public final RelativeLayout imageArticleContainer;

  @NonNull
  public final ImageView loyaltyLogo;

  @NonNull
  public final LoyaltyPriceLabelViewCards_ loyaltyPriceLabelView;

  @NonNull
  public final PriceLabelViewCards_ priceLabelView;

  @NonNull
  public final FrameLayout pricesContainer;

  @NonNull
  public final ConstraintLayout productItemCard;

  @NonNull
  public final ProductLabelView_ productLabelView;

  @NonNull
  public final ShoppingListAddButton_ shoppingListAddButton;

  @NonNull
  public final TextView textBaseprice;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final LinearLayout textTitleContainer;

  @NonNull
  public final TextView textUnit;

  @NonNull
  public final TextView textValidity;

  @NonNull
  public final LinearLayout unitBasepriceContainer;

  @Bindable
  protected Product mProduct;

  /**
   * Mapper variable; on each qualifying rebind the subclass pushes its sub-mappers into the card's
   * text views.
   */
  @Bindable
  protected ProductCardValueMapper mValueMapper;

  /**
   * Receives the views the subclass has already located in the inflated layout, and
   * _localFieldCount sizes the observable slots the runtime tracks. The argument order must match
   * this parameter list exactly, because many slots share a type (seven TextViews, two
   * FrameLayouts), so a swap would still compile but wire the wrong view.
   */
  protected ProductCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout badgesContainer, ImageView campaignLogo, ImageView imageArticle,
      RelativeLayout imageArticleContainer, ImageView loyaltyLogo,
      LoyaltyPriceLabelViewCards_ loyaltyPriceLabelView, PriceLabelViewCards_ priceLabelView,
      FrameLayout pricesContainer, ConstraintLayout productItemCard,
      ProductLabelView_ productLabelView, ShoppingListAddButton_ shoppingListAddButton, TextView textBaseprice,
      TextView textLabel, TextView textSubtitle, TextView textTitle,
      LinearLayout textTitleContainer, TextView textUnit, TextView textValidity,
      LinearLayout unitBasepriceContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgesContainer = badgesContainer;
    this.campaignLogo = campaignLogo;
    this.imageArticle = imageArticle;
    this.imageArticleContainer = imageArticleContainer;
    this.loyaltyLogo = loyaltyLogo;
    this.loyaltyPriceLabelView = loyaltyPriceLabelView;
    this.priceLabelView = priceLabelView;
    this.pricesContainer = pricesContainer;
    this.productItemCard = productItemCard;
    this.productLabelView = productLabelView;
    this.shoppingListAddButton = shoppingListAddButton;
    this.textBaseprice = textBaseprice;
    this.textLabel = textLabel;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
    this.textTitleContainer = textTitleContainer;
    this.textUnit = textUnit;
    this.textValidity = textValidity;
    this.unitBasepriceContainer = unitBasepriceContainer;
  }

  public abstract void setProduct(@Nullable Product product);

  @Nullable
  public Product getProduct() {
    return mProduct;
  }

  public abstract void setValueMapper(@Nullable ProductCardValueMapper valueMapper);

  @Nullable
  public ProductCardValueMapper getValueMapper() {
    return mValueMapper;
  }

  /**
   * Inflates product_card_view with the default binding component. With attachToRoot true the card
   * is added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ProductCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root-taking overloads arrive here; inflateInternal inflates the layout by its id and
   * returns the binding for it.
   */
  @NonNull
  @Deprecated
  public static ProductCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductCardViewBinding>inflateInternal(inflater, R.layout.product_card_view, root, attachToRoot, component);
  }

  /**
   * Inflates a detached card: there is no parent, so no layout parameters come from a container.
   */
  @NonNull
  public static ProductCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProductCardViewBinding>inflateInternal(inflater, R.layout.product_card_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from product_card_view, using the default component.
   */
  public static ProductCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the runtime which binding to build for the view, and the cast assumes the
   * view came from product_card_view.
   */
  @Deprecated
  public static ProductCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProductCardViewBinding)bind(component, view, R.layout.product_card_view);
  }
}
