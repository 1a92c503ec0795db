/*
 * Declares the binding for a cart row that shows an available item. It holds final references to
 * views of layout view_holder_shopping_cart_available, the bindable item the row shows, and static
 * factories that either inflate that layout or attach to a view already inflated from it. The
 * overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads. Those overloads hand the layout id to ViewDataBinding. The concrete
 * subclass implements setShoppingCartItem and writes the item's values into these views.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.marketplace.R;
import com.zalrelio.marketplace.cart.ui.CartItemUi;
import com.zalrelio.marketplace.ui.energy.EnergyCompoundView;

/**
 * Subclasses supply every view reference once, through the protected constructor, so the fields
 * never change afterwards. Subclasses must also implement setShoppingCartItem, the setter that
 * stores the item returned by getShoppingCartItem.
 */
public abstract class ViewHolderShoppingCartAvailableBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierDeliveryDate;

  @NonNull
  public final TextView cartProductTitle;

  @NonNull
  public final TextView deliveryDateCountdownTime;

  @NonNull
  public final TextView deliveryDateCountdownTitle;

  @NonNull
  public final TextView deliveryDateDay;

  @NonNull
  public final TextView deliveryDateTitle;

  @NonNull
  public final TextView discount;

  @NonNull
  public final EnergyCompoundView energyLabel;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Barrier layoutBarrier;

  @NonNull
  public final Button minusQuantityPicker;

  @NonNull
  public final Button optionsButton;

  @NonNull
  public final Button plusQuantityPicker;

  @NonNull
  public final TextView productAmount;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productPrice;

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
  public final LinearLayout variantsContainer;

  @Bindable
  protected CartItemUi.Available mShoppingCartItem;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observed fields. The views
   * are stored exactly as passed, and many share the type TextView. Callers must therefore keep
   * the declared argument order: a swap still compiles but puts text into the wrong view.
   */
  protected ViewHolderShoppingCartAvailableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, Barrier barrierDeliveryDate, TextView cartProductTitle,
      TextView deliveryDateCountdownTime, TextView deliveryDateCountdownTitle,
      TextView deliveryDateDay, TextView deliveryDateTitle, TextView discount,
      EnergyCompoundView energyLabel, Guideline guideline2, Barrier layoutBarrier,
      Button minusQuantityPicker, Button optionsButton, Button plusQuantityPicker,
      TextView productAmount, ImageView productImage, TextView productPrice,
      TextView referencePrice, LinearLayout sellerDetails, TextView sellerDetailsFaq,
      TextView sellerDetailsName, TextView shippingCost, TextView stockAvailableText,
      TextView usedProductLabel, LinearLayout variantsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.barrierDeliveryDate = barrierDeliveryDate;
    this.cartProductTitle = cartProductTitle;
    this.deliveryDateCountdownTime = deliveryDateCountdownTime;
    this.deliveryDateCountdownTitle = deliveryDateCountdownTitle;
    this.deliveryDateDay = deliveryDateDay;
    this.deliveryDateTitle = deliveryDateTitle;
    this.discount = discount;
    this.energyLabel = energyLabel;
    this.guideline2 = guideline2;
    this.layoutBarrier = layoutBarrier;
    this.minusQuantityPicker = minusQuantityPicker;
    this.optionsButton = optionsButton;
    this.plusQuantityPicker = plusQuantityPicker;
    this.productAmount = productAmount;
    this.productImage = productImage;
    this.productPrice = productPrice;
    this.referencePrice = referencePrice;
    this.sellerDetails = sellerDetails;
    this.sellerDetailsFaq = sellerDetailsFaq;
    this.sellerDetailsName = sellerDetailsName;
    this.shippingCost = shippingCost;
    this.stockAvailableText = stockAvailableText;
    this.usedProductLabel = usedProductLabel;
    this.variantsContainer = variantsContainer;
  }

  /**
   * Null is accepted. The implementation stores the value, marks the binding dirty and schedules a
   * rebind rather than updating views immediately.
   */
  public abstract void setShoppingCartItem(@Nullable CartItemUi.Available shoppingCartItem);

  /**
   * Returns whatever the last setter call stored, or null before any call.
   */
  @Nullable
  public CartItemUi.Available getShoppingCartItem() {
    return mShoppingCartItem;
  }

  /**
   * Uses the default binding component. root supplies layout parameters, and when attachToRoot is
   * true the inflated view is also added to root.
   */
  @NonNull
  public static ViewHolderShoppingCartAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderShoppingCartAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource through data binding and returns the
    // binding typed as this class.
    return ViewDataBinding.<ViewHolderShoppingCartAvailableBinding>inflateInternal(inflater, R.layout.view_holder_shopping_cart_available, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new root view is neither attached nor given parent layout
   * parameters.
   */
  @NonNull
  public static ViewHolderShoppingCartAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderShoppingCartAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHolderShoppingCartAvailableBinding>inflateInternal(inflater, R.layout.view_holder_shopping_cart_available, null, false, component);
  }

  /**
   * Attaches to a view inflated elsewhere. The view must come from
   * view_holder_shopping_cart_available, because that layout id is passed on and the result is
   * cast to this class.
   */
  public static ViewHolderShoppingCartAvailableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderShoppingCartAvailableBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewHolderShoppingCartAvailableBinding)bind(component, view, R.layout.view_holder_shopping_cart_available);
  }
}
