/*
 * Wraps a layout whose root is a ShimmerFrameLayout and exposes that same root as loadingLayout.
 * The structure matches the one-list variant and differs only in the layout resource it inflates.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalrelio.marketplace.R;

public final class CompoundViewRecommendationsTwoListsShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout loadingLayout;

  @NonNull
  public static CompoundViewRecommendationsTwoListsShimmerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompoundViewRecommendationsTwoListsShimmerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created without being attached, and the check below attaches it. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.compound_view_recommendations_two_lists_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  private CompoundViewRecommendationsTwoListsShimmerBinding(
      @NonNull ShimmerFrameLayout rootView, @NonNull ShimmerFrameLayout loadingLayout) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
  }

  @NonNull
  public static CompoundViewRecommendationsTwoListsShimmerBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts, because casting null succeeds, and
    // would produce a holder with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root type throws ClassCastException here, since no child is looked up.
    ShimmerFrameLayout loadingLayout = (ShimmerFrameLayout) rootView;

    return new CompoundViewRecommendationsTwoListsShimmerBinding((ShimmerFrameLayout) rootView, loadingLayout);
  }
}
