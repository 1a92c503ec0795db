/*
 * Abstract data binding for the grid search result layout: it holds final references to that
 * layout's views and the bindable mSearchProduct item, which a subclass fills through
 * setSearchProduct. Every inflate overload ends in ViewDataBinding.inflateInternal with the
 * view_holder_grid_search_result layout id, and both bind overloads end in the inherited bind with
 * that same id. Overloads taking no component pass DataBindingUtil.getDefaultComponent(). The view
 * fields are assigned once in the constructor and never reassigned, so callers can keep them for
 * the binding's lifetime.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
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
import com.zalrelio.marketplace.ui.energy.EnergyCompoundView;

public abstract class ViewHolderGridSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView adultBannerTitleBottom;

  @NonNull
  public final TextView adultBannerTitleTop;

  @NonNull
  public final TextView badge;

  @NonNull
  public final TextView basePrice;

  @NonNull
  public final TextView deliveryCost;

  @NonNull
  public final TextView deliveryText;

  @NonNull
  public final TextView discount;

  @NonNull
  public final View divider;

  @NonNull
  public final EnergyCompoundView energyLabel;

  @NonNull
  public final TextView fbkLabel;

  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final TextView numRatings;

  @NonNull
  public final TextView packaging;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView referencePrice;

  @NonNull
  public final TextView searchProductPrice;

  @NonNull
  public final ConstraintLayout searchResultCardView;

  @NonNull
  public final TextView searchResultTitle;

  @NonNull
  public final TextView sponsored;

  @NonNull
  public final TextView usedProductLabel;

  @NonNull
  public final TextView variantsDescription;

  @NonNull
  public final CheckBox wishlistButton;

  /**
   * Protected so the subclass setter can write it; getSearchProduct returns it as is, and it stays
   * null until an item is set.
   */
  @Bindable
  protected SearchResultsListItem.Result mSearchProduct;

  /**
   * _localFieldCount goes to the superclass, which sizes its table of watched observable fields
   * from it; a subclass must pass the views in exactly this parameter order, since several share
   * the TextView type and a swap would still compile.
   */
  protected ViewHolderGridSearchResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView adultBannerTitleBottom, TextView adultBannerTitleTop,
      TextView badge, TextView basePrice, TextView deliveryCost, TextView deliveryText,
      TextView discount, View divider, EnergyCompoundView energyLabel, TextView fbkLabel,
      ConstraintLayout layout_2, TextView numRatings, TextView packaging, ImageView productImage,
      RatingBar ratingBar, TextView referencePrice, TextView searchProductPrice,
      ConstraintLayout searchResultCardView, TextView searchResultTitle, TextView sponsored,
      TextView usedProductLabel, TextView variantsDescription, CheckBox wishlistButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adultBannerTitleBottom = adultBannerTitleBottom;
    this.adultBannerTitleTop = adultBannerTitleTop;
    this.badge = badge;
    this.basePrice = basePrice;
    this.deliveryCost = deliveryCost;
    this.deliveryText = deliveryText;
    this.discount = discount;
    this.divider = divider;
    this.energyLabel = energyLabel;
    this.fbkLabel = fbkLabel;
    this.layout_2 = layout_2;
    this.numRatings = numRatings;
    this.packaging = packaging;
    this.productImage = productImage;
    this.ratingBar = ratingBar;
    this.referencePrice = referencePrice;
    this.searchProductPrice = searchProductPrice;
    this.searchResultCardView = searchResultCardView;
    this.searchResultTitle = searchResultTitle;
    this.sponsored = sponsored;
    this.usedProductLabel = usedProductLabel;
    this.variantsDescription = variantsDescription;
    this.wishlistButton = wishlistButton;
  }

  /**
   * Each concrete binding decides how a new item reaches the views.
   */
  public abstract void setSearchProduct(@Nullable SearchResultsListItem.Result searchProduct);

  @Nullable
  public SearchResultsListItem.Result getSearchProduct() {
    return mSearchProduct;
  }

  @NonNull
  public static ViewHolderGridSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHolderGridSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderGridSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding typed as this class; a non-null
    // root with attachToRoot false still supplies the layout parameters of the inflated root.
    return ViewDataBinding.<ViewHolderGridSearchResultBinding>inflateInternal(inflater, R.layout.view_holder_grid_search_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewHolderGridSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root the inflated view is not attached, and its root layout parameters are not
    // resolved against any parent.
    return ViewDataBinding.<ViewHolderGridSearchResultBinding>inflateInternal(inflater, R.layout.view_holder_grid_search_result, null, false, component);
  }

  public static ViewHolderGridSearchResultBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderGridSearchResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind finds the binding for this layout id on view, and the result is cast to
    // this type.
    return (ViewHolderGridSearchResultBinding)bind(component, view, R.layout.view_holder_grid_search_result);
  }
}
