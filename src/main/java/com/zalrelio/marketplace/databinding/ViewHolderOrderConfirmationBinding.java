/*
 * Declares the typed view fields of the order confirmation layout and the factory methods that
 * create its data binding. The protected constructor receives every view reference and the count
 * of observable local fields, and passes the component, root and count to ViewDataBinding. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with the view_holder_order_confirmation
 * layout. Each bind overload ends in ViewDataBinding's bind with the same layout. Overloads
 * without a component argument use DataBindingUtil's default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zalrelio.marketplace.R;

public abstract class ViewHolderOrderConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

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

  /**
   * A ConstraintLayout Group, so a single visibility change applies to every view it references.
   */
  @NonNull
  public final Group groupPaymentCompleted;

  @NonNull
  public final Group groupPaymentPending;

  @NonNull
  public final TextView paylaterTitle;

  @NonNull
  public final TextView paymentPendingTopBody;

  @NonNull
  public final TextView textBody;

  @NonNull
  public final TextView topTitle;

  /**
   * A nested binding for the transfer info part of the layout, not a single view.
   */
  @NonNull
  public final MarketplaceOrderConfirmationTransferInfoBinding transferInfoContainer;

  protected ViewHolderOrderConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, TextView bullet1, TextView bullet2,
      TextView bullet3, ImageView bulletDot1, ImageView bulletDot2, ImageView bulletDot3,
      Button buttonContinueShopping, Button buttonGoToAccount, TextView emailUser,
      TextView emailVerificationNotice, Group groupPaymentCompleted, Group groupPaymentPending,
      TextView paylaterTitle, TextView paymentPendingTopBody, TextView textBody, TextView topTitle,
      MarketplaceOrderConfirmationTransferInfoBinding transferInfoContainer) {
    // _localFieldCount tells ViewDataBinding how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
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
    this.paylaterTitle = paylaterTitle;
    this.paymentPendingTopBody = paymentPendingTopBody;
    this.textBody = textBody;
    this.topTitle = topTitle;
    this.transferInfoContainer = transferInfoContainer;
  }

  @NonNull
  public static ViewHolderOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, through the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHolderOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID fixes which layout is inflated. The result is cast to this type through the
    // type argument.
    return ViewDataBinding.<ViewHolderOrderConfirmationBinding>inflateInternal(inflater, R.layout.view_holder_order_confirmation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewHolderOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the new view is not attached to anything.
    return ViewDataBinding.<ViewHolderOrderConfirmationBinding>inflateInternal(inflater, R.layout.view_holder_order_confirmation, null, false, component);
  }

  public static ViewHolderOrderConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderOrderConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from view_holder_order_confirmation, because that layout ID
    // is passed along with it.
    return (ViewHolderOrderConfirmationBinding)bind(component, view, R.layout.view_holder_order_confirmation);
  }
}
