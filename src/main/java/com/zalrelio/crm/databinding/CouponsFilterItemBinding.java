/*
 * Binds the coupons_filter_item layout, which consists of a single TextView. That view serves both
 * as the root and as the filter field, so bind needs no child lookups. It can only fail on a null
 * argument or a root of another type.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalrelio.crm.R;

public final class CouponsFilterItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView filter;

  private CouponsFilterItemBinding(@NonNull TextView rootView, @NonNull TextView filter) {
    this.rootView = rootView;
    this.filter = filter;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponsFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponsFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coupons_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponsFilterItemBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id case; a null root is reported with the
    // parameter name instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView filter = (TextView) rootView;

    return new CouponsFilterItemBinding((TextView) rootView, filter);
  }
}
