/*
 * Binds the customer_coupon_counter_view layout: a MaterialCardView root holding three text views.
 * The inflate overloads create the layout and pass its root to bind. bind finds counter_footer,
 * counter_title_text and coupon_number in that order. It either builds the binding with all three
 * or throws a NullPointerException naming the first id not found.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zalrelio.crm.R;

public final class CustomerCouponCounterViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView counterFooter;

  @NonNull
  public final TextView counterTitleText;

  @NonNull
  public final TextView couponNumber;

  /**
   * Private; only bind calls it, after checking each view for null.
   */
  private CustomerCouponCounterViewBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView counterFooter, @NonNull TextView counterTitleText,
      @NonNull TextView couponNumber) {
    this.rootView = rootView;
    this.counterFooter = counterFooter;
    this.counterTitleText = counterTitleText;
    this.couponNumber = couponNumber;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerCouponCounterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerCouponCounterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the unattached root so bind receives the card itself; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.customer_coupon_counter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose children carry the three ids; the final cast throws ClassCastException
   * if the root is not a MaterialCardView.
   */
  @NonNull
  public static CustomerCouponCounterViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.counter_footer;
      TextView counterFooter = ViewBindings.findChildViewById(rootView, id);
      if (counterFooter == null) {
        break missingId;
      }

      id = R.id.counter_title_text;
      TextView counterTitleText = ViewBindings.findChildViewById(rootView, id);
      if (counterTitleText == null) {
        break missingId;
      }

      // Last check: with counter_footer and counter_title_text found but coupon_number absent, the
      // block is left with id set to R.id.coupon_number.
      id = R.id.coupon_number;
      TextView couponNumber = ViewBindings.findChildViewById(rootView, id);
      if (couponNumber == null) {
        break missingId;
      }

      return new CustomerCouponCounterViewBinding((MaterialCardView) rootView, counterFooter,
          counterTitleText, couponNumber);
    }
    // Only reached after a break, and id then holds the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
