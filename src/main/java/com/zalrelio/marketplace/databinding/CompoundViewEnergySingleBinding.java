/*
 * Wraps a ConstraintLayout tree built from the compound_view_energy_single layout and gives typed
 * access to its EnergyView and data sheet text view. The single-argument inflate delegates to the
 * three-argument form, which delegates to bind. A missing child makes bind throw instead of
 * returning a holder with empty fields.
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

import com.zalrelio.marketplace.R;
import com.zalrelio.marketplace.ui.energy.EnergyView;

public final class CompoundViewEnergySingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EnergyView energyLabel;

  @NonNull
  public final TextView productDataSheetUrl;

  @NonNull
  public static CompoundViewEnergySingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompoundViewEnergySingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached and added afterwards only on request. This means a null parent
    // is accepted only when attachToParent is false.
    View root = inflater.inflate(R.layout.compound_view_energy_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private CompoundViewEnergySingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull EnergyView energyLabel, @NonNull TextView productDataSheetUrl) {
    this.rootView = rootView;
    this.energyLabel = energyLabel;
    this.productDataSheetUrl = productDataSheetUrl;
  }

  @NonNull
  public static CompoundViewEnergySingleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The two lookups run in a fixed order. If both views are absent, id still holds
    // R.id.energy_label, because the first null breaks out before the second ID is ever assigned.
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

      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new CompoundViewEnergySingleBinding((ConstraintLayout) rootView, energyLabel,
          productDataSheetUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
