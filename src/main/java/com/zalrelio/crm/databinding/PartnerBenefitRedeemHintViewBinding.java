/*
 * Binds the redeem hint layout, rooted at a ScrollView, to typed fields for a space and two text
 * views. Both inflate overloads end in bind, which resolves each child in a fixed order and throws
 * on the first one absent, so any returned binding has every field set.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.crm.R;

public final class PartnerBenefitRedeemHintViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Space buttonSpace;

  @NonNull
  public final TextView tvHintDescription;

  @NonNull
  public final TextView tvHintTitle;

  private PartnerBenefitRedeemHintViewBinding(@NonNull ScrollView rootView,
      @NonNull Space buttonSpace, @NonNull TextView tvHintDescription,
      @NonNull TextView tvHintTitle) {
    this.rootView = rootView;
    this.buttonSpace = buttonSpace;
    this.tvHintDescription = tvHintDescription;
    this.tvHintTitle = tvHintTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerBenefitRedeemHintViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerBenefitRedeemHintViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for its layout parameters, then attaches separately; with
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.partner_benefit_redeem_hint_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerBenefitRedeemHintViewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the last identifier tried, so a break leaves it naming the first missing view; for
    // example, if button_space is found but tv_hint_description is not, the message names
    // tv_hint_description.
    missingId: {
      id = R.id.button_space;
      Space buttonSpace = ViewBindings.findChildViewById(rootView, id);
      if (buttonSpace == null) {
        break missingId;
      }

      id = R.id.tv_hint_description;
      TextView tvHintDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvHintDescription == null) {
        break missingId;
      }

      id = R.id.tv_hint_title;
      TextView tvHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHintTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView.
      return new PartnerBenefitRedeemHintViewBinding((ScrollView) rootView, buttonSpace,
          tvHintDescription, tvHintTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
