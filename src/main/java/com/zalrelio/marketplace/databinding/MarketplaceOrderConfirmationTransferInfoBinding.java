/*
 * Binds the order-confirmation transfer layout: a header, plus recipient, bank, IBAN, BIC, amount
 * and transfer-code values, each with a prefix label. It also holds two guidelines and, for five
 * of those values, a nested LayoutCopyButtonBinding. bind looks up all twenty children by id in
 * alphabetical order, and wraps each copy-button view in its own binding right after finding it.
 * It throws naming the first missing id. The root appears twice, through getRoot and as
 * transferInfoLayoutRoot.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.marketplace.R;

public final class MarketplaceOrderConfirmationTransferInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountInfoHeader;

  @NonNull
  public final TextView amount;

  @NonNull
  public final LayoutCopyButtonBinding amountCopy;

  @NonNull
  public final TextView amountPrefix;

  @NonNull
  public final TextView bank;

  @NonNull
  public final TextView bankPrefix;

  @NonNull
  public final TextView bic;

  @NonNull
  public final LayoutCopyButtonBinding bicCopy;

  @NonNull
  public final TextView bicPrefix;

  /**
   * Guidelines are bound like any other child, so a layout lacking either one also fails binding.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView iban;

  @NonNull
  public final LayoutCopyButtonBinding ibanCopy;

  @NonNull
  public final TextView ibanPrefix;

  @NonNull
  public final TextView recipient;

  @NonNull
  public final LayoutCopyButtonBinding recipientCopy;

  @NonNull
  public final TextView recipientPrefix;

  @NonNull
  public final TextView transferCode;

  @NonNull
  public final LayoutCopyButtonBinding transferCodeCopy;

  @NonNull
  public final TextView transferCodePrefix;

  @NonNull
  public final ConstraintLayout transferInfoLayoutRoot;

  private MarketplaceOrderConfirmationTransferInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountInfoHeader, @NonNull TextView amount,
      @NonNull LayoutCopyButtonBinding amountCopy, @NonNull TextView amountPrefix,
      @NonNull TextView bank, @NonNull TextView bankPrefix, @NonNull TextView bic,
      @NonNull LayoutCopyButtonBinding bicCopy, @NonNull TextView bicPrefix,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull TextView iban,
      @NonNull LayoutCopyButtonBinding ibanCopy, @NonNull TextView ibanPrefix,
      @NonNull TextView recipient, @NonNull LayoutCopyButtonBinding recipientCopy,
      @NonNull TextView recipientPrefix, @NonNull TextView transferCode,
      @NonNull LayoutCopyButtonBinding transferCodeCopy, @NonNull TextView transferCodePrefix,
      @NonNull ConstraintLayout transferInfoLayoutRoot) {
    this.rootView = rootView;
    this.accountInfoHeader = accountInfoHeader;
    this.amount = amount;
    this.amountCopy = amountCopy;
    this.amountPrefix = amountPrefix;
    this.bank = bank;
    this.bankPrefix = bankPrefix;
    this.bic = bic;
    this.bicCopy = bicCopy;
    this.bicPrefix = bicPrefix;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.iban = iban;
    this.ibanCopy = ibanCopy;
    this.ibanPrefix = ibanPrefix;
    this.recipient = recipient;
    this.recipientCopy = recipientCopy;
    this.recipientPrefix = recipientPrefix;
    this.transferCode = transferCode;
    this.transferCodeCopy = transferCodeCopy;
    this.transferCodePrefix = transferCodePrefix;
    this.transferInfoLayoutRoot = transferInfoLayoutRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketplaceOrderConfirmationTransferInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketplaceOrderConfirmationTransferInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params; the view is attached
    // separately below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.marketplace_order_confirmation_transfer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketplaceOrderConfirmationTransferInfoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Every step stores its id before searching, so a break leaves id on the failing child. For
    // example, a layout with amount but without amount_copy exits with id equal to
    // R.id.amount_copy, and amount_prefix, bank and all later ids are never looked up.
    missingId: {
      id = R.id.account_info_header;
      TextView accountInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoHeader == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amount_copy;
      // Looked up as a plain View because it is handed to LayoutCopyButtonBinding.bind on the next
      // step rather than stored directly.
      View amountCopy = ViewBindings.findChildViewById(rootView, id);
      if (amountCopy == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. Anything it throws
      // leaves this method uncaught, before the remaining ids are checked.
      LayoutCopyButtonBinding binding_amountCopy = LayoutCopyButtonBinding.bind(amountCopy);

      id = R.id.amount_prefix;
      TextView amountPrefix = ViewBindings.findChildViewById(rootView, id);
      if (amountPrefix == null) {
        break missingId;
      }

      id = R.id.bank;
      TextView bank = ViewBindings.findChildViewById(rootView, id);
      if (bank == null) {
        break missingId;
      }

      id = R.id.bank_prefix;
      TextView bankPrefix = ViewBindings.findChildViewById(rootView, id);
      if (bankPrefix == null) {
        break missingId;
      }

      id = R.id.bic;
      TextView bic = ViewBindings.findChildViewById(rootView, id);
      if (bic == null) {
        break missingId;
      }

      id = R.id.bic_copy;
      View bicCopy = ViewBindings.findChildViewById(rootView, id);
      if (bicCopy == null) {
        break missingId;
      }
      // Same wrap-after-check pattern as amount_copy; the raw bicCopy view is not kept.
      LayoutCopyButtonBinding binding_bicCopy = LayoutCopyButtonBinding.bind(bicCopy);

      id = R.id.bic_prefix;
      TextView bicPrefix = ViewBindings.findChildViewById(rootView, id);
      if (bicPrefix == null) {
        break missingId;
      }

      // Guidelines are fetched with their concrete type; a different view type under this id fails
      // with ClassCastException at the assignment.
      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iban;
      TextView iban = ViewBindings.findChildViewById(rootView, id);
      if (iban == null) {
        break missingId;
      }

      id = R.id.iban_copy;
      View ibanCopy = ViewBindings.findChildViewById(rootView, id);
      if (ibanCopy == null) {
        break missingId;
      }
      LayoutCopyButtonBinding binding_ibanCopy = LayoutCopyButtonBinding.bind(ibanCopy);

      id = R.id.iban_prefix;
      TextView ibanPrefix = ViewBindings.findChildViewById(rootView, id);
      if (ibanPrefix == null) {
        break missingId;
      }

      id = R.id.recipient;
      TextView recipient = ViewBindings.findChildViewById(rootView, id);
      if (recipient == null) {
        break missingId;
      }

      id = R.id.recipient_copy;
      View recipientCopy = ViewBindings.findChildViewById(rootView, id);
      if (recipientCopy == null) {
        break missingId;
      }
      LayoutCopyButtonBinding binding_recipientCopy = LayoutCopyButtonBinding.bind(recipientCopy);

      id = R.id.recipient_prefix;
      TextView recipientPrefix = ViewBindings.findChildViewById(rootView, id);
      if (recipientPrefix == null) {
        break missingId;
      }

      id = R.id.transfer_code;
      TextView transferCode = ViewBindings.findChildViewById(rootView, id);
      if (transferCode == null) {
        break missingId;
      }

      id = R.id.transfer_code_copy;
      View transferCodeCopy = ViewBindings.findChildViewById(rootView, id);
      if (transferCodeCopy == null) {
        break missingId;
      }
      // The fifth and last copy-button wrap, after which only transfer_code_prefix remains to be
      // found.
      LayoutCopyButtonBinding binding_transferCodeCopy = LayoutCopyButtonBinding.bind(transferCodeCopy);

      id = R.id.transfer_code_prefix;
      TextView transferCodePrefix = ViewBindings.findChildViewById(rootView, id);
      if (transferCodePrefix == null) {
        break missingId;
      }

      // The root cast comes last, after all twenty lookups, so a root of the wrong type is
      // detected only once every child was found.
      ConstraintLayout transferInfoLayoutRoot = (ConstraintLayout) rootView;

      // Passes the five wrapped copy bindings, not the raw views found above, into the Copy
      // fields; the root goes in both as rootView and as transferInfoLayoutRoot.
      return new MarketplaceOrderConfirmationTransferInfoBinding((ConstraintLayout) rootView,
          accountInfoHeader, amount, binding_amountCopy, amountPrefix, bank, bankPrefix, bic,
          binding_bicCopy, bicPrefix, guideline1, guideline2, iban, binding_ibanCopy, ibanPrefix,
          recipient, binding_recipientCopy, recipientPrefix, transferCode, binding_transferCodeCopy,
          transferCodePrefix, transferInfoLayoutRoot);
    }
    // Converts the failing id into its full resource name so the exception identifies which of the
    // twenty children was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
