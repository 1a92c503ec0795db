/*
 * Binds the loyalty header card layout, whose root is a MaterialCardView holding layout containers
 * and two text views. Both inflate overloads pass the inflated root to bind. bind resolves five
 * required children by id in a fixed order and stops at the first absent one, throwing with its
 * resource name. The root is cast to MaterialCardView only after every lookup succeeds.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.zalrelio.crm.R;

public final class LoyaltyHeaderCardViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it must be a MaterialCardView or the final cast in bind throws
   * ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as ConstraintLayout, so the view with this id must be one, or the lookup's implicit cast
   * fails.
   */
  @NonNull
  public final ConstraintLayout accountsNumber;

  @NonNull
  public final TextView bodyPointsText;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout countLayout;

  @NonNull
  public final TextView headerText;

  /**
   * Private, so only bind creates instances, with all six references non-null.
   */
  private LoyaltyHeaderCardViewBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout accountsNumber, @NonNull TextView bodyPointsText,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout countLayout,
      @NonNull TextView headerText) {
    this.rootView = rootView;
    this.accountsNumber = accountsNumber;
    this.bodyPointsText = bodyPointsText;
    this.constraintLayout = constraintLayout;
    this.countLayout = countLayout;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyHeaderCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyHeaderCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so that the returned view is the layout root passed to
    // bind.
    View root = inflater.inflate(R.layout.loyalty_header_card_view, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyHeaderCardViewBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.accounts_number;
      // findViewById checks the root and its descendants. Order matters for reporting: with both
      // count_layout and header_text absent, the message names count_layout because its lookup
      // runs first.
      ConstraintLayout accountsNumber = rootView.findViewById(id);
      if (accountsNumber == null) {
        break missingId;
      }

      id = R.id.body_points_text;
      TextView bodyPointsText = rootView.findViewById(id);
      if (bodyPointsText == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.count_layout;
      LinearLayout countLayout = rootView.findViewById(id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      // The cast to MaterialCardView is the last check, reached only when all five children were
      // found.
      return new LoyaltyHeaderCardViewBinding((MaterialCardView) rootView, accountsNumber,
          bodyPointsText, constraintLayout, countLayout, headerText);
    }
    // id still holds the id of the failed lookup, turned here into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, not as a dedicated exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
