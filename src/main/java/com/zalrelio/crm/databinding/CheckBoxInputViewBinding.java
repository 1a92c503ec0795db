/*
 * Binds the check_box_input_view layout: a LinearLayout root with checkbox_view and
 * checked_text_view inside. inflate creates the tree unattached, adds it to the parent only when
 * attachToParent is true, and hands it to bind. bind looks up both children under the root and
 * returns a binding only when each is found, else throws a NullPointerException naming the missing
 * id.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.crm.R;

public final class CheckBoxInputViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxView;

  @NonNull
  public final TextView checkedTextView;

  private CheckBoxInputViewBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkboxView,
      @NonNull TextView checkedTextView) {
    this.rootView = rootView;
    this.checkboxView = checkboxView;
    this.checkedTextView = checkedTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckBoxInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckBoxInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; with attachToParent true it must be
    // non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.check_box_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckBoxInputViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox_view;
      CheckBox checkboxView = ViewBindings.findChildViewById(rootView, id);
      if (checkboxView == null) {
        break missingId;
      }

      // Reached only when checkbox_view was found; id is updated first so a failure here reports
      // checked_text_view.
      id = R.id.checked_text_view;
      TextView checkedTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkedTextView == null) {
        break missingId;
      }

      return new CheckBoxInputViewBinding((LinearLayout) rootView, checkboxView, checkedTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
