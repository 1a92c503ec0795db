/*
 * Binds the fragment_daily_surprises layout, whose root view is itself a ComposeView. inflate
 * builds the layout and passes its root to bind, which casts it and stores the same object twice,
 * as the root and as dailySurprisesScreen, so both fields refer to one view.
 */
package com.zalrelio.crmgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.zalrelio.crmgames.R;

public final class FragmentDailySurprisesBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView dailySurprisesScreen;

  private FragmentDailySurprisesBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView dailySurprisesScreen) {
    this.rootView = rootView;
    this.dailySurprisesScreen = dailySurprisesScreen;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailySurprisesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailySurprisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not the parent; attaching is
    // done by hand below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_daily_surprises, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailySurprisesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a ComposeView; no child lookup is
    // needed.
    ComposeView dailySurprisesScreen = (ComposeView) rootView;

    return new FragmentDailySurprisesBinding((ComposeView) rootView, dailySurprisesScreen);
  }
}
