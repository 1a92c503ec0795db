/*
 * Gives typed access to the registration failure screen's root layout and continue button.
 * Inflation and binding follow one path: inflate builds fragment_mpay_register_failure, adds it to
 * the parent if asked, then bind looks up the button and throws if it is absent.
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
 * Holds typed references into fragment_mpay_register_failure; bind fails at once if any required view is absent.
 */
public final class FragmentMpayRegisterFailureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton mpayRegisterFailureButtonContinue;

  private FragmentMpayRegisterFailureBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton mpayRegisterFailureButtonContinue) {
    this.rootView = rootView;
    this.mpayRegisterFailureButtonContinue = mpayRegisterFailureButtonContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMpayRegisterFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMpayRegisterFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added separately, so the value passed to bind is the
    // layout's own root. Inflating with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_mpay_register_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMpayRegisterFailureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mpay_register_failure_button_continue;
      MaterialButton mpayRegisterFailureButtonContinue = ViewBindings.findChildViewById(rootView, id);
      if (mpayRegisterFailureButtonContinue == null) {
        break missingId;
      }

      // With only one required view, reaching this line means the button exists. The root is cast
      // to ConstraintLayout without a check.
      return new FragmentMpayRegisterFailureBinding((ConstraintLayout) rootView, mpayRegisterFailureButtonContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
