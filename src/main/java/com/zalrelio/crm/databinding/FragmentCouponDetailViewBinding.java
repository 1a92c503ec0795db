/*
 * Gives typed access to the views of the coupon detail layout through public final fields. Either
 * inflate overload inflates the layout and passes its root to bind. bind casts the root, then
 * finds every other required view by ID in a fixed order, and builds the binding only if all are
 * found; otherwise it throws a NullPointerException naming the first absent ID. bind can also be
 * called alone on a view inflated elsewhere. Apart from these references, which never change after
 * construction, the object holds no state.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.crm.R;
import com.zalrelio.crm.ui.coupon.conditional.MinimalPurchasesProgressView;
import com.zalrelio.crm.ui.coupon.loyalty.CouponProgressRevenueView_;

public final class FragmentCouponDetailViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root itself, not a child: bind gets it by casting the root view, because the child
   * lookup only searches below the root and would never return it.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final TextView couponConditionBreakInfo;

  @NonNull
  public final MaterialButton couponDetailBtn;

  @NonNull
  public final CardView couponDetailButtonCard;

  @NonNull
  public final CardView couponDetailCard;

  @NonNull
  public final TextView couponDetailDescription;

  @NonNull
  public final ImageView couponDetailImage;

  @NonNull
  public final RelativeLayout couponDetailLayout;

  @NonNull
  public final TextView couponDetailPeriodLabel;

  @NonNull
  public final TextView couponDetailPriceLabel;

  @NonNull
  public final ScrollView couponDetailScrollView;

  @NonNull
  public final TextView couponDetailSecondPriceLabel;

  @NonNull
  public final TextView couponDetailTitle;

  @NonNull
  public final TextView couponDetailValidity;

  @NonNull
  public final TextView couponLegalText;

  @NonNull
  public final MaterialButton discoverNowButton;

  @NonNull
  public final CardView discoverNowButtonCard;

  /**
   * The four line views and the overlay are bound as plain View, so any view class with those IDs
   * is accepted, and only View methods are available without a cast.
   */
  @NonNull
  public final View lineView1;

  @NonNull
  public final View lineView2;

  @NonNull
  public final View lineView3;

  @NonNull
  public final View lineView4;

  @NonNull
  public final View overlay;

  /**
   * Bound as its own view class, so the view with this ID in the layout must be that class or a
   * subclass of it.
   */
  @NonNull
  public final MinimalPurchasesProgressView purchasesProgress;

  @NonNull
  public final CouponProgressRevenueView_ revenueProgressView;

  /**
   * A ComposeView shows nothing until Compose content is set on it, so the toolbar's content comes
   * from code rather than from the layout.
   */
  @NonNull
  public final ComposeView toolbar;

  /**
   * Only stores the references; bind is the only shown caller and checks each argument for null
   * first, so the non-null annotations hold.
   */
  private FragmentCouponDetailViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout background, @NonNull TextView couponConditionBreakInfo,
      @NonNull MaterialButton couponDetailBtn, @NonNull CardView couponDetailButtonCard,
      @NonNull CardView couponDetailCard, @NonNull TextView couponDetailDescription,
      @NonNull ImageView couponDetailImage, @NonNull RelativeLayout couponDetailLayout,
      @NonNull TextView couponDetailPeriodLabel, @NonNull TextView couponDetailPriceLabel,
      @NonNull ScrollView couponDetailScrollView, @NonNull TextView couponDetailSecondPriceLabel,
      @NonNull TextView couponDetailTitle, @NonNull TextView couponDetailValidity,
      @NonNull TextView couponLegalText, @NonNull MaterialButton discoverNowButton,
      @NonNull CardView discoverNowButtonCard, @NonNull View lineView1, @NonNull View lineView2,
      @NonNull View lineView3, @NonNull View lineView4, @NonNull View overlay,
      @NonNull MinimalPurchasesProgressView purchasesProgress,
      @NonNull CouponProgressRevenueView_ revenueProgressView, @NonNull ComposeView toolbar) {
    this.rootView = rootView;
    this.background = background;
    this.couponConditionBreakInfo = couponConditionBreakInfo;
    this.couponDetailBtn = couponDetailBtn;
    this.couponDetailButtonCard = couponDetailButtonCard;
    this.couponDetailCard = couponDetailCard;
    this.couponDetailDescription = couponDetailDescription;
    this.couponDetailImage = couponDetailImage;
    this.couponDetailLayout = couponDetailLayout;
    this.couponDetailPeriodLabel = couponDetailPeriodLabel;
    this.couponDetailPriceLabel = couponDetailPriceLabel;
    this.couponDetailScrollView = couponDetailScrollView;
    this.couponDetailSecondPriceLabel = couponDetailSecondPriceLabel;
    this.couponDetailTitle = couponDetailTitle;
    this.couponDetailValidity = couponDetailValidity;
    this.couponLegalText = couponLegalText;
    this.discoverNowButton = discoverNowButton;
    this.discoverNowButtonCard = discoverNowButtonCard;
    this.lineView1 = lineView1;
    this.lineView2 = lineView2;
    this.lineView3 = lineView3;
    this.lineView4 = lineView4;
    this.overlay = overlay;
    this.purchasesProgress = purchasesProgress;
    this.revenueProgressView = revenueProgressView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches here; passing the parent lets the inflater build layout
    // params for the root, and attaching happens only in the step below, which throws a
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_coupon_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponDetailViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails at once
      // with a ClassCastException instead of a missing-ID message.
      ConstraintLayout background = (ConstraintLayout) rootView;

      // Every step sets id before searching, so when a break jumps out, id still holds the ID that
      // was not found; since checking stops at the first gap, one call reports only one absent ID
      // even if several are missing.
      id = R.id.coupon_condition_break_info;
      // The lookup returns its result as the declared type, so a view with this ID but of another
      // class throws a ClassCastException here rather than breaking out.
      TextView couponConditionBreakInfo = ViewBindings.findChildViewById(rootView, id);
      if (couponConditionBreakInfo == null) {
        break missingId;
      }

      id = R.id.coupon_detail_btn;
      MaterialButton couponDetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (couponDetailBtn == null) {
        break missingId;
      }

      id = R.id.coupon_detail_button_card;
      CardView couponDetailButtonCard = ViewBindings.findChildViewById(rootView, id);
      if (couponDetailButtonCard == null) {
        break missingId;
      }

      id = R.id.coupon_detail_card;
      CardView couponDetailCard = ViewBindings.findChildViewById(rootView, id);
      if (couponDetailCard == null) {
        break missingId;
      }

      id = R.id.coupon_detail_description;
      TextView couponDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (couponDetailDescription == null) {
        break missingId;
      }

      id = R.id.coupon_detail_image;
      ImageView couponDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (couponDetailImage == null) {
        break missingId;
      }

      id = R.id.coupon_detail_layout;
      RelativeLayout couponDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponDetailLayout == null) {
        break missingId;
      }

      id = R.id.coupon_detail_period_label;
      TextView couponDetailPeriodLabel = ViewBindings.findChildViewById(rootView, id);
      if (couponDetailPeriodLabel == null) {
        break missingId;
      }

      id = R.id.coupon_detail_price_label;
      TextView couponDetailPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (couponDetailPriceLabel == null) {
        break missingId;
      }

      // The lookup searches all descendants of the root's children, so views nested inside this
      // scroll view or the cards are found the same way as direct children.
      id = R.id.coupon_detail_scroll_view;
      ScrollView couponDetailScrollView = ViewBindings.findChildViewById(rootView, id);
      if (couponDetailScrollView == null) {
        break missingId;
      }

      id = R.id.coupon_detail_second_price_label;
      TextView couponDetailSecondPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (couponDetailSecondPriceLabel == null) {
        break missingId;
      }

      id = R.id.coupon_detail_title;
      TextView couponDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponDetailTitle == null) {
        break missingId;
      }

      id = R.id.coupon_detail_validity;
      TextView couponDetailValidity = ViewBindings.findChildViewById(rootView, id);
      if (couponDetailValidity == null) {
        break missingId;
      }

      id = R.id.coupon_legal_text;
      TextView couponLegalText = ViewBindings.findChildViewById(rootView, id);
      if (couponLegalText == null) {
        break missingId;
      }

      id = R.id.discover_now_button;
      MaterialButton discoverNowButton = ViewBindings.findChildViewById(rootView, id);
      if (discoverNowButton == null) {
        break missingId;
      }

      id = R.id.discover_now_button_card;
      CardView discoverNowButtonCard = ViewBindings.findChildViewById(rootView, id);
      if (discoverNowButtonCard == null) {
        break missingId;
      }

      id = R.id.line_view_1;
      View lineView1 = ViewBindings.findChildViewById(rootView, id);
      if (lineView1 == null) {
        break missingId;
      }

      id = R.id.line_view_2;
      View lineView2 = ViewBindings.findChildViewById(rootView, id);
      if (lineView2 == null) {
        break missingId;
      }

      id = R.id.line_view_3;
      View lineView3 = ViewBindings.findChildViewById(rootView, id);
      if (lineView3 == null) {
        break missingId;
      }

      id = R.id.line_view_4;
      View lineView4 = ViewBindings.findChildViewById(rootView, id);
      if (lineView4 == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.purchases_progress;
      MinimalPurchasesProgressView purchasesProgress = ViewBindings.findChildViewById(rootView, id);
      if (purchasesProgress == null) {
        break missingId;
      }

      id = R.id.revenue_progress_view;
      CouponProgressRevenueView_ revenueProgressView = ViewBindings.findChildViewById(rootView, id);
      if (revenueProgressView == null) {
        break missingId;
      }

      // toolbar is the last check; reaching the return below means every lookup above succeeded.
      id = R.id.toolbar;
      ComposeView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as background, so getRoot() and the background
      // field return the same object.
      return new FragmentCouponDetailViewBinding((ConstraintLayout) rootView, background,
          couponConditionBreakInfo, couponDetailBtn, couponDetailButtonCard, couponDetailCard,
          couponDetailDescription, couponDetailImage, couponDetailLayout, couponDetailPeriodLabel,
          couponDetailPriceLabel, couponDetailScrollView, couponDetailSecondPriceLabel,
          couponDetailTitle, couponDetailValidity, couponLegalText, discoverNowButton,
          discoverNowButtonCard, lineView1, lineView2, lineView3, lineView4, overlay,
          purchasesProgress, revenueProgressView, toolbar);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
