/*
 * Binds the compound_view_pdp_energy_legacy layout, giving typed access to an EnergyView label and
 * two TextViews, productDataSheetUrl and range, under a LinearLayout root. inflate creates the
 * tree and calls bind, which looks up the three children in order and throws NullPointerException
 * naming the first one not found.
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

public final class CompoundViewPdpEnergyLegacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EnergyView energyLabel;

  @NonNull
  public final TextView productDataSheetUrl;

  @NonNull
  public final TextView range;

  private CompoundViewPdpEnergyLegacyBinding(@NonNull LinearLayout rootView,
      @NonNull EnergyView energyLabel, @NonNull TextView productDataSheetUrl,
      @NonNull TextView range) {
    this.rootView = rootView;
    this.energyLabel = energyLabel;
    this.productDataSheetUrl = productDataSheetUrl;
    this.range = range;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompoundViewPdpEnergyLegacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompoundViewPdpEnergyLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps layout params from parent while leaving attachment
    // to the addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.compound_view_pdp_energy_legacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompoundViewPdpEnergyLegacyBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the error path below knows which view was absent; if
    // range alone is missing, the message names range.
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

      id = R.id.range;
      TextView range = ViewBindings.findChildViewById(rootView, id);
      if (range == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top view is a LinearLayout.
      return new CompoundViewPdpEnergyLegacyBinding((LinearLayout) rootView, energyLabel,
          productDataSheetUrl, range);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
