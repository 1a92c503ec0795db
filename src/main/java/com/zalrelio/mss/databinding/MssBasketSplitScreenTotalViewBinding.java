/*
 * Wraps the basket split-screen total layout in a ViewBinding that holds typed references to its
 * root and eight required child views. Callers either use an inflate overload, which creates the
 * layout's views and hands the new root to bind, or call bind on a view tree they already have.
 * Once bind finishes, every field is final and non-null, so later code reads views without further
 * lookups.
 */
package com.zalrelio.mss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.mss.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class MssBasketSplitScreenTotalViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView: bind casts the root itself into this field rather than
   * looking up a child, so this reference can never be the missing one.
   */
  @NonNull
  public final ConstraintLayout basketSummaryContainer;

  @NonNull
  public final MaterialButton checkoutButton;

  @NonNull
  public final TextView discountAmount;

  @NonNull
  public final TextView discountDescription;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView totalDepositText;

  @NonNull
  public final LinearLayout totalDiscount;

  @NonNull
  public final TextView totalItems;

  /**
   * Stores references that bind has already found and null-checked; it does no lookups of its own.
   */
  private MssBasketSplitScreenTotalViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout basketSummaryContainer, @NonNull MaterialButton checkoutButton,
      @NonNull TextView discountAmount, @NonNull TextView discountDescription,
      @NonNull TextView oldPrice, @NonNull TextView totalAmount, @NonNull TextView totalDepositText,
      @NonNull LinearLayout totalDiscount, @NonNull TextView totalItems) {
    this.rootView = rootView;
    this.basketSummaryContainer = basketSummaryContainer;
    this.checkoutButton = checkoutButton;
    this.discountAmount = discountAmount;
    this.discountDescription = discountDescription;
    this.oldPrice = oldPrice;
    this.totalAmount = totalAmount;
    this.totalDepositText = totalDepositText;
    this.totalDiscount = totalDiscount;
    this.totalItems = totalItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MssBasketSplitScreenTotalViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MssBasketSplitScreenTotalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes can become matching layout params.
    // Attachment is done below, so parent must be non-null whenever attachToParent is true, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.mss_basket_split_screen_total_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MssBasketSplitScreenTotalViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, so control
    // reaches the error path with id still holding the ID that failed. For example, if
    // total_amount is absent, the four earlier lookups succeed and the message names total_amount.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing child is reported.
      ConstraintLayout basketSummaryContainer = (ConstraintLayout) rootView;

      id = R.id.checkout_button;
      MaterialButton checkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButton == null) {
        break missingId;
      }

      id = R.id.discount_amount;
      TextView discountAmount = ViewBindings.findChildViewById(rootView, id);
      if (discountAmount == null) {
        break missingId;
      }

      id = R.id.discount_description;
      TextView discountDescription = ViewBindings.findChildViewById(rootView, id);
      if (discountDescription == null) {
        break missingId;
      }

      id = R.id.old_price;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.total_amount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.total_deposit_text;
      TextView totalDepositText = ViewBindings.findChildViewById(rootView, id);
      if (totalDepositText == null) {
        break missingId;
      }

      id = R.id.total_discount;
      LinearLayout totalDiscount = ViewBindings.findChildViewById(rootView, id);
      if (totalDiscount == null) {
        break missingId;
      }

      id = R.id.total_items;
      TextView totalItems = ViewBindings.findChildViewById(rootView, id);
      if (totalItems == null) {
        break missingId;
      }

      return new MssBasketSplitScreenTotalViewBinding((ConstraintLayout) rootView,
          basketSummaryContainer, checkoutButton, discountAmount, discountDescription, oldPrice,
          totalAmount, totalDepositText, totalDiscount, totalItems);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; an ID
    // these resources don't know would make it throw NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
