/*
 * Binds the bottom_sheet_view_mss layout, a CardView root holding an action button and four text
 * views for article quantity, total discount, its label and total price. bind looks up the five
 * children in a fixed order and builds the binding only when all are present. inflate creates the
 * tree and passes it to bind.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.zalrelio.R;

public final class BottomSheetViewMssBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final TextView textArticleQuantity;

  @NonNull
  public final TextView textTotalDiscount;

  @NonNull
  public final TextView textTotalDiscountText;

  @NonNull
  public final TextView textTotalPrice;

  private BottomSheetViewMssBinding(@NonNull CardView rootView, @NonNull MaterialButton btnAction,
      @NonNull TextView textArticleQuantity, @NonNull TextView textTotalDiscount,
      @NonNull TextView textTotalDiscountText, @NonNull TextView textTotalPrice) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.textArticleQuantity = textArticleQuantity;
    this.textTotalDiscount = textTotalDiscount;
    this.textTotalDiscountText = textTotalDiscountText;
    this.textTotalPrice = textTotalPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetViewMssBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetViewMssBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; with attachToParent true it is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_view_mss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetViewMssBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first sets id, so a break leaves id on the first view that was not found.
    missingId: {
      id = R.id.btn_action;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.text_article_quantity;
      TextView textArticleQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textArticleQuantity == null) {
        break missingId;
      }

      id = R.id.text_total_discount;
      TextView textTotalDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textTotalDiscount == null) {
        break missingId;
      }

      id = R.id.text_total_discount_text;
      TextView textTotalDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (textTotalDiscountText == null) {
        break missingId;
      }

      id = R.id.text_total_price;
      TextView textTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (textTotalPrice == null) {
        break missingId;
      }

      // The cast needs the root itself to be a CardView; otherwise a ClassCastException follows
      // even though every child was found.
      return new BottomSheetViewMssBinding((CardView) rootView, btnAction, textArticleQuantity,
          textTotalDiscount, textTotalDiscountText, textTotalPrice);
    }
    // Example: if btn_action and text_article_quantity exist but text_total_discount does not, id
    // stays at R.id.text_total_discount and its full resource name is looked up. The
    // NullPointerException message then ends with id/text_total_discount, and the last two views
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
