/*
 * Binds the date_picker_view layout, whose RelativeLayout root contains a text input layout and
 * its edit text. Both inflate overloads end in bind, which builds the binding only when both views
 * are found. bind looks up date_edit_text before date_input_text_layout, so when both are absent
 * the error names date_edit_text.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalrelio.crm.R;

public final class DatePickerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText dateEditText;

  @NonNull
  public final TextInputLayout dateInputTextLayout;

  /**
   * Private; stores the two views bind found and the cast root.
   */
  private DatePickerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText dateEditText, @NonNull TextInputLayout dateInputTextLayout) {
    this.rootView = rootView;
    this.dateEditText = dateEditText;
    this.dateInputTextLayout = dateInputTextLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the unattached root; parent must be non-null when attachToParent is
    // true, because addView is then called on it.
    View root = inflater.inflate(R.layout.date_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a RelativeLayout passes the lookups but fails the cast in the return with
   * ClassCastException.
   */
  @NonNull
  public static DatePickerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.date_edit_text;
      TextInputEditText dateEditText = ViewBindings.findChildViewById(rootView, id);
      if (dateEditText == null) {
        break missingId;
      }

      // Checked second, so it is reported only when date_edit_text was found.
      id = R.id.date_input_text_layout;
      TextInputLayout dateInputTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateInputTextLayout == null) {
        break missingId;
      }

      return new DatePickerViewBinding((RelativeLayout) rootView, dateEditText, dateInputTextLayout);
    }
    // Converts the failing id to its resource name, for example
    // com.zalrelio.crm:id/date_input_text_layout, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
