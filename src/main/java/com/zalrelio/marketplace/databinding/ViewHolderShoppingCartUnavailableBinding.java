/*
 * Declares the binding for a cart row that shows an unavailable item. It holds final references to
 * views of layout view_holder_shopping_cart_unavailable, a bindable item, and static factories
 * that inflate the layout or attach to a view inflated from it. The item is typed as the general
 * CartItemUi rather than CartItemUi.Available, so any cart item can be handed to this row. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated ones,
 * which supply the layout id to ViewDataBinding.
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
import com.zalrelio.marketplace.cart.ui.CartItemUi;

/**
 * Subclasses pass every view once through the constructor and implement setShoppingCartItem.
 */
public abstract class ViewHolderShoppingCartUnavailableBinding extends ViewDataBinding {
  @NonNull
  public final TextView cartProductTitle;

  @NonNull
  public final TextView cartUnavailable;

  /**
   * Declared as a plain View, so only generic View members are available through this field.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Button optionsButton;

  @NonNull
  public final ImageView productImage;

  /**
   * Here sellerDetails is a single TextView that receives text directly. In the available row it
   * is a LinearLayout.
   */
  @NonNull
  public final TextView sellerDetails;

  /**
   * Null until setShoppingCartItem stores an item.
   */
  @Bindable
  protected CartItemUi mShoppingCartItem;

  /**
   * Views are stored in argument order, and three of them are TextViews, so callers must keep that
   * order.
   */
  protected ViewHolderShoppingCartUnavailableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cartProductTitle, TextView cartUnavailable, View divider,
      Guideline guideline2, Button optionsButton, ImageView productImage, TextView sellerDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartProductTitle = cartProductTitle;
    this.cartUnavailable = cartUnavailable;
    this.divider = divider;
    this.guideline2 = guideline2;
    this.optionsButton = optionsButton;
    this.productImage = productImage;
    this.sellerDetails = sellerDetails;
  }

  /**
   * Accepts null; the implementation then binds null name and seller text.
   */
  public abstract void setShoppingCartItem(@Nullable CartItemUi shoppingCartItem);

  @Nullable
  public CartItemUi getShoppingCartItem() {
    return mShoppingCartItem;
  }

  /**
   * root supplies layout parameters, and when attachToRoot is true it also receives the inflated
   * view.
   */
  @NonNull
  public static ViewHolderShoppingCartUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderShoppingCartUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderShoppingCartUnavailableBinding>inflateInternal(inflater, R.layout.view_holder_shopping_cart_unavailable, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderShoppingCartUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderShoppingCartUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHolderShoppingCartUnavailableBinding>inflateInternal(inflater, R.layout.view_holder_shopping_cart_unavailable, null, false, component);
  }

  /**
   * The view must be the root of this layout, since its layout id is passed on and the result is
   * cast to this class.
   */
  public static ViewHolderShoppingCartUnavailableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderShoppingCartUnavailableBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewHolderShoppingCartUnavailableBinding)bind(component, view, R.layout.view_holder_shopping_cart_unavailable);
  }
}
