/*
 * Binds the loyalty points list layout, a ConstraintLayout root with one required RecyclerView.
 * Both inflate overloads inflate the layout and pass its root to bind. bind checks that the list
 * exists and casts the root before building the instance.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalrelio.crm.R;

public final class FragmentLoyaltyPointsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView loyaltyPointsRecyclerView;

  /**
   * Private, so instances come only from bind with both references non-null.
   */
  private FragmentLoyaltyPointsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView loyaltyPointsRecyclerView) {
    this.rootView = rootView;
    this.loyaltyPointsRecyclerView = loyaltyPointsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyPointsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyPointsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below rather than by the inflater, so the value returned here is
    // always the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_loyalty_points_list, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyPointsListBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.loyalty_points_recycler_view;
      // A view with this id that is not a RecyclerView throws ClassCastException at the
      // assignment. A missing view leaves the block with id set for the message below.
      RecyclerView loyaltyPointsRecyclerView = rootView.findViewById(id);
      if (loyaltyPointsRecyclerView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new FragmentLoyaltyPointsListBinding((ConstraintLayout) rootView,
          loyaltyPointsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name derived from id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
