/*
 * Binds the compound_view_pdp_energy_single layout, exposing an EnergyView label and a
 * productDataSheetUrl TextView under a LinearLayout root. It matches the legacy energy binding but
 * has no range view. inflate builds the tree, and bind looks up both children and throws
 * NullPointerException naming the first one missing.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.marketplace.R;
import com.zalrelio.marketplace.ui.energy.EnergyView;

public final class CompoundViewPdpEnergySingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EnergyView energyLabel;

  @NonNull
  public final TextView productDataSheetUrl;

  private CompoundViewPdpEnergySingleBinding(@NonNull LinearLayout rootView,
      @NonNull EnergyView energyLabel, @NonNull TextView productDataSheetUrl) {
    this.rootView = rootView;
    this.energyLabel = energyLabel;
    this.productDataSheetUrl = productDataSheetUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompoundViewPdpEnergySingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompoundViewPdpEnergySingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. Attachment happens below when attachToParent is
    // true, and a null parent then throws.
    View root = inflater.inflate(R.layout.compound_view_pdp_energy_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompoundViewPdpEnergySingleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go energy_label then productDataSheetUrl; if both are missing, only energy_label is
    // reported, because the block is left at the first failure.
    missingId: {
      id = R.id.energy_label;
      EnergyView energyLabel = ViewBindings.findChildViewById(rootView, id);
      if (energyLabel == null) {
        break missingId;
      }

      id = R.id.productDataSheetUrl;
      TextView productDataSheetUrl = ViewBindings.findChildViewById(rootView, id);
      if (productDataSheetUrl == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new CompoundViewPdpEnergySingleBinding((LinearLayout) rootView, energyLabel,
          productDataSheetUrl);
    }
    // Reached only through a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
