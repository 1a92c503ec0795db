/*
 * Binds the brightness_dialog_layout, a ConstraintLayout root with a text view and a "don't show
 * again" Material checkbox. inflate creates the tree, and bind checks both children in order,
 * failing on the first absent one.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.zalrelio.zalrelio.R;

public final class BrightnessDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView brightnessText;

  @NonNull
  public final MaterialCheckBox checkboxDontShowAgain;

  private BrightnessDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView brightnessText, @NonNull MaterialCheckBox checkboxDontShowAgain) {
    this.rootView = rootView;
    this.brightnessText = brightnessText;
    this.checkboxDontShowAgain = checkboxDontShowAgain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrightnessDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrightnessDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned root is the layout's own root. Attaching is done
    // with addView afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.brightness_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrightnessDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If brightnessText is missing, the checkbox is never searched and the exception names
      // brightnessText.
      id = R.id.brightnessText;
      TextView brightnessText = ViewBindings.findChildViewById(rootView, id);
      if (brightnessText == null) {
        break missingId;
      }

      id = R.id.checkbox_dont_show_again;
      MaterialCheckBox checkboxDontShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDontShowAgain == null) {
        break missingId;
      }

      // Both children exist at this point; the root must still be a ConstraintLayout for the cast
      // to succeed.
      return new BrightnessDialogLayoutBinding((ConstraintLayout) rootView, brightnessText,
          checkboxDontShowAgain);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. An id
    // the resources do not know would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
