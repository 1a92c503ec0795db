/*
 * Holds typed references to the four text views of the loyalty price label; inflate loads
 * loyalty_price_label_view and hands the root to bind, which looks up each child by id and stops
 * at the first one absent. The checks run in the order discount, label, old price, price, so the
 * exception names the first missing view in that order.
 */
package com.zalrelio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrelio.ui.R;

/**
 * Binds loyalty_price_label_view: the bonus-buy label, price, struck old price and discount of a loyalty offer.
 */
public final class LoyaltyPriceLabelViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, the ConstraintLayout root cast in bind.
   */
  @NonNull
  public final ConstraintLayout rootview;

  @NonNull
  public final TextView textDiscount;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textOldprice;

  @NonNull
  public final TextView textPrice;

  private LoyaltyPriceLabelViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootview, @NonNull TextView textDiscount, @NonNull TextView textLabel, @NonNull TextView textOldprice, @NonNull TextView textPrice) {
    this.rootView = rootView;
    this.rootview = rootview;
    this.textDiscount = textDiscount;
    this.textLabel = textLabel;
    this.textOldprice = textOldprice;
    this.textPrice = textPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyPriceLabelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyPriceLabelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout params; the view is added only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.loyalty_price_label_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyPriceLabelViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root has to be a ConstraintLayout; a different root type throws a ClassCastException
      // before any child is checked.
      ConstraintLayout rootview = (ConstraintLayout) rootView;

      id = R.id.text_discount;
      TextView textDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textDiscount == null) {
        break missingId;
      }

      id = R.id.text_label;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.text_oldprice;
      TextView textOldprice = ViewBindings.findChildViewById(rootView, id);
      if (textOldprice == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      return new LoyaltyPriceLabelViewBinding((ConstraintLayout) rootView, rootview, textDiscount, textLabel, textOldprice, textPrice);
    }
    // id is always set before a break, so getResourceName gets the missing view's id and returns
    // its full name, package and type included.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
