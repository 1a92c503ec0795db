/*
 * Gives typed access to the legacy energy layout: an EnergyView label and two text views under a
 * ConstraintLayout root. The inflate overloads create the tree and hand it to bind. bind resolves
 * energy_label, product_data_sheet_url and range in that order and builds the binding only when
 * all three exist; otherwise it throws with the name of the first missing id.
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

/**
 * Binds the views of compound_view_energy_legacy that its screen looks up; construction happens only after every child is
 * found.
 */
public final class CompoundViewEnergyLegacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EnergyView energyLabel;

  @NonNull
  public final TextView productDataSheetUrl;

  @NonNull
  public final TextView range;

  private CompoundViewEnergyLegacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull EnergyView energyLabel,
      @NonNull TextView productDataSheetUrl,
      @NonNull TextView range) {
    this.rootView = rootView;
    this.energyLabel = energyLabel;
    this.productDataSheetUrl = productDataSheetUrl;
    this.range = range;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompoundViewEnergyLegacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompoundViewEnergyLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that a true attachToParent leads to exactly one addView. The
    // parent, when given, still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.compound_view_energy_legacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompoundViewEnergyLegacyBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the error names the missing view.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path. Code after the
    // return inside the block runs only on failure.
    missingId: {
      id = R.id.energy_label;
      // findChildViewById's generic return type is inferred from this variable. A view with this
      // id but a class other than EnergyView throws ClassCastException here instead of breaking
      // out.
      EnergyView energyLabel = ViewBindings.findChildViewById(rootView, id);
      if (energyLabel == null) {
        break missingId;
      }

      id = R.id.product_data_sheet_url;
      TextView productDataSheetUrl = ViewBindings.findChildViewById(rootView, id);
      if (productDataSheetUrl == null) {
        break missingId;
      }

      id = R.id.range;
      TextView range = ViewBindings.findChildViewById(rootView, id);
      if (range == null) {
        break missingId;
      }

      // Cast to ConstraintLayout, so a tree with any other root type fails with ClassCastException
      // after all three lookups have succeeded.
      return new CompoundViewEnergyLegacyBinding((ConstraintLayout) rootView, energyLabel, productDataSheetUrl, range);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing-view case surfaces as NullPointerException, so code that wants to handle it must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
