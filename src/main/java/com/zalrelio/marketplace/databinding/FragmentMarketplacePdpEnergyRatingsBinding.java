/*
 * Binds the zoomable energy ratings ImageView and the toolbar of the energy ratings layout under a
 * ConstraintLayout root. inflate builds the layout and calls bind, which finds
 * iv_zoomable_energy_ratings and then top_app_bar. It constructs the binding only when both exist;
 * otherwise it throws a NullPointerException naming the missing id.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.zalrelio.marketplace.R;

/**
 * Binds the views of fragment_marketplace_pdp_energy_ratings that its screen looks up; construction happens only after every child is
 * found.
 */
public final class FragmentMarketplacePdpEnergyRatingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivZoomableEnergyRatings;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Private, reached only from bind once both lookups returned views.
   */
  private FragmentMarketplacePdpEnergyRatingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivZoomableEnergyRatings,
      @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.ivZoomableEnergyRatings = ivZoomableEnergyRatings;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketplacePdpEnergyRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketplacePdpEnergyRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the addView below does it when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_marketplace_pdp_energy_ratings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, and the view under iv_zoomable_energy_ratings must be an
   * ImageView, or the casts throw ClassCastException.
   */
  @NonNull
  public static FragmentMarketplacePdpEnergyRatingsBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the error names the missing view.
    int id;
    // The first null result breaks to the throw; with the image present and the toolbar absent,
    // the message names top_app_bar.
    missingId: {
      id = R.id.iv_zoomable_energy_ratings;
      ImageView ivZoomableEnergyRatings = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomableEnergyRatings == null) {
        break missingId;
      }

      id = R.id.top_app_bar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      return new FragmentMarketplacePdpEnergyRatingsBinding((ConstraintLayout) rootView, ivZoomableEnergyRatings, topAppBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
