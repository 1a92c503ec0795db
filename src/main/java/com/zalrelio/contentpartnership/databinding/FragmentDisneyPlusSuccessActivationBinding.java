/*
 * Binds the success-activation fragment layout, a ConstraintLayout root with one ComposeView child
 * hosting Compose UI. inflate builds the tree and forwards it to bind. bind looks the child up by
 * ID beneath the root and builds the binding, or throws a NullPointerException naming that ID when
 * it is missing.
 */
package com.zalrelio.contentpartnership.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.contentpartnership.R;

public final class FragmentDisneyPlusSuccessActivationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView disneySuccessActivationScreen;

  @NonNull
  public static FragmentDisneyPlusSuccessActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisneyPlusSuccessActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that attachment depends only on attachToParent. A true
    // flag with a null parent makes addView fail.
    View root = inflater.inflate(R.layout.fragment_disney_plus_success_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private FragmentDisneyPlusSuccessActivationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView disneySuccessActivationScreen) {
    this.rootView = rootView;
    this.disneySuccessActivationScreen = disneySuccessActivationScreen;
  }

  @NonNull
  public static FragmentDisneyPlusSuccessActivationBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block lets a failed lookup jump straight to the shared error path. This keeps the
    // last tried ID in id for the message.
    missingId: {
      id = R.id.disney_success_activation_screen;
      ComposeView disneySuccessActivationScreen = ViewBindings.findChildViewById(rootView, id);
      if (disneySuccessActivationScreen == null) {
        break missingId;
      }

      // This cast assumes the layout root is a ConstraintLayout; otherwise a ClassCastException is
      // thrown instead of the missing-view error.
      return new FragmentDisneyPlusSuccessActivationBinding((ConstraintLayout) rootView,
          disneySuccessActivationScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
