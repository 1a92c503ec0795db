/*
 * Binds the partner coupon layout, a LinearLayout root, to typed fields for eight children: two
 * image views, four text views, a plain view and a ComposeView. inflate builds the layout and
 * optionally attaches it to a parent before handing it to bind, the single place where children
 * are resolved. bind checks each child in declaration order and stops at the first missing one, so
 * a binding either carries all eight references or is never created.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.crm.R;

public final class PartnerCouponViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView couponTypeBadge;

  /**
   * Held as a ComposeView, the host for Compose content inside this View-based layout.
   */
  @NonNull
  public final ComposeView loyaltyPointsAmount;

  @NonNull
  public final ImageView partnerImg;

  @NonNull
  public final TextView partnerPriceLabel;

  @NonNull
  public final View partnerSeparatorLine;

  @NonNull
  public final TextView partnerTitle;

  @NonNull
  public final TextView partnerValidity;

  /**
   * The view under won_coupon_border must be a TextView, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final TextView wonCouponBorder;

  private PartnerCouponViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView couponTypeBadge, @NonNull ComposeView loyaltyPointsAmount,
      @NonNull ImageView partnerImg, @NonNull TextView partnerPriceLabel,
      @NonNull View partnerSeparatorLine, @NonNull TextView partnerTitle,
      @NonNull TextView partnerValidity, @NonNull TextView wonCouponBorder) {
    this.rootView = rootView;
    this.couponTypeBadge = couponTypeBadge;
    this.loyaltyPointsAmount = loyaltyPointsAmount;
    this.partnerImg = partnerImg;
    this.partnerPriceLabel = partnerPriceLabel;
    this.partnerSeparatorLine = partnerSeparatorLine;
    this.partnerTitle = partnerTitle;
    this.partnerValidity = partnerValidity;
    this.wonCouponBorder = wonCouponBorder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerCouponViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerCouponViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the addView below does that, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.partner_coupon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerCouponViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the identifier just tried;
    // for example, if partner_img is absent, the two earlier lookups have succeeded and the thrown
    // message names partner_img.
    missingId: {
      id = R.id.coupon_type_badge;
      ImageView couponTypeBadge = ViewBindings.findChildViewById(rootView, id);
      if (couponTypeBadge == null) {
        break missingId;
      }

      id = R.id.loyalty_points_amount;
      ComposeView loyaltyPointsAmount = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPointsAmount == null) {
        break missingId;
      }

      id = R.id.partner_img;
      ImageView partnerImg = ViewBindings.findChildViewById(rootView, id);
      if (partnerImg == null) {
        break missingId;
      }

      id = R.id.partner_price_label;
      TextView partnerPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (partnerPriceLabel == null) {
        break missingId;
      }

      id = R.id.partner_separator_line;
      View partnerSeparatorLine = ViewBindings.findChildViewById(rootView, id);
      if (partnerSeparatorLine == null) {
        break missingId;
      }

      id = R.id.partner_title;
      TextView partnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (partnerTitle == null) {
        break missingId;
      }

      id = R.id.partner_validity;
      TextView partnerValidity = ViewBindings.findChildViewById(rootView, id);
      if (partnerValidity == null) {
        break missingId;
      }

      id = R.id.won_coupon_border;
      TextView wonCouponBorder = ViewBindings.findChildViewById(rootView, id);
      if (wonCouponBorder == null) {
        break missingId;
      }

      // Only reached when all eight lookups return non-null; the root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new PartnerCouponViewBinding((LinearLayout) rootView, couponTypeBadge,
          loyaltyPointsAmount, partnerImg, partnerPriceLabel, partnerSeparatorLine, partnerTitle,
          partnerValidity, wonCouponBorder);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
