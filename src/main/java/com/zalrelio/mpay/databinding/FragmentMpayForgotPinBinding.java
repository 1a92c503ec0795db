/*
 * Binds the fragment_mpay_forgot_pin layout, which has two buttons and three text views. inflate
 * creates the tree without attaching it, optionally adds it to the parent, and hands it to bind,
 * which resolves every child by ID and throws an exception naming the first one that is absent.
 * The root view must be a ConstraintLayout.
 */
package com.zalrelio.mpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.mpay.R;

public final class FragmentMpayForgotPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both buttons are MaterialButton instances, while the two messages and the title are plain
   * TextViews.
   */
  @NonNull
  public final MaterialButton mpayForgotPinCloseButton;

  @NonNull
  public final TextView mpayForgotPinMessageBottom;

  @NonNull
  public final TextView mpayForgotPinMessageTop;

  @NonNull
  public final MaterialButton mpayForgotPinSetNewPinButton;

  @NonNull
  public final TextView mpayForgotPinTitle;

  private FragmentMpayForgotPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton mpayForgotPinCloseButton,
      @NonNull TextView mpayForgotPinMessageBottom, @NonNull TextView mpayForgotPinMessageTop,
      @NonNull MaterialButton mpayForgotPinSetNewPinButton, @NonNull TextView mpayForgotPinTitle) {
    this.rootView = rootView;
    this.mpayForgotPinCloseButton = mpayForgotPinCloseButton;
    this.mpayForgotPinMessageBottom = mpayForgotPinMessageBottom;
    this.mpayForgotPinMessageTop = mpayForgotPinMessageTop;
    this.mpayForgotPinSetNewPinButton = mpayForgotPinSetNewPinButton;
    this.mpayForgotPinTitle = mpayForgotPinTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMpayForgotPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMpayForgotPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; if attachToParent is true the view is added by
    // addView, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_mpay_forgot_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMpayForgotPinBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break carries the failing ID out of the block. For example,
    // with the close button and both messages present but the set-new-pin button missing, id holds
    // mpay_forgot_pin_set_new_pin_button and the title is never searched.
    missingId: {
      id = R.id.mpay_forgot_pin_close_button;
      MaterialButton mpayForgotPinCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (mpayForgotPinCloseButton == null) {
        break missingId;
      }

      id = R.id.mpay_forgot_pin_message_bottom;
      TextView mpayForgotPinMessageBottom = ViewBindings.findChildViewById(rootView, id);
      if (mpayForgotPinMessageBottom == null) {
        break missingId;
      }

      id = R.id.mpay_forgot_pin_message_top;
      TextView mpayForgotPinMessageTop = ViewBindings.findChildViewById(rootView, id);
      if (mpayForgotPinMessageTop == null) {
        break missingId;
      }

      id = R.id.mpay_forgot_pin_set_new_pin_button;
      MaterialButton mpayForgotPinSetNewPinButton = ViewBindings.findChildViewById(rootView, id);
      if (mpayForgotPinSetNewPinButton == null) {
        break missingId;
      }

      id = R.id.mpay_forgot_pin_title;
      TextView mpayForgotPinTitle = ViewBindings.findChildViewById(rootView, id);
      if (mpayForgotPinTitle == null) {
        break missingId;
      }

      // Reached only when all five children exist; the cast here throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentMpayForgotPinBinding((ConstraintLayout) rootView,
          mpayForgotPinCloseButton, mpayForgotPinMessageBottom, mpayForgotPinMessageTop,
          mpayForgotPinSetNewPinButton, mpayForgotPinTitle);
    }
    // Builds the message from the resource name of the missing ID, in the platform's
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
