/*
 * Wraps the filter_simple_chapter layout, whose FrameLayout root is the only view exposed. No
 * children are looked up, so bind only checks for null and casts.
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

public final class FilterSimpleChapterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FilterSimpleChapterBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterSimpleChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterSimpleChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns the FrameLayout root itself; attaching, when
    // requested, is done by hand and needs a parent.
    View root = inflater.inflate(R.layout.filter_simple_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterSimpleChapterBinding bind(@NonNull View rootView) {
    // This is the only validation, as there are no child IDs to resolve. A null yields an
    // exception labelled rootView instead of a missing-ID message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new FilterSimpleChapterBinding((FrameLayout) rootView);
  }
}
