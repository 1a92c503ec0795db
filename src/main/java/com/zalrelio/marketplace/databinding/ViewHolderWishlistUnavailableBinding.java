/*
 * Exposes the views of the wishlist row for an unavailable product, and holds the
 * WishlistUiItem.Unavailable bound to them. It has the same shape as the available-row binding but
 * fewer views: title, seller details, an unavailable-cart text, the image, a guideline and two
 * buttons, with no price, rating or stock views. Instances come from inflate on
 * view_holder_wishlist_unavailable or from bind on a view already inflated from that layout, and a
 * subclass implements setWishlistItem.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.marketplace.R;
import com.zalrelio.marketplace.wishlist.ui.WishlistUiItem;

public abstract class ViewHolderWishlistUnavailableBinding extends ViewDataBinding {
  @NonNull
  public final TextView cartUnavailable;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Button optionsButton;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final TextView sellerDetails;

  @NonNull
  public final TextView wishlistButton;

  @Bindable
  protected WishlistUiItem.Unavailable mWishlistItem;

  /**
   * The parameter order must match the order in which the subclass passes the views. Four of them
   * share the TextView type, so a swap would compile without error.
   */
  protected ViewHolderWishlistUnavailableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cartUnavailable, Guideline guideline2, Button optionsButton,
      ImageView productImage, TextView productTitle, TextView sellerDetails,
      TextView wishlistButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartUnavailable = cartUnavailable;
    this.guideline2 = guideline2;
    this.optionsButton = optionsButton;
    this.productImage = productImage;
    this.productTitle = productTitle;
    this.sellerDetails = sellerDetails;
    this.wishlistButton = wishlistButton;
  }

  /**
   * The subclass implements this by storing the item and triggering the rebind.
   */
  public abstract void setWishlistItem(@Nullable WishlistUiItem.Unavailable wishlistItem);

  @Nullable
  public WishlistUiItem.Unavailable getWishlistItem() {
    return mWishlistItem;
  }

  /**
   * Inflates with the default component. root supplies layout parameters, and the row becomes its
   * child only when attachToRoot is true.
   */
  @NonNull
  public static ViewHolderWishlistUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant with an explicit component; inflateInternal returns the binding typed as this class.
   */
  @Deprecated
  @NonNull
  public static ViewHolderWishlistUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderWishlistUnavailableBinding>inflateInternal(inflater, R.layout.view_holder_wishlist_unavailable, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no layout parameters come from a container.
   */
  @NonNull
  public static ViewHolderWishlistUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHolderWishlistUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHolderWishlistUnavailableBinding>inflateInternal(inflater, R.layout.view_holder_wishlist_unavailable, null, false, component);
  }

  /**
   * The view must have been inflated from view_holder_wishlist_unavailable.
   */
  public static ViewHolderWishlistUnavailableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant with an explicit component; the result is cast to this binding type.
   */
  @Deprecated
  public static ViewHolderWishlistUnavailableBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewHolderWishlistUnavailableBinding)bind(component, view, R.layout.view_holder_wishlist_unavailable);
  }
}
