/*
 * Binds the loyalty points list footer layout, a RelativeLayout root with a plain dash view and an
 * info text. Both inflate overloads inflate the layout and pass the root to bind. bind looks up
 * the two children in order and throws with the resource name of the first one missing. It casts
 * the root only when both are present.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalrelio.crm.R;

public final class LoyaltyPointsListFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View dashView;

  @NonNull
  public final TextView loyaltyPointsInfo;

  /**
   * Private, so only bind builds instances, with all three references non-null.
   */
  private LoyaltyPointsListFooterBinding(@NonNull RelativeLayout rootView, @NonNull View dashView,
      @NonNull TextView loyaltyPointsInfo) {
    this.rootView = rootView;
    this.dashView = dashView;
    this.loyaltyPointsInfo = loyaltyPointsInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyPointsListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the footer root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyPointsListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here, so the returned view is the footer root that bind
    // expects.
    View root = inflater.inflate(R.layout.loyalty_points_list_footer, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyPointsListFooterBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.dash_view;
      View dashView = rootView.findViewById(id);
      if (dashView == null) {
        break missingId;
      }

      id = R.id.loyalty_points_info;
      // A view with this id that is not a TextView throws ClassCastException at the assignment
      // rather than breaking out.
      TextView loyaltyPointsInfo = rootView.findViewById(id);
      if (loyaltyPointsInfo == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException on this cast.
      return new LoyaltyPointsListFooterBinding((RelativeLayout) rootView, dashView,
          loyaltyPointsInfo);
    }
    // If both children are absent, id still holds dash_view because the block was left at the
    // first lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
