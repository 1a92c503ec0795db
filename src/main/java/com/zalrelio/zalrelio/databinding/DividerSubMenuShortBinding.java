/*
 * View binding for the divider_sub_menu_short layout, holding only its LinearLayout root with no
 * child views to look up.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalrelio.zalrelio.R;

public final class DividerSubMenuShortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public static DividerSubMenuShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerSubMenuShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root instead of the parent, while the parent still
    // supplies layout params. addView then attaches the root only on request, and that requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.divider_sub_menu_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private DividerSubMenuShortBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static DividerSubMenuShortBinding bind(@NonNull View rootView) {
    // An explicit null check that names the argument in its message. Past it, the view only has to
    // cast to LinearLayout, or ClassCastException is thrown.
    if (rootView == null) {
        throw new NullPointerException("rootView");
    }

    return new DividerSubMenuShortBinding((LinearLayout) rootView);
  }
}
