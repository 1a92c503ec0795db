/*
 * Binds the split_screen_teaser_fb layout, whose root is itself a FloatingActionButton with no
 * child views to find. bind only rejects a null root and casts it, so fab and getRoot return the
 * same object.
 */
package com.zalrelio.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalrelio.uicore.R;

public final class SplitScreenTeaserFbBinding implements ViewBinding {
  @NonNull
  private final FloatingActionButton rootView;

  @NonNull
  public final FloatingActionButton fab;

  private SplitScreenTeaserFbBinding(@NonNull FloatingActionButton rootView,
      @NonNull FloatingActionButton fab) {
    this.rootView = rootView;
    this.fab = fab;
  }

  @Override
  @NonNull
  public FloatingActionButton getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitScreenTeaserFbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplitScreenTeaserFbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout params; the view is attached by addView only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.split_screen_teaser_fb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitScreenTeaserFbBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard against a null root; a root
    // that is not a FloatingActionButton fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FloatingActionButton fab = (FloatingActionButton) rootView;

    return new SplitScreenTeaserFbBinding((FloatingActionButton) rootView, fab);
  }
}
