/*
 * Binds the radio group layout, a ConstraintLayout root, to an error text view and a radio group.
 * The inflate overloads feed the inflated root into bind, which looks up the error text first and
 * the radio group second and throws on whichever is absent first.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.crm.R;

public final class RadioGroupViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final RadioGroup radioGroupView;

  private RadioGroupViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorTextView, @NonNull RadioGroup radioGroupView) {
    this.rootView = rootView;
    this.errorTextView = errorTextView;
    this.radioGroupView = radioGroupView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioGroupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the call fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.radio_group_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioGroupViewBinding bind(@NonNull View rootView) {
    int id;
    // With both views missing, the message names error_text_view, since that lookup runs first and
    // breaks before the radio group is tried.
    missingId: {
      id = R.id.error_text_view;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.radio_group_view;
      RadioGroup radioGroupView = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupView == null) {
        break missingId;
      }

      // Reached only if both lookups succeed, so neither field is ever null.
      return new RadioGroupViewBinding((ConstraintLayout) rootView, errorTextView, radioGroupView);
    }
    // Resolves the failed identifier to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
