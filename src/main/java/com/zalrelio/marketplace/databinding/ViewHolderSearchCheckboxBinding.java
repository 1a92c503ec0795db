/*
 * Holds direct references to the views of a search filter row that has a checkbox: the root
 * ConstraintLayout, the checkbox, the filter label and the selected-entries text. inflate builds
 * the layout and passes the root to bind. bind looks up each child by id in a fixed order and
 * either returns the binding or throws for the first view it cannot find.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.marketplace.R;

public final class ViewHolderSearchCheckboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkboxButton;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final TextView selectedEntries;

  private ViewHolderSearchCheckboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkboxButton, @NonNull TextView filterText,
      @NonNull TextView selectedEntries) {
    this.rootView = rootView;
    this.checkboxButton = checkboxButton;
    this.filterText = filterText;
    this.selectedEntries = selectedEntries;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderSearchCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderSearchCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so attaching happens below only when requested; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_holder_search_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderSearchCheckboxBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // The checks run checkbox_button, filter_text, selected_entries in that order. For example, if
    // the last two are both missing, the message names filter_text.
    missingId: {
      id = R.id.checkbox_button;
      CheckBox checkboxButton = ViewBindings.findChildViewById(rootView, id);
      if (checkboxButton == null) {
        break missingId;
      }

      id = R.id.filter_text;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.selected_entries;
      TextView selectedEntries = ViewBindings.findChildViewById(rootView, id);
      if (selectedEntries == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ViewHolderSearchCheckboxBinding((ConstraintLayout) rootView, checkboxButton,
          filterText, selectedEntries);
    }
    // Turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
