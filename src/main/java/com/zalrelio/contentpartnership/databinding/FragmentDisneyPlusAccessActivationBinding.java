/*
 * Binds the access-activation fragment layout, a ConstraintLayout root holding one ComposeView
 * that hosts Compose UI. inflate creates the view tree and hands it to bind. bind checks that the
 * single required child exists and wraps it, or throws naming the missing ID.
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

public final class FragmentDisneyPlusAccessActivationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView disneyAccessActivationScreen;

  @NonNull
  public static FragmentDisneyPlusAccessActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisneyPlusAccessActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps attachment under the
    // attachToParent flag. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_disney_plus_access_activation, parent, false);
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

  private FragmentDisneyPlusAccessActivationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView disneyAccessActivationScreen) {
    this.rootView = rootView;
    this.disneyAccessActivationScreen = disneyAccessActivationScreen;
  }

  @NonNull
  public static FragmentDisneyPlusAccessActivationBinding bind(@NonNull View rootView) {
    int id;
    // With only one required child, the labeled block has a single exit. A null lookup skips the
    // constructor and reaches the exception below.
    missingId: {
      id = R.id.disney_access_activation_screen;
      ComposeView disneyAccessActivationScreen = ViewBindings.findChildViewById(rootView, id);
      if (disneyAccessActivationScreen == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentDisneyPlusAccessActivationBinding((ConstraintLayout) rootView,
          disneyAccessActivationScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
