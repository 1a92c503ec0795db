/*
 * Wraps a ConstraintLayout tree built from the compound_view_energy_multi layout and gives typed
 * access to its labels container and data sheet text view. Both inflate overloads end in bind, and
 * bind can also take a root that already exists. Each route returns an immutable holder whose
 * fields point into that one view tree.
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

public final class CompoundViewEnergyMultiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout labelsContainer;

  @NonNull
  public final TextView productDataSheetUrl;

  @NonNull
  public static CompoundViewEnergyMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompoundViewEnergyMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply layout parameters without attaching the view yet.
    // Attaching is done below, so parent must be non-null whenever attachToParent is true, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.compound_view_energy_multi, parent, false);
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

  private CompoundViewEnergyMultiBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout labelsContainer, @NonNull TextView productDataSheetUrl) {
    this.rootView = rootView;
    this.labelsContainer = labelsContainer;
    this.productDataSheetUrl = productDataSheetUrl;
  }

  @NonNull
  public static CompoundViewEnergyMultiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so when a lookup returns null and breaks out of this
    // block, id still holds the ID that was not found. For example, if the labels container exists
    // but the text view is missing, id is R.id.productDataSheetUrl when the block is left.
    missingId: {
      id = R.id.labels_container;
      LinearLayout labelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelsContainer == null) {
        break missingId;
      }

      id = R.id.productDataSheetUrl;
      TextView productDataSheetUrl = ViewBindings.findChildViewById(rootView, id);
      if (productDataSheetUrl == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // both children were found.
      return new CompoundViewEnergyMultiBinding((ConstraintLayout) rootView, labelsContainer,
          productDataSheetUrl);
    }
    // getResourceName turns the numeric ID into its full resource name so the exception message is
    // readable. It throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
