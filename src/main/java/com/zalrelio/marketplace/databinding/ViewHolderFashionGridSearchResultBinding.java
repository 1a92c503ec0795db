/*
 * Exposes sixteen views of the view_holder_fashion_grid_search_result layout, including the
 * prices, delivery texts, rating, badge and wishlist checkbox, together with a bindable
 * SearchResultsListItem.Result variable. It builds on ViewDataBinding. The static inflate and bind
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to overloads that take
 * one. Those overloads give R.layout.view_holder_fashion_grid_search_result to inflateInternal or
 * to the base bind, so the library returns the concrete binding for that layout. A product is set
 * through the abstract setSearchProduct and read back with getSearchProduct.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.marketplace.R;
import com.zalrelio.marketplace.search.ui.adapter.SearchResultsListItem;

public abstract class ViewHolderFashionGridSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView badge;

  @NonNull
  public final TextView deliveryCost;

  @NonNull
  public final TextView deliveryText;

  @NonNull
  public final TextView discount;

  @NonNull
  public final ImageView imagePlaceholder;

  @NonNull
  public final TextView offerText;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView referencePrice;

  @NonNull
  public final ConstraintLayout searchResultCardView;

  @NonNull
  public final TextView sponsored;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView variantsDescription;

  @NonNull
  public final CheckBox wishlistButton;

  /**
   * Backing field for the searchProduct variable; it is null until setSearchProduct assigns it.
   */
  @Bindable
  protected SearchResultsListItem.Result mSearchProduct;

  protected ViewHolderFashionGridSearchResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView badge, TextView deliveryCost, TextView deliveryText,
      TextView discount, ImageView imagePlaceholder, TextView offerText, TextView price,
      LinearLayout priceLayout, ImageView productImage, RatingBar ratingBar,
      TextView referencePrice, ConstraintLayout searchResultCardView, TextView sponsored,
      TextView title, TextView variantsDescription, CheckBox wishlistButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.deliveryCost = deliveryCost;
    this.deliveryText = deliveryText;
    this.discount = discount;
    this.imagePlaceholder = imagePlaceholder;
    this.offerText = offerText;
    this.price = price;
    this.priceLayout = priceLayout;
    this.productImage = productImage;
    this.ratingBar = ratingBar;
    this.referencePrice = referencePrice;
    this.searchResultCardView = searchResultCardView;
    this.sponsored = sponsored;
    this.title = title;
    this.variantsDescription = variantsDescription;
    this.wishlistButton = wishlistButton;
  }

  public abstract void setSearchProduct(@Nullable SearchResultsListItem.Result searchProduct);

  @Nullable
  public SearchResultsListItem.Result getSearchProduct() {
    return mSearchProduct;
  }

  @NonNull
  public static ViewHolderFashionGridSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHolderFashionGridSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, through the overload that takes a
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHolderFashionGridSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false yield a detached view for the caller to place.
    return ViewDataBinding.<ViewHolderFashionGridSearchResultBinding>inflateInternal(inflater, R.layout.view_holder_fashion_grid_search_result, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewHolderFashionGridSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view is added to root as well as bound.
    return ViewDataBinding.<ViewHolderFashionGridSearchResultBinding>inflateInternal(inflater, R.layout.view_holder_fashion_grid_search_result, root, attachToRoot, component);
  }

  public static ViewHolderFashionGridSearchResultBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderFashionGridSearchResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this layout id, and the cast relies on it returning a
    // subclass of this type.
    return (ViewHolderFashionGridSearchResultBinding)bind(component, view, R.layout.view_holder_fashion_grid_search_result);
  }
}
