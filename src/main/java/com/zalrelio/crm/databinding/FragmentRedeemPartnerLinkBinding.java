/*
 * Holds direct references to the views of the partner-link redeem layout, so callers do not repeat
 * ID lookups. An instance comes either from inflate, which builds
 * R.layout.fragment_redeem_partner_link and passes its root to bind, or from bind called on a root
 * that is already inflated. bind looks up each required child by ID in a fixed order and stops at
 * the first one that is absent. The hint area is exposed as a nested
 * PartnerBenefitRedeemHintViewBinding rather than a raw view, and every reference is final once
 * the private constructor sets it.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zalrelio.crm.R;

public final class FragmentRedeemPartnerLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView benefitCode;

  @NonNull
  public final CardView buttonCard;

  @NonNull
  public final MaterialCardView cardTypeText;

  @NonNull
  public final FrameLayout codeHolder;

  @NonNull
  public final MaterialButton goToWebsiteButton;

  /**
   * Wraps the view found under hint_view in its own binding, so its inner views are reached
   * through this object rather than by further lookups.
   */
  @NonNull
  public final PartnerBenefitRedeemHintViewBinding hintView;

  @NonNull
  public final ComposeView toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentRedeemPartnerLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView benefitCode, @NonNull CardView buttonCard,
      @NonNull MaterialCardView cardTypeText, @NonNull FrameLayout codeHolder,
      @NonNull MaterialButton goToWebsiteButton, @NonNull PartnerBenefitRedeemHintViewBinding hintView,
      @NonNull ComposeView toolbar) {
    this.rootView = rootView;
    this.benefitCode = benefitCode;
    this.buttonCard = buttonCard;
    this.cardTypeText = cardTypeText;
    this.codeHolder = codeHolder;
    this.goToWebsiteButton = goToWebsiteButton;
    this.hintView = hintView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedeemPartnerLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedeemPartnerLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params and the returned view is the layout's own root, which bind expects; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.fragment_redeem_partner_link, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; with a null parent this
      // call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedeemPartnerLinkBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null test, so a break leaves id naming the first
    // missing view; e.g. if button_card is absent, the error reports button_card even when later
    // views are missing too.
    missingId: {
      id = R.id.benefit_code;
      TextView benefitCode = ViewBindings.findChildViewById(rootView, id);
      if (benefitCode == null) {
        break missingId;
      }

      id = R.id.button_card;
      CardView buttonCard = ViewBindings.findChildViewById(rootView, id);
      if (buttonCard == null) {
        break missingId;
      }

      id = R.id.card_type_text;
      MaterialCardView cardTypeText = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeText == null) {
        break missingId;
      }

      id = R.id.code_holder;
      FrameLayout codeHolder = ViewBindings.findChildViewById(rootView, id);
      if (codeHolder == null) {
        break missingId;
      }

      id = R.id.go_to_website_button;
      MaterialButton goToWebsiteButton = ViewBindings.findChildViewById(rootView, id);
      if (goToWebsiteButton == null) {
        break missingId;
      }

      id = R.id.hint_view;
      View hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }
      // The nested binding's bind runs before toolbar is checked, so a fault inside the hint
      // layout is reported ahead of a missing toolbar.
      PartnerBenefitRedeemHintViewBinding binding_hintView = PartnerBenefitRedeemHintViewBinding.bind(hintView);

      id = R.id.toolbar;
      ComposeView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new FragmentRedeemPartnerLinkBinding((ConstraintLayout) rootView, benefitCode,
          buttonCard, cardTypeText, codeHolder, goToWebsiteButton, binding_hintView, toolbar);
    }
    // Reached only through a break; the numeric ID is turned into its resource name so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
