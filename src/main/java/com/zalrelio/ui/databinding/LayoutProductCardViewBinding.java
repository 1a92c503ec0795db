/*
 * Declares the typed handle for the product card layout: a public final field for each view with
 * an id, plus two bindable variables, the Product being shown and the ProductCardValueMapper that
 * turns it into texts. Callers get an instance through the inflate overloads, which inflate
 * R.layout.layout_product_card_view, or through bind on a view that is already inflated. Both
 * routes hand the work to ViewDataBinding, which builds the concrete subclass for this layout.
 * That subclass implements the two setters, so the getters here only read back what those setters
 * stored.
 */
package com.zalrelio.ui.databinding;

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

import com.zalrelio.assets.Product;
import com.zalrelio.ui.R;
import com.zalrelio.ui.offerbase.valuemappers.cards.ProductCardValueMapper;
import com.zalrelio.ui.offerbase.views.ShoppingListAddButton_;
import com.zalrelio.ui.offerbase.views.cards.CardLoyaltyPriceLabelsView;
import com.zalrelio.ui.offerbase.views.cards.CardPriceLabelsView;
import com.zalrelio.ui.offerbase.views.common.ProductLabelView_;

public abstract class LayoutProductCardViewBinding extends ViewDataBinding {
  /**
   * Every view field is final and non-null: the subclass passes each one to the constructor once,
   * taken from the inflated hierarchy, and the reference cannot be replaced afterwards.
   */
  @NonNull
  public final FrameLayout badgesContainer;

  @NonNull
  public final ImageView campaignLogo;

  @NonNull
  public final ImageView imageArticle;

  @NonNull
  public final RelativeLayout imageArticleContainer;

  @NonNull
  public final ConstraintLayout loyaltyComparePriceContainer;

  @NonNull
  public final ImageView loyaltyLogo;

  @NonNull
  public final CardLoyaltyPriceLabelsView loyaltyPriceLabelView;

  @NonNull
  public final CardPriceLabelsView priceLabelView;

  @NonNull
  public final FrameLayout pricesContainer;

  @NonNull
  public final ConstraintLayout productItemCard;

  @NonNull
  public final ProductLabelView_ productLabelView;

  @NonNull
  public final ShoppingListAddButton_ shoppingListAddButton;

  @NonNull
  public final ShoppingListAddButton_ shoppingListXtraButton;

  @NonNull
  public final TextView textBaseprice;

  @NonNull
  public final TextView textDiscountCompare;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textOldpriceCompare;

  @NonNull
  public final TextView textPriceCompare;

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

  @NonNull
  public final ImageView xtraLogo;

  @Bindable
  protected Product mProduct;

  /**
   * Written only by setValueMapper in the subclass and announced under BR.valueMapper; a null
   * value is allowed and leaves the mapper-driven views without a mapper.
   */
  @Bindable
  protected ProductCardValueMapper mValueMapper;

  /**
   * _localFieldCount tells the base class how many observed child objects to track. The
   * constructor only stores the view references and binds nothing, so no data is shown until the
   * variables are set and a rebind runs.
   */
  protected LayoutProductCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout badgesContainer, ImageView campaignLogo, ImageView imageArticle,
      RelativeLayout imageArticleContainer, ConstraintLayout loyaltyComparePriceContainer,
      ImageView loyaltyLogo, CardLoyaltyPriceLabelsView loyaltyPriceLabelView,
      CardPriceLabelsView priceLabelView, FrameLayout pricesContainer,
      ConstraintLayout productItemCard, ProductLabelView_ productLabelView,
      ShoppingListAddButton_ shoppingListAddButton, ShoppingListAddButton_ shoppingListXtraButton,
      TextView textBaseprice, TextView textDiscountCompare, TextView textLabel,
      TextView textOldpriceCompare, TextView textPriceCompare, TextView textSubtitle,
      TextView textTitle, LinearLayout textTitleContainer, TextView textUnit, TextView textValidity,
      LinearLayout unitBasepriceContainer, ImageView xtraLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgesContainer = badgesContainer;
    this.campaignLogo = campaignLogo;
    this.imageArticle = imageArticle;
    this.imageArticleContainer = imageArticleContainer;
    this.loyaltyComparePriceContainer = loyaltyComparePriceContainer;
    this.loyaltyLogo = loyaltyLogo;
    this.loyaltyPriceLabelView = loyaltyPriceLabelView;
    this.priceLabelView = priceLabelView;
    this.pricesContainer = pricesContainer;
    this.productItemCard = productItemCard;
    this.productLabelView = productLabelView;
    this.shoppingListAddButton = shoppingListAddButton;
    this.shoppingListXtraButton = shoppingListXtraButton;
    this.textBaseprice = textBaseprice;
    this.textDiscountCompare = textDiscountCompare;
    this.textLabel = textLabel;
    this.textOldpriceCompare = textOldpriceCompare;
    this.textPriceCompare = textPriceCompare;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
    this.textTitleContainer = textTitleContainer;
    this.textUnit = textUnit;
    this.textValidity = textValidity;
    this.unitBasepriceContainer = unitBasepriceContainer;
    this.xtraLogo = xtraLogo;
  }

  /**
   * Implemented by the subclass, which also marks the binding dirty and schedules a rebind; null
   * is accepted.
   */
  public abstract void setProduct(@Nullable Product product);

  /**
   * Returns the last value stored by setProduct, or null if none has been set yet.
   */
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
   * Uses the default binding component and no parent, so the returned root is detached and the
   * caller must add it to a container.
   */
  @NonNull
  public static LayoutProductCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attaching, so the root's layout params are not resolved
   * against any container.
   */
  @Deprecated
  @NonNull
  public static LayoutProductCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<LayoutProductCardViewBinding>inflateInternal(inflater, R.layout.layout_product_card_view, null, false, bindingComponent);
  }

  /**
   * Same as the four-argument form with the default component; when attachToRoot is true the
   * inflated card is added to root.
   */
  @NonNull
  public static LayoutProductCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutProductCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // ViewDataBinding inflates the layout and returns the binding created for its root, typed by
    // the explicit type argument.
    return ViewDataBinding.<LayoutProductCardViewBinding>inflateInternal(inflater, R.layout.layout_product_card_view, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view that was inflated from R.layout.layout_product_card_view by other means, using
   * the default component.
   */
  public static LayoutProductCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutProductCardViewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Passes the layout id so the base class can create the binding for that layout; the result is
    // cast to this type.
    return (LayoutProductCardViewBinding)bind(bindingComponent, view, R.layout.layout_product_card_view);
  }
}
