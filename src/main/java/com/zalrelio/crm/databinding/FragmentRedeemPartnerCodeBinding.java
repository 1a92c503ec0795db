/*
 * Binds the partner code redemption layout. Its ConstraintLayout root holds a code TextView, a
 * CardView, a MaterialCardView, a nested ConstraintLayout, a MaterialButton, an included hint view
 * and a Compose toolbar. inflate builds the tree, and bind resolves these seven children by ID in
 * the same order as the fields. bind also wraps the hint view in a nested
 * PartnerBenefitRedeemHintViewBinding. If a child is missing, bind throws a NullPointerException
 * naming the first one it could not find, so a returned binding always has every field set.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentRedeemPartnerCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView benefitCode;

  @NonNull
  public final CardView buttonCard;

  /**
   * The view under card_type_text must be a MaterialCardView. Any other class makes bind throw
   * ClassCastException at its assignment.
   */
  @NonNull
  public final MaterialCardView cardTypeText;

  @NonNull
  public final ConstraintLayout codeHolder;

  @NonNull
  public final MaterialButton goToWebsiteButton;

  /**
   * A nested binding object, built in bind from the view found under hint_view.
   */
  @NonNull
  public final PartnerBenefitRedeemHintViewBinding hintView;

  @NonNull
  public final ComposeView toolbar;

  /**
   * Private, so instances come only through bind. Argument order must match bind's single call,
   * since codeHolder and rootView share a type and a swap would still compile.
   */
  private FragmentRedeemPartnerCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView benefitCode, @NonNull CardView buttonCard,
      @NonNull MaterialCardView cardTypeText, @NonNull ConstraintLayout codeHolder,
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
  public static FragmentRedeemPartnerCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedeemPartnerCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_redeem_partner_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedeemPartnerCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step assigns id before its lookup, so a break leaves id naming the view that was not
      // found.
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
      ConstraintLayout codeHolder = ViewBindings.findChildViewById(rootView, id);
      if (codeHolder == null) {
        break missingId;
      }

      id = R.id.go_to_website_button;
      MaterialButton goToWebsiteButton = ViewBindings.findChildViewById(rootView, id);
      if (goToWebsiteButton == null) {
        break missingId;
      }

      // The hint lookup and its nested bind sit between the button and toolbar lookups. A failure
      // inside the nested bind therefore surfaces before toolbar is checked, and it does not pass
      // through the message below.
      id = R.id.hint_view;
      View hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }
      PartnerBenefitRedeemHintViewBinding binding_hintView = PartnerBenefitRedeemHintViewBinding.bind(hintView);

      id = R.id.toolbar;
      ComposeView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentRedeemPartnerCodeBinding((ConstraintLayout) rootView, benefitCode,
          buttonCard, cardTypeText, codeHolder, goToWebsiteButton, binding_hintView, toolbar);
    }
    // For example, if every view through hint_view is found but toolbar is not, id still equals
    // R.id.toolbar and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
