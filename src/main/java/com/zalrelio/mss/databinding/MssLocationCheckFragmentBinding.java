/*
 * Wraps the root of the mss_location_check_fragment layout in a binding that exposes only that
 * root, because no child views are looked up. inflate loads the layout detached, adds it to the
 * parent when asked, and hands it to bind. bind rejects null and casts the root to
 * ConstraintLayout.
 */
package com.zalrelio.mss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalrelio.mss.R;

public final class MssLocationCheckFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MssLocationCheckFragmentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MssLocationCheckFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MssLocationCheckFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView returns the layout's own root. A null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.mss_location_check_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MssLocationCheckFragmentBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the cast and produce a binding whose getRoot returns null,
    // so the check fails early instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MssLocationCheckFragmentBinding((ConstraintLayout) rootView);
  }
}
