/*
 * Wraps the tutorial layout and exposes only its root ConstraintLayout, because no child view is
 * bound.
 */
package com.zalrelio.mpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalrelio.mpay.R;

public final class FragmentMpayTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentMpayTutorialBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMpayTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params without attaching, then adds the root itself only
   * when attachToParent is true. In that case parent must not be null.
   */
  @NonNull
  public static FragmentMpayTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mpay_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMpayTutorialBinding bind(@NonNull View rootView) {
    // With no children to look up, this null test and the cast below are the only checks. The cast
    // fails for a root that is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentMpayTutorialBinding((ConstraintLayout) rootView);
  }
}
