/*
 * Holds typed references to the views of the view_holder_buy_again layout and the bindable
 * BuyAgainItem variable, built on the androidx ViewDataBinding base class. Every static inflate
 * and bind entry point ends in either inflateInternal or the base bind with
 * R.layout.view_holder_buy_again, so the data binding library picks the concrete binding from that
 * layout id. The overloads without a component pass DataBindingUtil.getDefaultComponent(). Callers
 * hand over an item through the abstract setBuyAgainItem, whose implementation stores it and
 * schedules a rebind, and read it back with getBuyAgainItem.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.zalrelio.marketplace.buy_again.ui.fragment.BuyAgainItem;
import com.zalrelio.marketplace.ui.energy.EnergyCompoundView;

public abstract class ViewHolderBuyAgainBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView buyAgainButton;

  @NonNull
  public final EnergyCompoundView energyLabel;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final TextView shippingCost;

  /**
   * Backing field for the buyAgainItem variable; it starts null, is assigned by setBuyAgainItem in
   * the implementation, and is read on each rebind to fill the views.
   */
  @Bindable
  protected BuyAgainItem mBuyAgainItem;

  protected ViewHolderBuyAgainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, TextView buyAgainButton, EnergyCompoundView energyLabel, Guideline guideline2,
      ConstraintLayout layout_2, ImageView productImage, TextView productPrice,
      TextView productTitle, TextView shippingCost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.buyAgainButton = buyAgainButton;
    this.energyLabel = energyLabel;
    this.guideline2 = guideline2;
    this.layout_2 = layout_2;
    this.productImage = productImage;
    this.productPrice = productPrice;
    this.productTitle = productTitle;
    this.shippingCost = shippingCost;
  }

  /**
   * A null item is accepted; the implementation then clears the title, price and shipping text on
   * the next rebind.
   */
  public abstract void setBuyAgainItem(@Nullable BuyAgainItem buyAgainItem);

  @Nullable
  public BuyAgainItem getBuyAgainItem() {
    return mBuyAgainItem;
  }

  @NonNull
  public static ViewHolderBuyAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHolderBuyAgainBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and attachToRoot
    // false, so the view is not added to any group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHolderBuyAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a detached view for the caller to add later.
    return ViewDataBinding.<ViewHolderBuyAgainBinding>inflateInternal(inflater, R.layout.view_holder_buy_again, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewHolderBuyAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root as well as bound.
    return ViewDataBinding.<ViewHolderBuyAgainBinding>inflateInternal(inflater, R.layout.view_holder_buy_again, root, attachToRoot, component);
  }

  public static ViewHolderBuyAgainBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderBuyAgainBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this layout id, and the cast relies on it returning a
    // subclass of this type.
    return (ViewHolderBuyAgainBinding)bind(component, view, R.layout.view_holder_buy_again);
  }
}
