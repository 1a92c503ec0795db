/*
 * Binds the packaging details TextView and the toolbar of the packaging info layout under a
 * ConstraintLayout root. inflate creates the layout and calls bind, which finds packaging_details
 * and then top_app_bar and builds the binding only when both exist. A missing view raises a
 * NullPointerException naming the first id that failed.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.zalrelio.marketplace.R;

/**
 * Binds the views of fragment_marketplace_packaging_info that its screen looks up; construction happens only after every child is
 * found.
 */
public final class FragmentMarketplacePackagingInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView packagingDetails;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Private; bind calls it only after both lookups succeeded, so neither field is null.
   */
  private FragmentMarketplacePackagingInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView packagingDetails,
      @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.packagingDetails = packagingDetails;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketplacePackagingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketplacePackagingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent true triggers addView on parent, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.fragment_marketplace_packaging_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of this layout, or the cast on the return throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentMarketplacePackagingInfoBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the error names the missing view.
    int id;
    // Lookups run in order; if packaging_details is present but top_app_bar is not, id is
    // R.id.top_app_bar when the break runs and the message names top_app_bar.
    missingId: {
      id = R.id.packaging_details;
      TextView packagingDetails = ViewBindings.findChildViewById(rootView, id);
      if (packagingDetails == null) {
        break missingId;
      }

      id = R.id.top_app_bar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      return new FragmentMarketplacePackagingInfoBinding((ConstraintLayout) rootView, packagingDetails, topAppBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
