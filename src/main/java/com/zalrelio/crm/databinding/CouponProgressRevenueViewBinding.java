/*
 * Binds the coupon_progress_revenue_view layout, whose ConstraintLayout root is also exposed as
 * revenueLayout, alongside revenue_progress_bar and revenue_sum_text found under it. inflate
 * builds the tree unattached, adds it to the parent when asked, and hands it to bind. bind returns
 * a binding only when both children exist, otherwise it throws a NullPointerException naming the
 * missing id.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.crm.R;

public final class CouponProgressRevenueViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout revenueLayout;

  @NonNull
  public final ProgressBar revenueProgressBar;

  @NonNull
  public final TextView revenueSumText;

  private CouponProgressRevenueViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout revenueLayout, @NonNull ProgressBar revenueProgressBar,
      @NonNull TextView revenueSumText) {
    this.rootView = rootView;
    this.revenueLayout = revenueLayout;
    this.revenueProgressBar = revenueProgressBar;
    this.revenueSumText = revenueSumText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponProgressRevenueViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponProgressRevenueViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the new root instead of the parent; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.coupon_progress_revenue_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponProgressRevenueViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // revenueLayout is the root itself, so it needs no lookup; the cast runs before any search,
      // so a root of the wrong type throws ClassCastException even if children are missing.
      ConstraintLayout revenueLayout = (ConstraintLayout) rootView;

      id = R.id.revenue_progress_bar;
      ProgressBar revenueProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (revenueProgressBar == null) {
        break missingId;
      }

      // Reached only when the progress bar exists; with both views absent the message names
      // revenue_progress_bar.
      id = R.id.revenue_sum_text;
      TextView revenueSumText = ViewBindings.findChildViewById(rootView, id);
      if (revenueSumText == null) {
        break missingId;
      }

      return new CouponProgressRevenueViewBinding((ConstraintLayout) rootView, revenueLayout,
          revenueProgressBar, revenueSumText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
