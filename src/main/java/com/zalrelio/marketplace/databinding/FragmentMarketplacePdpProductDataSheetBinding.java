/*
 * Binds the zoomable data sheet ImageView and a toolbar under a ConstraintLayout root. Unlike the
 * other screens here, this layout's toolbar is found under pdp_product_data_toolbar rather than
 * top_app_bar. inflate passes the new root to bind, which finds the image first and then the
 * toolbar. It builds the binding only when both are present, and otherwise throws a
 * NullPointerException naming the first missing id.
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
 * Binds the views of fragment_marketplace_pdp_product_data_sheet that its screen looks up; construction happens only after every child is
 * found.
 */
public final class FragmentMarketplacePdpProductDataSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivZoomableProductDataSheet;

  /**
   * Bound to R.id.pdp_product_data_toolbar, so a layout that uses top_app_bar instead fails bind.
   */
  @NonNull
  public final MaterialToolbar pdpProductDataToolbar;

  /**
   * Private; only bind calls it, after both lookups succeeded.
   */
  private FragmentMarketplacePdpProductDataSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivZoomableProductDataSheet,
      @NonNull MaterialToolbar pdpProductDataToolbar) {
    this.rootView = rootView;
    this.ivZoomableProductDataSheet = ivZoomableProductDataSheet;
    this.pdpProductDataToolbar = pdpProductDataToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketplacePdpProductDataSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketplacePdpProductDataSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attachToParent true leads to addView on parent, which must
    // then be non-null.
    View root = inflater.inflate(R.layout.fragment_marketplace_pdp_product_data_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast at the return throws ClassCastException.
   */
  @NonNull
  public static FragmentMarketplacePdpProductDataSheetBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the error names the missing view.
    int id;
    // Lookup order fixes which id is reported: with both views missing, the message names
    // iv_zoomable_product_data_sheet, since the break happens there.
    missingId: {
      id = R.id.iv_zoomable_product_data_sheet;
      ImageView ivZoomableProductDataSheet = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomableProductDataSheet == null) {
        break missingId;
      }

      id = R.id.pdp_product_data_toolbar;
      MaterialToolbar pdpProductDataToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pdpProductDataToolbar == null) {
        break missingId;
      }

      return new FragmentMarketplacePdpProductDataSheetBinding((ConstraintLayout) rootView, ivZoomableProductDataSheet, pdpProductDataToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
