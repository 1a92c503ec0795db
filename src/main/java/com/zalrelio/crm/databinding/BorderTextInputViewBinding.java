/*
 * Binds the border_text_input_view layout, a RelativeLayout root holding opt_edit_text and
 * opt_input_text_layout. inflate creates the tree without attaching, adds it to the parent when
 * asked, and passes it to bind. bind finds each child below the root in turn and builds the
 * binding only when both exist; otherwise it throws a NullPointerException naming the first id it
 * failed to find.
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

public final class BorderTextInputViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText optEditText;

  @NonNull
  public final TextInputLayout optInputTextLayout;

  private BorderTextInputViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText optEditText, @NonNull TextInputLayout optInputTextLayout) {
    this.rootView = rootView;
    this.optEditText = optEditText;
    this.optInputTextLayout = optInputTextLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BorderTextInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BorderTextInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.border_text_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BorderTextInputViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The edit text is checked first, so if both views are missing the message names
      // opt_edit_text.
      id = R.id.opt_edit_text;
      TextInputEditText optEditText = ViewBindings.findChildViewById(rootView, id);
      if (optEditText == null) {
        break missingId;
      }

      id = R.id.opt_input_text_layout;
      TextInputLayout optInputTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (optInputTextLayout == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root must be a RelativeLayout or this cast
      // throws ClassCastException.
      return new BorderTextInputViewBinding((RelativeLayout) rootView, optEditText,
          optInputTextLayout);
    }
    // getResourceName turns the numeric id into its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
