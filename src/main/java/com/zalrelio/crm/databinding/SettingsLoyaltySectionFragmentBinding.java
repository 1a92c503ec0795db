/*
 * Gives typed access to the settings loyalty section layout: its root scroll view and five child
 * views, so callers need not look up ids themselves. Either inflate overload creates the view tree
 * and passes its root to bind. bind finds each child by id and hands them all to the private
 * constructor, and the finished holder never changes. If a child is missing, binding stops with an
 * exception that names that view's resource id.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.crm.R;
import com.zalrelio.crm.ui.join.promoteregistration.LoyaltyCouponsDisclaimerView_;
import com.zalrelio.crm.ui.join.promoteregistration.LoyaltyDisclaimerView_;

public final class SettingsLoyaltySectionFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the given view to ScrollView, so
   * the layout's top element must be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton completeButton;

  @NonNull
  public final LoyaltyCouponsDisclaimerView_ couponsDisclaimer;

  @NonNull
  public final LinearLayout dynamicFields;

  @NonNull
  public final TextView legalUserInfo;

  @NonNull
  public final LoyaltyDisclaimerView_ privacyHintTxt;

  private SettingsLoyaltySectionFragmentBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton completeButton, @NonNull LoyaltyCouponsDisclaimerView_ couponsDisclaimer,
      @NonNull LinearLayout dynamicFields, @NonNull TextView legalUserInfo,
      @NonNull LoyaltyDisclaimerView_ privacyHintTxt) {
    this.rootView = rootView;
    this.completeButton = completeButton;
    this.couponsDisclaimer = couponsDisclaimer;
    this.dynamicFields = dynamicFields;
    this.legalUserInfo = legalUserInfo;
    this.privacyHintTxt = privacyHintTxt;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsLoyaltySectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsLoyaltySectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so a given parent only supplies layout params
    // and addView below does the attaching; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.settings_loyalty_section_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsLoyaltySectionFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // The labeled block lets any failed lookup skip the return with id still holding the failing
    // id; e.g. if complete_button is found but coupons_disclaimer is not, id is
    // R.id.coupons_disclaimer and the last three views are never searched.
    missingId: {
      id = R.id.complete_button;
      MaterialButton completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.coupons_disclaimer;
      LoyaltyCouponsDisclaimerView_ couponsDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (couponsDisclaimer == null) {
        break missingId;
      }

      id = R.id.dynamic_fields;
      LinearLayout dynamicFields = ViewBindings.findChildViewById(rootView, id);
      if (dynamicFields == null) {
        break missingId;
      }

      id = R.id.legal_user_info;
      TextView legalUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (legalUserInfo == null) {
        break missingId;
      }

      id = R.id.privacy_hint_txt;
      LoyaltyDisclaimerView_ privacyHintTxt = ViewBindings.findChildViewById(rootView, id);
      if (privacyHintTxt == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a ScrollView.
      return new SettingsLoyaltySectionFragmentBinding((ScrollView) rootView, completeButton,
          couponsDisclaimer, dynamicFields, legalUserInfo, privacyHintTxt);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
