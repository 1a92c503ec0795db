/*
 * Gives typed access to the views of the fragment_main layout, whose root is a FrameLayout.
 * Callers either inflate the layout or wrap an already inflated view with bind, and both routes
 * end in the private constructor.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalrelio.zalrelio.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootFragmentFrame;

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent still supplies layout params, then adds the view
    // only when asked; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private FragmentMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootFragmentFrame
      ) {
    this.rootView = rootView;
    this.rootFragmentFrame = rootFragmentFrame;
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root is itself the frame, so one view fills both fields; a root that is not a
    // FrameLayout throws ClassCastException.
    FrameLayout rootFragmentFrame = (FrameLayout) rootView;

    return new FragmentMainBinding((FrameLayout) rootView, rootFragmentFrame);
  }
}
