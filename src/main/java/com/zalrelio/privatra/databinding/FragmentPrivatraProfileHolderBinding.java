/*
 * Binds the profile holder layout, whose root is itself the only bound view. inflate builds the
 * tree and bind casts that root to ConstraintLayout, storing it both as rootView and as
 * privatraProfileFragmentContainer. No child lookup happens, so this bind never reports a missing
 * id.
 */
package com.zalrelio.privatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalrelio.privatra.R;

public final class FragmentPrivatraProfileHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout privatraProfileFragmentContainer;

  private FragmentPrivatraProfileHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout privatraProfileFragmentContainer) {
    this.rootView = rootView;
    this.privatraProfileFragmentContainer = privatraProfileFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivatraProfileHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivatraProfileHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached afterwards only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_privatra_profile_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivatraProfileHolderBinding bind(@NonNull View rootView) {
    // An explicit null check stands in for child lookups; a null root fails with a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields refer to one object; a root that is not a ConstraintLayout throws
    // ClassCastException.
    ConstraintLayout privatraProfileFragmentContainer = (ConstraintLayout) rootView;

    return new FragmentPrivatraProfileHolderBinding((ConstraintLayout) rootView,
        privatraProfileFragmentContainer);
  }
}
