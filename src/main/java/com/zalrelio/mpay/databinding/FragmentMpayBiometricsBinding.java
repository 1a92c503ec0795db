/*
 * Binds the fragment_mpay_biometrics layout. inflate creates the view tree without attaching it,
 * optionally adds it to the parent, and hands it to bind, which resolves five required children by
 * ID before building the holder. A missing child ends binding with an exception naming its
 * resource, and the root must be a ConstraintLayout.
 */
package com.zalrelio.mpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.mpay.R;

public final class FragmentMpayBiometricsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonAccept;

  /**
   * Typed as a TextView rather than a button, so callers have only TextView members available.
   */
  @NonNull
  public final TextView buttonUsePin;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private FragmentMpayBiometricsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAccept, @NonNull TextView buttonUsePin,
      @NonNull ImageView icon, @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonAccept = buttonAccept;
    this.buttonUsePin = buttonUsePin;
    this.icon = icon;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMpayBiometricsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMpayBiometricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to addView below; a true attachToParent with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.fragment_mpay_biometrics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMpayBiometricsBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order button_accept, button_use_pin, icon, message, title, and the first
    // null breaks out with id set to that child. So if icon is missing, the exception names icon,
    // and message and title are never looked up.
    missingId: {
      id = R.id.button_accept;
      MaterialButton buttonAccept = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.button_use_pin;
      TextView buttonUsePin = ViewBindings.findChildViewById(rootView, id);
      if (buttonUsePin == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast comes last, after all five lookups succeed, so a root of the wrong type
      // raises ClassCastException instead of the missing-view error.
      return new FragmentMpayBiometricsBinding((ConstraintLayout) rootView, buttonAccept,
          buttonUsePin, icon, message, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
