/*
 * Gives typed access to the quantity picker layout: a LinearLayout root with a change container,
 * minus and plus icons, and a text field. inflate builds the view tree, then bind looks up the
 * four children by id in a fixed order. If a child is missing, bind throws a NullPointerException
 * that names that id.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zalrelio.R;

public final class QuantityPickerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout quantityPickerChange;

  @NonNull
  public final ImageView quantityPickerMinus;

  @NonNull
  public final ImageView quantityPickerPlus;

  @NonNull
  public final EditText quantityText;

  private QuantityPickerViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout quantityPickerChange, @NonNull ImageView quantityPickerMinus,
      @NonNull ImageView quantityPickerPlus, @NonNull EditText quantityText) {
    this.rootView = rootView;
    this.quantityPickerChange = quantityPickerChange;
    this.quantityPickerMinus = quantityPickerMinus;
    this.quantityPickerPlus = quantityPickerPlus;
    this.quantityText = quantityText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the LinearLayout that bind cast from the view it was given.
    return rootView;
  }

  @NonNull
  public static QuantityPickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given a parent's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuantityPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, not the parent. When asked, the
    // root is added below. If attachToParent is true while parent is null, addView throws.
    View root = inflater.inflate(R.layout.quantity_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuantityPickerViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before the lookup, so after a break id holds the first view that was
    // not found. For example, if quantity_picker_minus is absent, the error message names that id.
    missingId: {
      id = R.id.quantity_picker_change;
      RelativeLayout quantityPickerChange = ViewBindings.findChildViewById(rootView, id);
      if (quantityPickerChange == null) {
        break missingId;
      }

      id = R.id.quantity_picker_minus;
      ImageView quantityPickerMinus = ViewBindings.findChildViewById(rootView, id);
      if (quantityPickerMinus == null) {
        break missingId;
      }

      id = R.id.quantity_picker_plus;
      ImageView quantityPickerPlus = ViewBindings.findChildViewById(rootView, id);
      if (quantityPickerPlus == null) {
        break missingId;
      }

      id = R.id.quantity_text;
      EditText quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      // All four children were found. The cast requires the given root to be a LinearLayout, or it
      // throws ClassCastException.
      return new QuantityPickerViewBinding((LinearLayout) rootView, quantityPickerChange,
          quantityPickerMinus, quantityPickerPlus, quantityText);
    }
    // getResourceName returns the package:type/entry form of the missing id, and throws if the id
    // is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
