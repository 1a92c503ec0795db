/*
 * Holds direct references to every view of the general search filter row. These are the root
 * ConstraintLayout, a barrier, a checkbox, a radio button, a switch, an arrow icon and two text
 * views. inflate builds the layout and passes the root to bind. bind looks up the seven children
 * by id in a fixed order and builds the binding only when all of them exist. Otherwise it throws
 * for the first one missing, so the layout must contain all of these controls.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.marketplace.R;

public final class ViewHolderSearchFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier from the layout; it is still a required child, so bind fails without it.
   */
  @NonNull
  public final Barrier barrierFilter;

  /**
   * checkboxButton, radioButton, switchButton and rightArrowIcon are all required, so the layout
   * must include each of them.
   */
  @NonNull
  public final CheckBox checkboxButton;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final ImageView rightArrowIcon;

  @NonNull
  public final TextView selectedEntries;

  @NonNull
  public final Switch switchButton;

  private ViewHolderSearchFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierFilter, @NonNull CheckBox checkboxButton,
      @NonNull TextView filterText, @NonNull RadioButton radioButton,
      @NonNull ImageView rightArrowIcon, @NonNull TextView selectedEntries,
      @NonNull Switch switchButton) {
    this.rootView = rootView;
    this.barrierFilter = barrierFilter;
    this.checkboxButton = checkboxButton;
    this.filterText = filterText;
    this.radioButton = radioButton;
    this.rightArrowIcon = rightArrowIcon;
    this.selectedEntries = selectedEntries;
    this.switchButton = switchButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so attaching happens below only when requested; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_holder_search_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderSearchFilterBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // The lookups run barrier_filter, checkbox_button, filter_text, radio_button,
    // right_arrow_icon, selected_entries, switch_button. The first null breaks out with id still
    // holding that view's id. For example, if radio_button and switch_button are both missing, the
    // message names radio_button and switch_button is never looked up.
    missingId: {
      id = R.id.barrier_filter;
      Barrier barrierFilter = ViewBindings.findChildViewById(rootView, id);
      if (barrierFilter == null) {
        break missingId;
      }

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

      id = R.id.radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.right_arrow_icon;
      ImageView rightArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowIcon == null) {
        break missingId;
      }

      id = R.id.selected_entries;
      TextView selectedEntries = ViewBindings.findChildViewById(rootView, id);
      if (selectedEntries == null) {
        break missingId;
      }

      id = R.id.switch_button;
      Switch switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ViewHolderSearchFilterBinding((ConstraintLayout) rootView, barrierFilter,
          checkboxButton, filterText, radioButton, rightArrowIcon, selectedEntries, switchButton);
    }
    // Turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
