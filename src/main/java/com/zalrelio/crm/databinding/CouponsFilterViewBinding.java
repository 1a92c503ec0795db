/*
 * Binds the coupons_filter_view layout, whose root is a RecyclerView, and exposes it both as
 * getRoot() and as the filters field. inflate builds the view and passes it to bind, which only
 * checks for null and casts, so no child view is searched for.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalrelio.crm.R;

public final class CouponsFilterViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView filters;

  private CouponsFilterViewBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView filters) {
    this.rootView = rootView;
    this.filters = filters;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponsFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponsFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coupons_filter_view, parent, false);
    // The root is added after a detached inflate, so parent must be non-null when attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponsFilterViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a RecyclerView.
    RecyclerView filters = (RecyclerView) rootView;

    return new CouponsFilterViewBinding((RecyclerView) rootView, filters);
  }
}
