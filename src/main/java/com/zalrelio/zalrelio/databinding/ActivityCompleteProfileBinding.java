/*
 * Wraps the activity_complete_profile layout, whose root view is also its content frame, in a view
 * binding. inflate hands the inflated root to bind, which needs no child lookups.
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

public final class ActivityCompleteProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  private ActivityCompleteProfileBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompleteProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_complete_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteProfileBinding bind(@NonNull View rootView) {
    // Takes the place of the per-id lookups used by other bindings: with no children to find, a
    // null root is the only failure bind reports by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentFrame and rootView refer to the same object, so code working through either field
    // affects the same FrameLayout. A root that is not a FrameLayout throws ClassCastException.
    FrameLayout contentFrame = (FrameLayout) rootView;

    return new ActivityCompleteProfileBinding((FrameLayout) rootView, contentFrame);
  }
}
