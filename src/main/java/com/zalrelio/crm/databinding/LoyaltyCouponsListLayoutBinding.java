/*
 * Binds the loyalty_coupons_list_layout layout, a FrameLayout root holding a RecyclerView for
 * coupons and a ComposeView for the empty state, and exposes both as non-null fields. The inflate
 * overloads build the tree and hand it to bind. bind looks up each child in turn and either builds
 * the binding or throws, naming the first id it could not find.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.crm.R;

public final class LoyaltyCouponsListLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView couponsList;

  @NonNull
  public final ComposeView emptyStateLayout;

  private LoyaltyCouponsListLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView couponsList, @NonNull ComposeView emptyStateLayout) {
    this.rootView = rootView;
    this.couponsList = couponsList;
    this.emptyStateLayout = emptyStateLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyCouponsListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyCouponsListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater size the root from the parent's
    // layout parameters without attaching it; the root is attached afterwards only when asked, and
    // that step needs a non-null parent.
    View root = inflater.inflate(R.layout.loyalty_coupons_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyCouponsListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, so if both children are absent the exception names
    // coupons_list, the first one checked, and never gets to empty_state_layout.
    missingId: {
      RecyclerView couponsList = ViewBindings.findChildViewById(rootView, R.id.coupons_list);
      if (couponsList == null) {
        id = R.id.coupons_list;
        break missingId;
      }

      ComposeView emptyStateLayout = ViewBindings.findChildViewById(rootView, R.id.empty_state_layout);
      if (emptyStateLayout == null) {
        id = R.id.empty_state_layout;
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException, even though
      // both children were found.
      return new LoyaltyCouponsListLayoutBinding((FrameLayout) rootView, couponsList,
          emptyStateLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // throws Resources.NotFoundException instead if the id is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
