/*
 * Wraps the root of the mss_teaser_image layout and exposes no child views. The inflate overloads
 * create the layout and pass its root to bind, which only checks that root for null and casts it
 * to ConstraintLayout.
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

public final class MssTeaserImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MssTeaserImageBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MssTeaserImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MssTeaserImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is returned; attaching needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.mss_teaser_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MssTeaserImageBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only input bind rejects by itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with ClassCastException.
    return new MssTeaserImageBinding((ConstraintLayout) rootView);
  }
}
