/*
 * Typed binding for the copy-button layout, which exposes only its FrameLayout root because no
 * child is looked up by ID. Both inflate overloads inflate the layout without attaching and pass
 * the root to bind, which checks it for null and casts it.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalrelio.marketplace.R;

public final class LayoutCopyButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutCopyButtonBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCopyButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the root is returned without being added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCopyButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null or the next line throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_copy_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCopyButtonBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check on rootView, so a null argument fails here
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout fails this cast with a ClassCastException.
    return new LayoutCopyButtonBinding((FrameLayout) rootView);
  }
}
