/*
 * Declares the typed handle for the order confirmation layout. It holds a final reference to each
 * named view, the included transfer-info binding, and the bound OrderConfirmationViewState.
 * Callers get an instance from the inflate or bind factories, which all resolve to the layout
 * resource fragment_marketplace_order_confirmation and hand the work to ViewDataBinding. setState
 * is abstract, so FragmentMarketplaceOrderConfirmationBindingImpl decides how a state reaches the
 * views. getState returns whatever was last stored.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.marketplace.R;
import com.zalrelio.marketplace.ui.checkout.uimodel.OrderConfirmationViewState;

public abstract class FragmentMarketplaceOrderConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final TextView bullet1;

  @NonNull
  public final TextView bullet2;

  @NonNull
  public final TextView bullet3;

  @NonNull
  public final ImageView bulletDot1;

  @NonNull
  public final ImageView bulletDot2;

  @NonNull
  public final ImageView bulletDot3;

  @NonNull
  public final Button buttonContinueShopping;

  @NonNull
  public final Button buttonGoToAccount;

  @NonNull
  public final TextView emailUser;

  @NonNull
  public final TextView emailVerificationNotice;

  @NonNull
  public final Group groupPaymentCompleted;

  @NonNull
  public final Group groupPaymentPending;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView paylaterTitle;

  @NonNull
  public final TextView paymentPendingTopBody;

  @NonNull
  public final TextView textBody;

  @NonNull
  public final TextView topTitle;

  /**
   * Holds the last value given to setState. The subclass assigns it and getState returns it, so it
   * stays null until a state is set and becomes null again if null is set.
   */
  @Bindable
  protected OrderConfirmationViewState mState;

  @NonNull
  public final MarketplaceOderConfirmationTransferInfoBinding transferInfoContainer;

  protected FragmentMarketplaceOrderConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bullet1, TextView bullet2, TextView bullet3,
      ImageView bulletDot1, ImageView bulletDot2, ImageView bulletDot3, Button buttonContinueShopping,
      Button buttonGoToAccount, TextView emailUser, TextView emailVerificationNotice,
      Group groupPaymentCompleted, Group groupPaymentPending, ImageView imageView,
      TextView paylaterTitle, TextView paymentPendingTopBody, TextView textBody, TextView topTitle,
      MarketplaceOderConfirmationTransferInfoBinding transferInfoContainer) {
    // The third argument is the number of observable fields the base class tracks. The subclass
    // shown here passes 1, for the included transfer-info binding.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is stored exactly as passed, with no null checks, so the @NonNull contracts on
    // these fields depend on the subclass resolving every view from the inflated tree.
    this.bullet1 = bullet1;
    this.bullet2 = bullet2;
    this.bullet3 = bullet3;
    this.bulletDot1 = bulletDot1;
    this.bulletDot2 = bulletDot2;
    this.bulletDot3 = bulletDot3;
    this.buttonContinueShopping = buttonContinueShopping;
    this.buttonGoToAccount = buttonGoToAccount;
    this.emailUser = emailUser;
    this.emailVerificationNotice = emailVerificationNotice;
    this.groupPaymentCompleted = groupPaymentCompleted;
    this.groupPaymentPending = groupPaymentPending;
    this.imageView = imageView;
    this.paylaterTitle = paylaterTitle;
    this.paymentPendingTopBody = paymentPendingTopBody;
    this.textBody = textBody;
    this.topTitle = topTitle;
    this.transferInfoContainer = transferInfoContainer;
  }

  /**
   * The subclass stores the state, marks it dirty and requests a rebind, so the views change on a
   * later binding pass rather than inside this call.
   */
  public abstract void setState(@Nullable OrderConfirmationViewState state);

  @Nullable
  public OrderConfirmationViewState getState() {
    return mState;
  }

  @NonNull
  public static FragmentMarketplaceOrderConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Behaves like the three-argument form with no parent and attachToRoot false, using the
    // default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMarketplaceOrderConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMarketplaceOrderConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates fragment_marketplace_order_confirmation without a parent and without attaching, so
    // the returned root is detached and the caller must add it to a hierarchy.
    return ViewDataBinding.<FragmentMarketplaceOrderConfirmationBinding>inflateInternal(inflater, R.layout.fragment_marketplace_order_confirmation, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentMarketplaceOrderConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root during
    // inflation; otherwise root only supplies layout parameters.
    return ViewDataBinding.<FragmentMarketplaceOrderConfirmationBinding>inflateInternal(inflater, R.layout.fragment_marketplace_order_confirmation, root, attachToRoot, bindingComponent);
  }

  public static FragmentMarketplaceOrderConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMarketplaceOrderConfirmationBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view is the root of fragment_marketplace_order_confirmation, because
    // the lookup is keyed by that layout id.
    return (FragmentMarketplaceOrderConfirmationBinding)bind(bindingComponent, view, R.layout.fragment_marketplace_order_confirmation);
  }
}
