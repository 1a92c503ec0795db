/*
 * Holds typed references to the views of the order confirmation transfer info layout and the
 * bindable OrderConfirmationViewState, and offers static factories that either inflate that layout
 * or bind a view already inflated from it. The view fields are final and set once in the
 * constructor; the state lives in mState and is read back by getState, while setState is abstract,
 * so the implementing class decides how a new state is stored and redrawn. Each short factory
 * fetches DataBindingUtil's default component and forwards to the overload that takes a component,
 * which passes the layout resource to ViewDataBinding.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.marketplace.R;
import com.zalrelio.marketplace.ui.checkout.uimodel.OrderConfirmationViewState;

public abstract class MarketplaceOderConfirmationTransferInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountInfoHeader;

  @NonNull
  public final TextView bank;

  @NonNull
  public final TextView bankPrefix;

  @NonNull
  public final TextView bic;

  @NonNull
  public final ImageView bicCopy;

  @NonNull
  public final TextView bicPrefix;

  @NonNull
  public final TextView code;

  @NonNull
  public final ImageView codeCopy;

  @NonNull
  public final TextView codePrefix;

  @NonNull
  public final Guideline guidelineContentEnd;

  @NonNull
  public final Guideline guidelineContentStart;

  @NonNull
  public final TextView iban;

  @NonNull
  public final ImageView ibanCopy;

  @NonNull
  public final TextView ibanPrefix;

  @NonNull
  public final TextView recipient;

  @NonNull
  public final ImageView recipientCopy;

  @NonNull
  public final TextView recipientPrefix;

  /**
   * Bindable, so property change notices for this value go out under BR.state; it stays null until
   * setState is called, and getState returns null in that case.
   */
  @Bindable
  protected OrderConfirmationViewState mState;

  /**
   * Views arrive in the same order as the fields below, not in the order of their slots in the
   * mapped array, so callers must pass them in this exact order; _localFieldCount is the number of
   * observed fields, which the implementing class gives as 0.
   */
  protected MarketplaceOderConfirmationTransferInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accountInfoHeader, TextView bank, TextView bankPrefix,
      TextView bic, ImageView bicCopy, TextView bicPrefix, TextView code, ImageView codeCopy,
      TextView codePrefix, Guideline guidelineContentEnd, Guideline guidelineContentStart,
      TextView iban, ImageView ibanCopy, TextView ibanPrefix, TextView recipient,
      ImageView recipientCopy, TextView recipientPrefix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountInfoHeader = accountInfoHeader;
    this.bank = bank;
    this.bankPrefix = bankPrefix;
    this.bic = bic;
    this.bicCopy = bicCopy;
    this.bicPrefix = bicPrefix;
    this.code = code;
    this.codeCopy = codeCopy;
    this.codePrefix = codePrefix;
    this.guidelineContentEnd = guidelineContentEnd;
    this.guidelineContentStart = guidelineContentStart;
    this.iban = iban;
    this.ibanCopy = ibanCopy;
    this.ibanPrefix = ibanPrefix;
    this.recipient = recipient;
    this.recipientCopy = recipientCopy;
    this.recipientPrefix = recipientPrefix;
  }

  /**
   * Implementations store the value in mState and schedule a rebind so the views pick up the new
   * state; null is allowed and leaves the bound text empty of state data.
   */
  public abstract void setState(@Nullable OrderConfirmationViewState state);

  @Nullable
  public OrderConfirmationViewState getState() {
    return mState;
  }

  @NonNull
  public static MarketplaceOderConfirmationTransferInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root; root may be null, and then
    // nothing is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MarketplaceOderConfirmationTransferInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, via the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static MarketplaceOderConfirmationTransferInfoBinding bind(@NonNull View view) {
    // The view must be the root of this layout, since the binding is looked up by this layout's
    // resource id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarketplaceOderConfirmationTransferInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Works for any component, including null; the layout resource fixes which binding class is
    // created.
    return ViewDataBinding.<MarketplaceOderConfirmationTransferInfoBinding>inflateInternal(inflater, R.layout.marketplace_oder_confirmation_transfer_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MarketplaceOderConfirmationTransferInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the overload above with a null parent and attachToRoot false.
    return ViewDataBinding.<MarketplaceOderConfirmationTransferInfoBinding>inflateInternal(inflater, R.layout.marketplace_oder_confirmation_transfer_info, null, false, component);
  }

  @Deprecated
  public static MarketplaceOderConfirmationTransferInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the lookup is keyed on this layout's resource id.
    return (MarketplaceOderConfirmationTransferInfoBinding)bind(component, view, R.layout.marketplace_oder_confirmation_transfer_info);
  }
}
