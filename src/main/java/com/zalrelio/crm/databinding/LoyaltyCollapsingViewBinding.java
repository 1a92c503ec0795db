/*
 * Binds the collapsing loyalty header layout: a ConstraintLayout root holding an image and a
 * LoyaltyHeaderCardView_. The inflate overloads inflate the layout and pass the root to bind. bind
 * finds the two children by id and reuses the root as layoutConstr, so a missing-view error can
 * only name one of those two ids.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalrelio.crm.R;
import com.zalrelio.crm.ui.loyaltypoints.LoyaltyHeaderCardView_;

public final class LoyaltyCollapsingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView collapsingImageView;

  /**
   * Not looked up by id; it is the root itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutConstr;

  @NonNull
  public final LoyaltyHeaderCardView_ loyaltyPointCardView;

  /**
   * Private, so instances are built only by bind with all references set.
   */
  private LoyaltyCollapsingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView collapsingImageView, @NonNull ConstraintLayout layoutConstr,
      @NonNull LoyaltyHeaderCardView_ loyaltyPointCardView) {
    this.rootView = rootView;
    this.collapsingImageView = collapsingImageView;
    this.layoutConstr = layoutConstr;
    this.loyaltyPointCardView = loyaltyPointCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyCollapsingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyCollapsingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so bind always receives the layout root; attaching happens
    // just below when requested.
    View root = inflater.inflate(R.layout.loyalty_collapsing_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyCollapsingViewBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.collapsing_image_view;
      ImageView collapsingImageView = rootView.findViewById(id);
      if (collapsingImageView == null) {
        break missingId;
      }

      // Casting the root happens between the two lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException before the card view is checked.
      ConstraintLayout layoutConstr = (ConstraintLayout) rootView;

      id = R.id.loyalty_point_card_view;
      // A view with this id that is not a LoyaltyHeaderCardView_ throws ClassCastException at the
      // assignment.
      LoyaltyHeaderCardView_ loyaltyPointCardView = rootView.findViewById(id);
      if (loyaltyPointCardView == null) {
        break missingId;
      }

      return new LoyaltyCollapsingViewBinding((ConstraintLayout) rootView, collapsingImageView,
          layoutConstr, loyaltyPointCardView);
    }
    // id names whichever of the two lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
