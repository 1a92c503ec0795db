/*
 * Holds typed references to the views of the coupon_view layout so callers can reach each one
 * without repeated id lookups. Either inflate overload creates the layout and passes its root to
 * bind. bind looks up fifteen child views by id in a fixed order and throws, naming the first one
 * absent, before any instance is built. The root is a ConstraintLayout, reached both through
 * getRoot and through the public rootLayout field, and both give the same object. The constructor
 * is private, so instances come only from these static factories.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.crm.R;
import com.zalrelio.crm.ui.coupon.conditional.MinimalPurchasesProgressView;
import com.zalrelio.crm.ui.coupon.loyalty.CouponProgressRevenueView_;

public final class CouponViewBinding implements ViewBinding {
  /**
   * Backs getRoot; bind sets it from the same cast root that also fills rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton couponBtn;

  @NonNull
  public final CardView couponButtonCard;

  @NonNull
  public final CardView couponCard;

  @NonNull
  public final TextView couponConditionBreakText;

  @NonNull
  public final ImageView couponImage;

  @NonNull
  public final ConstraintLayout couponLayout;

  @NonNull
  public final TextView couponPeriodLabel;

  @NonNull
  public final TextView couponPriceLabel;

  @NonNull
  public final CouponProgressRevenueView_ couponRevenueProgressView;

  @NonNull
  public final TextView couponSecondPriceLabel;

  @NonNull
  public final TextView couponTitle;

  @NonNull
  public final ImageView couponTypeBadge;

  @NonNull
  public final TextView couponValidity;

  @NonNull
  public final MinimalPurchasesProgressView purchasesProgress;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView wonCouponBorder;

  /**
   * Only stores views that bind has already found, so every field is non-null once an instance
   * exists; it does no lookups or checks itself.
   */
  private CouponViewBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton couponBtn,
      @NonNull CardView couponButtonCard, @NonNull CardView couponCard,
      @NonNull TextView couponConditionBreakText, @NonNull ImageView couponImage,
      @NonNull ConstraintLayout couponLayout, @NonNull TextView couponPeriodLabel,
      @NonNull TextView couponPriceLabel, @NonNull CouponProgressRevenueView_ couponRevenueProgressView,
      @NonNull TextView couponSecondPriceLabel, @NonNull TextView couponTitle,
      @NonNull ImageView couponTypeBadge, @NonNull TextView couponValidity,
      @NonNull MinimalPurchasesProgressView purchasesProgress,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView wonCouponBorder) {
    this.rootView = rootView;
    this.couponBtn = couponBtn;
    this.couponButtonCard = couponButtonCard;
    this.couponCard = couponCard;
    this.couponConditionBreakText = couponConditionBreakText;
    this.couponImage = couponImage;
    this.couponLayout = couponLayout;
    this.couponPeriodLabel = couponPeriodLabel;
    this.couponPriceLabel = couponPriceLabel;
    this.couponRevenueProgressView = couponRevenueProgressView;
    this.couponSecondPriceLabel = couponSecondPriceLabel;
    this.couponTitle = couponTitle;
    this.couponTypeBadge = couponTypeBadge;
    this.couponValidity = couponValidity;
    this.purchasesProgress = purchasesProgress;
    this.rootLayout = rootLayout;
    this.wonCouponBorder = wonCouponBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container, and the caller must add
   * getRoot() to a hierarchy itself.
   */
  @NonNull
  public static CouponViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than parent;
    // a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.coupon_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere, as long as the views below it carry these ids; a root
   * that is not a ConstraintLayout fails with ClassCastException, but only after every lookup has
   * passed.
   */
  @NonNull
  public static CouponViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup so that a break reports exactly the view that failed.
      // For example, if coupon_btn is found but coupon_button_card is not, the block is left with
      // id holding R.id.coupon_button_card.
      id = R.id.coupon_btn;
      MaterialButton couponBtn = ViewBindings.findChildViewById(rootView, id);
      if (couponBtn == null) {
        break missingId;
      }

      id = R.id.coupon_button_card;
      CardView couponButtonCard = ViewBindings.findChildViewById(rootView, id);
      if (couponButtonCard == null) {
        break missingId;
      }

      id = R.id.coupon_card;
      CardView couponCard = ViewBindings.findChildViewById(rootView, id);
      if (couponCard == null) {
        break missingId;
      }

      id = R.id.coupon_condition_break_text;
      TextView couponConditionBreakText = ViewBindings.findChildViewById(rootView, id);
      if (couponConditionBreakText == null) {
        break missingId;
      }

      id = R.id.coupon_image;
      ImageView couponImage = ViewBindings.findChildViewById(rootView, id);
      if (couponImage == null) {
        break missingId;
      }

      id = R.id.coupon_layout;
      ConstraintLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.coupon_period_label;
      TextView couponPeriodLabel = ViewBindings.findChildViewById(rootView, id);
      if (couponPeriodLabel == null) {
        break missingId;
      }

      id = R.id.coupon_price_label;
      TextView couponPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (couponPriceLabel == null) {
        break missingId;
      }

      id = R.id.coupon_revenue_progress_view;
      CouponProgressRevenueView_ couponRevenueProgressView = ViewBindings.findChildViewById(rootView, id);
      if (couponRevenueProgressView == null) {
        break missingId;
      }

      id = R.id.coupon_second_price_label;
      TextView couponSecondPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (couponSecondPriceLabel == null) {
        break missingId;
      }

      id = R.id.coupon_title;
      TextView couponTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponTitle == null) {
        break missingId;
      }

      id = R.id.coupon_type_badge;
      ImageView couponTypeBadge = ViewBindings.findChildViewById(rootView, id);
      if (couponTypeBadge == null) {
        break missingId;
      }

      id = R.id.coupon_validity;
      TextView couponValidity = ViewBindings.findChildViewById(rootView, id);
      if (couponValidity == null) {
        break missingId;
      }

      id = R.id.purchases_progress;
      MinimalPurchasesProgressView purchasesProgress = ViewBindings.findChildViewById(rootView, id);
      if (purchasesProgress == null) {
        break missingId;
      }

      // Not a lookup but the root itself, so this step cannot break out of the block.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.won_coupon_border;
      TextView wonCouponBorder = ViewBindings.findChildViewById(rootView, id);
      if (wonCouponBorder == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view.
      return new CouponViewBinding((ConstraintLayout) rootView, couponBtn, couponButtonCard,
          couponCard, couponConditionBreakText, couponImage, couponLayout, couponPeriodLabel,
          couponPriceLabel, couponRevenueProgressView, couponSecondPriceLabel, couponTitle,
          couponTypeBadge, couponValidity, purchasesProgress, rootLayout, wonCouponBorder);
    }
    // Turns the int id back into its full resource name for the message, for example
    // com.zalrelio.crm:id/coupon_title.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws instead of returning null, so a caller never receives a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
