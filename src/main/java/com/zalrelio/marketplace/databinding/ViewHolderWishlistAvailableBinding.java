/*
 * Exposes the views of the wishlist row for an available product as final fields, and holds the
 * item bound to them. Callers get an instance from a static inflate method, which inflates
 * view_holder_wishlist_available, or from bind on a view already inflated from that layout. The
 * concrete subclass receives the views through the constructor and implements setWishlistItem.
 * That method stores the item in mWishlistItem and triggers the rebind that fills the views. Every
 * view field is assigned once in the constructor and is annotated non-null.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.marketplace.R;
import com.zalrelio.marketplace.ui.energy.EnergyCompoundView;
import com.zalrelio.marketplace.wishlist.ui.WishlistUiItem;

public abstract class ViewHolderWishlistAvailableBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView discount;

  @NonNull
  public final EnergyCompoundView energyLabel;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final TextView numRatings;

  @NonNull
  public final Button optionsButton;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final TextView referencePrice;

  @NonNull
  public final LinearLayout sellerDetails;

  @NonNull
  public final TextView sellerDetailsFaq;

  @NonNull
  public final TextView sellerDetailsName;

  @NonNull
  public final TextView shippingCost;

  @NonNull
  public final TextView stockAvailableText;

  @NonNull
  public final TextView usedProductLabel;

  @NonNull
  public final TextView wishlistButton;

  @Bindable
  protected WishlistUiItem.Available mWishlistItem;

  /**
   * The subclass passes each view already cast to its type, and the parameter order must match the
   * order it passes them. Many of the views share the TextView type, so a swapped pair still
   * compiles but binds text to the wrong view. The field layout_2 takes the layout2 argument.
   */
  protected ViewHolderWishlistAvailableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, TextView discount, EnergyCompoundView energyLabel,
      Guideline guideline2, ConstraintLayout layout2, TextView numRatings, Button optionsButton,
      ImageView productImage, TextView productPrice, TextView productTitle, RatingBar ratingBar,
      LinearLayout ratingLayout, TextView referencePrice, LinearLayout sellerDetails,
      TextView sellerDetailsFaq, TextView sellerDetailsName, TextView shippingCost,
      TextView stockAvailableText, TextView usedProductLabel, TextView wishlistButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.discount = discount;
    this.energyLabel = energyLabel;
    this.guideline2 = guideline2;
    this.layout_2 = layout2;
    this.numRatings = numRatings;
    this.optionsButton = optionsButton;
    this.productImage = productImage;
    this.productPrice = productPrice;
    this.productTitle = productTitle;
    this.ratingBar = ratingBar;
    this.ratingLayout = ratingLayout;
    this.referencePrice = referencePrice;
    this.sellerDetails = sellerDetails;
    this.sellerDetailsFaq = sellerDetailsFaq;
    this.sellerDetailsName = sellerDetailsName;
    this.shippingCost = shippingCost;
    this.stockAvailableText = stockAvailableText;
    this.usedProductLabel = usedProductLabel;
    this.wishlistButton = wishlistButton;
  }

  /**
   * The subclass implements this: it stores the item, marks it dirty and schedules a rebind.
   * Passing null binds null to every text and hides the optional views.
   */
  public abstract void setWishlistItem(@Nullable WishlistUiItem.Available wishlistItem);

  @Nullable
  public WishlistUiItem.Available getWishlistItem() {
    return mWishlistItem;
  }

  /**
   * Inflates with the default binding component. As with LayoutInflater, root supplies layout
   * parameters, and the row becomes its child only when attachToRoot is true.
   */
  @NonNull
  public static ViewHolderWishlistAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes an explicit binding component. inflateInternal inflates the layout and
   * returns its binding typed as this class.
   */
  @Deprecated
  @NonNull
  public static ViewHolderWishlistAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderWishlistAvailableBinding>inflateInternal(inflater, R.layout.view_holder_wishlist_available, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row is neither attached nor given parent layout parameters.
   */
  @NonNull
  public static ViewHolderWishlistAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parentless variant with an explicit component, passing null and false to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static ViewHolderWishlistAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHolderWishlistAvailableBinding>inflateInternal(inflater, R.layout.view_holder_wishlist_available, null, false, component);
  }

  /**
   * The view must have been inflated from view_holder_wishlist_available. This overload uses the
   * default component.
   */
  public static ViewHolderWishlistAvailableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant with an explicit component; the result is cast to this binding type.
   */
  @Deprecated
  public static ViewHolderWishlistAvailableBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewHolderWishlistAvailableBinding)bind(component, view, R.layout.view_holder_wishlist_available);
  }
}
