/*
 * Binds the partner benefit detail layout and exposes its ConstraintLayout root and named
 * descendants as typed final fields. These include text, Compose hosts, a scroll container, a
 * card, an overlay and dividers. Both inflate overloads end in bind, which resolves 18 views by
 * resource ID in a fixed order and then passes them to the private constructor. Any absent view
 * aborts binding with a NullPointerException that names its resource. A layout edit that drops or
 * renames one of these IDs therefore fails when the binding is created, not later when the field
 * is used.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.crm.R;

public final class FragmentPartnerBenefitsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root into both fields, so changes made through
   * either reach one view.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final TextView benefitLabel;

  @NonNull
  public final Space buttonSpace;

  @NonNull
  public final TextView description;

  @NonNull
  public final ComposeView detailImage;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final View lineView1;

  @NonNull
  public final View lineView2;

  @NonNull
  public final ComposeView loyaltyPointsAmount;

  @NonNull
  public final View overlay;

  @NonNull
  public final CardView partnerBenefitDetailCard;

  @NonNull
  public final RelativeLayout partnerBenefitDetailLayout;

  @NonNull
  public final ScrollView partnerBenefitDetailScrollView;

  @NonNull
  public final ConstraintLayout partnerBenefitDetailScrollViewLayout;

  @NonNull
  public final ComposeView partnerBenefitDetailsPageView;

  @NonNull
  public final TextView partnerBenefitLegalText;

  @NonNull
  public final ComposeView partnerBenefitRedeem;

  @NonNull
  public final ComposeView toolbar;

  @NonNull
  public final TextView validity;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   * Argument order must match bind's call exactly. Several parameters share a type (five
   * ComposeView, five TextView, three plain View), so a swapped pair would still compile but wire
   * the wrong views.
   */
  private FragmentPartnerBenefitsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout background, @NonNull TextView benefitLabel,
      @NonNull Space buttonSpace, @NonNull TextView description, @NonNull ComposeView detailImage,
      @NonNull TextView detailTitle, @NonNull View lineView1, @NonNull View lineView2,
      @NonNull ComposeView loyaltyPointsAmount, @NonNull View overlay,
      @NonNull CardView partnerBenefitDetailCard,
      @NonNull RelativeLayout partnerBenefitDetailLayout,
      @NonNull ScrollView partnerBenefitDetailScrollView,
      @NonNull ConstraintLayout partnerBenefitDetailScrollViewLayout,
      @NonNull ComposeView partnerBenefitDetailsPageView,
      @NonNull TextView partnerBenefitLegalText, @NonNull ComposeView partnerBenefitRedeem,
      @NonNull ComposeView toolbar, @NonNull TextView validity) {
    this.rootView = rootView;
    this.background = background;
    this.benefitLabel = benefitLabel;
    this.buttonSpace = buttonSpace;
    this.description = description;
    this.detailImage = detailImage;
    this.detailTitle = detailTitle;
    this.lineView1 = lineView1;
    this.lineView2 = lineView2;
    this.loyaltyPointsAmount = loyaltyPointsAmount;
    this.overlay = overlay;
    this.partnerBenefitDetailCard = partnerBenefitDetailCard;
    this.partnerBenefitDetailLayout = partnerBenefitDetailLayout;
    this.partnerBenefitDetailScrollView = partnerBenefitDetailScrollView;
    this.partnerBenefitDetailScrollViewLayout = partnerBenefitDetailScrollViewLayout;
    this.partnerBenefitDetailsPageView = partnerBenefitDetailsPageView;
    this.partnerBenefitLegalText = partnerBenefitLegalText;
    this.partnerBenefitRedeem = partnerBenefitRedeem;
    this.toolbar = toolbar;
    this.validity = validity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartnerBenefitsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartnerBenefitsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from the parent while
    // the addView below does the attaching. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_partner_benefits_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves views in a fixed sequence and stops at the first one missing, so each failure reports
   * only one absent ID even when several are gone. A view of the wrong class under a matching ID
   * throws ClassCastException at its assignment rather than this NullPointerException.
   */
  @NonNull
  public static FragmentPartnerBenefitsDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only the root's descendants, never the root, so the root-backed
      // field comes from a cast instead of a lookup. A root that is not a ConstraintLayout throws
      // ClassCastException before any lookup runs.
      ConstraintLayout background = (ConstraintLayout) rootView;

      // Each step stores the ID in id before looking it up. That order keeps id pointing at the
      // failing lookup when a break jumps to the error path.
      id = R.id.benefit_label;
      TextView benefitLabel = ViewBindings.findChildViewById(rootView, id);
      if (benefitLabel == null) {
        break missingId;
      }

      id = R.id.button_space;
      Space buttonSpace = ViewBindings.findChildViewById(rootView, id);
      if (buttonSpace == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.detail_image;
      ComposeView detailImage = ViewBindings.findChildViewById(rootView, id);
      if (detailImage == null) {
        break missingId;
      }

      id = R.id.detail_title;
      TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      // line_view_1, line_view_2 and overlay are bound as plain View, so any view class carrying
      // those IDs is accepted without a cast failure.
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

      id = R.id.loyalty_points_amount;
      ComposeView loyaltyPointsAmount = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPointsAmount == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.partner_benefit_detail_card;
      CardView partnerBenefitDetailCard = ViewBindings.findChildViewById(rootView, id);
      if (partnerBenefitDetailCard == null) {
        break missingId;
      }

      id = R.id.partner_benefit_detail_layout;
      RelativeLayout partnerBenefitDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (partnerBenefitDetailLayout == null) {
        break missingId;
      }

      id = R.id.partner_benefit_detail_scroll_view;
      ScrollView partnerBenefitDetailScrollView = ViewBindings.findChildViewById(rootView, id);
      if (partnerBenefitDetailScrollView == null) {
        break missingId;
      }

      id = R.id.partner_benefit_detail_scroll_view_layout;
      ConstraintLayout partnerBenefitDetailScrollViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (partnerBenefitDetailScrollViewLayout == null) {
        break missingId;
      }

      id = R.id.partner_benefit_details_page_view;
      ComposeView partnerBenefitDetailsPageView = ViewBindings.findChildViewById(rootView, id);
      if (partnerBenefitDetailsPageView == null) {
        break missingId;
      }

      id = R.id.partner_benefit_legal_text;
      TextView partnerBenefitLegalText = ViewBindings.findChildViewById(rootView, id);
      if (partnerBenefitLegalText == null) {
        break missingId;
      }

      id = R.id.partner_benefit_redeem;
      ComposeView partnerBenefitRedeem = ViewBindings.findChildViewById(rootView, id);
      if (partnerBenefitRedeem == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ComposeView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.validity;
      TextView validity = ViewBindings.findChildViewById(rootView, id);
      if (validity == null) {
        break missingId;
      }

      // rootView and background receive the same cast root, which is why background needed no
      // lookup.
      return new FragmentPartnerBenefitsDetailBinding((ConstraintLayout) rootView, background,
          benefitLabel, buttonSpace, description, detailImage, detailTitle, lineView1, lineView2,
          loyaltyPointsAmount, overlay, partnerBenefitDetailCard, partnerBenefitDetailLayout,
          partnerBenefitDetailScrollView, partnerBenefitDetailScrollViewLayout,
          partnerBenefitDetailsPageView, partnerBenefitLegalText, partnerBenefitRedeem, toolbar,
          validity);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. For
    // example, if every view through toolbar is found but validity is not, id still equals
    // R.id.validity and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
