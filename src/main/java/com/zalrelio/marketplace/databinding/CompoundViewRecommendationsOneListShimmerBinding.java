/*
 * Wraps a layout whose root is a ShimmerFrameLayout and exposes that same root as loadingLayout.
 * bind only checks for null and casts, with no child lookups.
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

public final class CompoundViewRecommendationsOneListShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout loadingLayout;

  @NonNull
  public static CompoundViewRecommendationsOneListShimmerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompoundViewRecommendationsOneListShimmerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the branch below attaches it only on request
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.compound_view_recommendations_one_list_shimmer, parent, false);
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

  private CompoundViewRecommendationsOneListShimmerBinding(
      @NonNull ShimmerFrameLayout rootView, @NonNull ShimmerFrameLayout loadingLayout) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
  }

  @NonNull
  public static CompoundViewRecommendationsOneListShimmerBinding bind(@NonNull View rootView) {
    // A cast of null would succeed and store null in both fields, so this explicit check is where
    // a null root fails.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // loadingLayout is the root itself, not a child. Any root that is not a ShimmerFrameLayout
    // throws ClassCastException here.
    ShimmerFrameLayout loadingLayout = (ShimmerFrameLayout) rootView;

    return new CompoundViewRecommendationsOneListShimmerBinding((ShimmerFrameLayout) rootView, loadingLayout);
  }
}
