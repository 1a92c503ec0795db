/*
 * Gives typed access to the intro screen's root layout and its accept button. Both inflate
 * overloads build the view tree and pass it to bind. bind looks the button up among the root's
 * children and throws if it is missing, so a returned binding always holds both references.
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
 * Holds typed references into fragment_mpay_intro; bind fails at once if any required view is absent.
 */
public final class FragmentMpayIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton mpayIntroButtonAccept;

  private FragmentMpayIntroBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton mpayIntroButtonAccept) {
    this.rootView = rootView;
    this.mpayIntroButtonAccept = mpayIntroButtonAccept;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMpayIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMpayIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to work out the root's layout parameters. Attaching
    // happens separately through addView below, so a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_mpay_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMpayIntroBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path, while id still holds
    // the id that was not found.
    missingId: {
      id = R.id.mpay_intro_button_accept;
      MaterialButton mpayIntroButtonAccept = ViewBindings.findChildViewById(rootView, id);
      if (mpayIntroButtonAccept == null) {
        break missingId;
      }

      return new FragmentMpayIntroBinding((ConstraintLayout) rootView, mpayIntroButtonAccept);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
