/*
 * Gives typed access to the PIN entry screen: the forgot-PIN button, the PIN input field, the
 * error and tip texts, and a nested binding for the input indicator layout. bind looks these up in
 * declaration order. It returns a binding once all are found and otherwise throws with the name of
 * the first missing id. The indicator is found as a plain View and handed to
 * MpayPinInputIndicatorBinding.bind, so that call checks its inner views, not this one.
 */
package com.zalrelio.mpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.mpay.R;

/**
 * Holds typed references into fragment_mpay_pin; bind fails at once if any required view is absent.
 */
public final class FragmentMpayPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton mpayForgotPinButton;

  @NonNull
  public final MpayPinInputIndicatorBinding mpayInputIndication;

  @NonNull
  public final TextView mpayPinErrorMessage;

  @NonNull
  public final EditText mpayPinInput;

  @NonNull
  public final TextView mpayTipMessage;

  private FragmentMpayPinBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton mpayForgotPinButton, @NonNull MpayPinInputIndicatorBinding mpayInputIndication, @NonNull TextView mpayPinErrorMessage, @NonNull EditText mpayPinInput, @NonNull TextView mpayTipMessage) {
    this.rootView = rootView;
    this.mpayForgotPinButton = mpayForgotPinButton;
    this.mpayInputIndication = mpayInputIndication;
    this.mpayPinErrorMessage = mpayPinErrorMessage;
    this.mpayPinInput = mpayPinInput;
    this.mpayTipMessage = mpayTipMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMpayPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMpayPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; with attachToParent true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_mpay_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMpayPinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mpay_forgot_pin_button;
      MaterialButton mpayForgotPinButton = ViewBindings.findChildViewById(rootView, id);
      if (mpayForgotPinButton == null) {
        break missingId;
      }

      id = R.id.mpay_input_indication;
      // The indicator is looked up as a plain View, because the included layout is wrapped by its
      // own binding class rather than by a single widget type.
      View mpayInputIndicationView = ViewBindings.findChildViewById(rootView, id);
      if (mpayInputIndicationView == null) {
        break missingId;
      }
      // This runs only after the indicator view was found. Any exception thrown inside the nested
      // bind leaves this method directly and bypasses the missing-id message below.
      MpayPinInputIndicatorBinding mpayInputIndication = MpayPinInputIndicatorBinding.bind(mpayInputIndicationView);

      id = R.id.mpay_pin_error_message;
      TextView mpayPinErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (mpayPinErrorMessage == null) {
        break missingId;
      }

      id = R.id.mpay_pin_input;
      EditText mpayPinInput = ViewBindings.findChildViewById(rootView, id);
      if (mpayPinInput == null) {
        break missingId;
      }

      id = R.id.mpay_tip_message;
      TextView mpayTipMessage = ViewBindings.findChildViewById(rootView, id);
      if (mpayTipMessage == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. Swapping the two TextView
      // arguments would still compile but would put the error and tip texts in the wrong fields.
      return new FragmentMpayPinBinding((ConstraintLayout) rootView, mpayForgotPinButton, mpayInputIndication, mpayPinErrorMessage, mpayPinInput, mpayTipMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
