/*
 * Binds the loyalty settings section: a ConstraintLayout root with a card icon and two TextViews,
 * exposed as fields along with rootLayout. The inflate overloads route the inflated root into
 * bind. bind checks each child by ID in turn and throws, naming the first missing one. rootLayout
 * and getRoot() return the same view object, so either one reaches the section's container.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.crm.R;

public final class SettingsLoyaltySectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconLoyaltyCard;

  /**
   * Same object as rootView, set from the root without any lookup, so it is never the cause of a
   * missing-view exception.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textLoyaltyCustomerNumber;

  @NonNull
  public final TextView textManageLoyalty;

  private SettingsLoyaltySectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconLoyaltyCard, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView textLoyaltyCustomerNumber, @NonNull TextView textManageLoyalty) {
    this.rootView = rootView;
    this.iconLoyaltyCard = iconLoyaltyCard;
    this.rootLayout = rootLayout;
    this.textLoyaltyCustomerNumber = textLoyaltyCustomerNumber;
    this.textManageLoyalty = textManageLoyalty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsLoyaltySectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsLoyaltySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind gets the layout root; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.settings_loyalty_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsLoyaltySectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_loyalty_card;
      ImageView iconLoyaltyCard = ViewBindings.findChildViewById(rootView, id);
      if (iconLoyaltyCard == null) {
        break missingId;
      }

      // There is no findChildViewById call here: the root view itself is used, so this step cannot
      // break out to the throw and leaves id unchanged.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.text_loyalty_customer_number;
      TextView textLoyaltyCustomerNumber = ViewBindings.findChildViewById(rootView, id);
      if (textLoyaltyCustomerNumber == null) {
        break missingId;
      }

      id = R.id.text_manage_loyalty;
      TextView textManageLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (textManageLoyalty == null) {
        break missingId;
      }

      // rootView is cast a second time here, so the first two view arguments refer to one view.
      return new SettingsLoyaltySectionBinding((ConstraintLayout) rootView, iconLoyaltyCard,
          rootLayout, textLoyaltyCustomerNumber, textManageLoyalty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
