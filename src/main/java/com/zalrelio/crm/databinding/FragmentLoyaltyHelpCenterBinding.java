/*
 * Wraps the help-center layout, whose root is a single ComposeView, so callers can inflate it and
 * reach that view through typed fields. Both inflate overloads end in bind, which casts the root
 * and stores it twice, as rootView and helpIconScreen.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.zalrelio.crm.R;

public final class FragmentLoyaltyHelpCenterBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView helpIconScreen;

  private FragmentLoyaltyHelpCenterBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView helpIconScreen) {
    this.rootView = rootView;
    this.helpIconScreen = helpIconScreen;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent while leaving attachment to the addView below. Calling with attachToParent true and a
    // null parent fails at that addView.
    View root = inflater.inflate(R.layout.fragment_loyalty_help_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyHelpCenterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ComposeView helpIconScreen = (ComposeView) rootView;

    return new FragmentLoyaltyHelpCenterBinding((ComposeView) rootView, helpIconScreen);
  }
}
