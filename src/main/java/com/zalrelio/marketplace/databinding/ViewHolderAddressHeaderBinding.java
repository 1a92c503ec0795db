/*
 * Wraps a view_holder_address_header layout that exposes no child views, only its ConstraintLayout
 * root. inflate creates the tree and passes it to bind, which does no lookups and so never throws
 * the missing-view error.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrelio.marketplace.R;

/**
 * Binds the views of view_holder_address_header that its screen looks up; construction happens only after every child is
 * found.
 */
public final class ViewHolderAddressHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewHolderAddressHeaderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderAddressHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderAddressHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_address_header, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderAddressHeaderBinding bind(@NonNull View rootView) {
    {
      // The only check is the cast: any root that is a ConstraintLayout is accepted, and any other
      // view throws ClassCastException.
      return new ViewHolderAddressHeaderBinding((ConstraintLayout) rootView);
    }
  }
}
