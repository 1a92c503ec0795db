/*
 * Holds typed references to the seven views of the energy badge layout under a ConstraintLayout
 * root: a nested ConstraintLayout, two LinearLayout groups and four text views. Callers either use
 * one of the three inflate overloads, which all end in bind, or hand an already inflated tree to
 * bind directly. bind resolves each child in declaration order and stops at the first one it
 * cannot find. After that, the fields are fixed for the binding's lifetime.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrelio.marketplace.R;

/**
 * Binds the views of compound_view_energy_badge that its screen looks up; construction happens only after every child is
 * found.
 */
public final class CompoundViewEnergyBadgeBinding implements ViewBinding {
  /**
   * Returned by getRoot. Every public field below is found by searching beneath this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout energyBadgeLayout;

  @NonNull
  public final LinearLayout energyEfficiencyLayout;

  @NonNull
  public final LinearLayout energyNewRangeLayout;

  @NonNull
  public final TextView energySymbol;

  @NonNull
  public final TextView viewEnergyClass;

  @NonNull
  public final TextView viewMaxRange;

  @NonNull
  public final TextView viewMinRange;

  /**
   * Private, so instances come only from bind, and only after each argument has passed its null
   * check.
   */
  private CompoundViewEnergyBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout energyBadgeLayout,
      @NonNull LinearLayout energyEfficiencyLayout,
      @NonNull LinearLayout energyNewRangeLayout,
      @NonNull TextView energySymbol,
      @NonNull TextView viewEnergyClass,
      @NonNull TextView viewMaxRange,
      @NonNull TextView viewMinRange) {
    this.rootView = rootView;
    this.energyBadgeLayout = energyBadgeLayout;
    this.energyEfficiencyLayout = energyEfficiencyLayout;
    this.energyNewRangeLayout = energyNewRangeLayout;
    this.energySymbol = energySymbol;
    this.viewEnergyClass = viewEnergyClass;
    this.viewMaxRange = viewMaxRange;
    this.viewMinRange = viewMinRange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompoundViewEnergyBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout parameters for the
    // root. The view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompoundViewEnergyBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose. When attachToParent is true, the single addView below does
    // the attaching, so the view is never added twice.
    View root = inflater.inflate(R.layout.compound_view_energy_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates into parent and attaches it there.
   */
  @NonNull
  public static CompoundViewEnergyBadgeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  @NonNull
  public static CompoundViewEnergyBadgeBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the error names the missing view.
    int id;
    // The seven lookups run in field order, and the first null one breaks out with id still
    // pointing at it. For example, a layout missing both view_max_range and view_min_range reports
    // only view_max_range.
    missingId: {
      id = R.id.energy_badge_layout;
      ConstraintLayout energyBadgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (energyBadgeLayout == null) {
        break missingId;
      }

      id = R.id.energy_efficiency_layout;
      LinearLayout energyEfficiencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (energyEfficiencyLayout == null) {
        break missingId;
      }

      id = R.id.energy_new_range_layout;
      LinearLayout energyNewRangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (energyNewRangeLayout == null) {
        break missingId;
      }

      id = R.id.energy_symbol;
      TextView energySymbol = ViewBindings.findChildViewById(rootView, id);
      if (energySymbol == null) {
        break missingId;
      }

      id = R.id.view_energy_class;
      TextView viewEnergyClass = ViewBindings.findChildViewById(rootView, id);
      if (viewEnergyClass == null) {
        break missingId;
      }

      id = R.id.view_max_range;
      TextView viewMaxRange = ViewBindings.findChildViewById(rootView, id);
      if (viewMaxRange == null) {
        break missingId;
      }

      id = R.id.view_min_range;
      TextView viewMinRange = ViewBindings.findChildViewById(rootView, id);
      if (viewMinRange == null) {
        break missingId;
      }

      // The cast assumes the root of the tree is a ConstraintLayout. Any other root type fails
      // here with ClassCastException rather than with the missing-view exception.
      return new CompoundViewEnergyBadgeBinding((ConstraintLayout) rootView, energyBadgeLayout, energyEfficiencyLayout, energyNewRangeLayout, energySymbol, viewEnergyClass, viewMaxRange, viewMinRange);
    }
    // getResourceName turns the int id into its package:type/entry name. If the id has no resource
    // name, it throws Resources.NotFoundException instead of the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
