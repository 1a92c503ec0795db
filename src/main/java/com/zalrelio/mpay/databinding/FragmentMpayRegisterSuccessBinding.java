/*
 * Gives typed access to the registration success screen's root layout and its two buttons. bind
 * looks up the primary button first, then the secondary one, and builds the binding only if both
 * exist. Otherwise it throws a NullPointerException carrying the resource name of the first absent
 * id. Both inflate overloads funnel into bind.
 */
package com.zalrelio.mpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.mpay.R;

/**
 * Holds typed references into fragment_mpay_register_success; bind fails at once if any required view is absent.
 */
public final class FragmentMpayRegisterSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton mpayRegisterSuccessButtonPrimary;

  @NonNull
  public final MaterialButton mpayRegisterSuccessButtonSecondary;

  private FragmentMpayRegisterSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton mpayRegisterSuccessButtonPrimary, @NonNull MaterialButton mpayRegisterSuccessButtonSecondary) {
    this.rootView = rootView;
    this.mpayRegisterSuccessButtonPrimary = mpayRegisterSuccessButtonPrimary;
    this.mpayRegisterSuccessButtonSecondary = mpayRegisterSuccessButtonSecondary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMpayRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMpayRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mpay_register_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMpayRegisterSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id the error reports: when both buttons are missing, only
      // mpay_register_success_button_primary is named.
      id = R.id.mpay_register_success_button_primary;
      MaterialButton mpayRegisterSuccessButtonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (mpayRegisterSuccessButtonPrimary == null) {
        break missingId;
      }

      id = R.id.mpay_register_success_button_secondary;
      MaterialButton mpayRegisterSuccessButtonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (mpayRegisterSuccessButtonSecondary == null) {
        break missingId;
      }

      return new FragmentMpayRegisterSuccessBinding((ConstraintLayout) rootView, mpayRegisterSuccessButtonPrimary, mpayRegisterSuccessButtonSecondary);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. This
    // line is reached only through a break, so id has always been assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
