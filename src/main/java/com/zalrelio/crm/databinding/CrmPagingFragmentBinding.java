/*
 * Binds the crm_paging_fragment layout, whose root is itself a ViewPager2, so no child views are
 * looked up. The root is cast once and stored both as rootView and as the public viewpager field,
 * so getRoot and viewpager give the same object.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalrelio.crm.R;

public final class CrmPagingFragmentBinding implements ViewBinding {
  @NonNull
  private final ViewPager2 rootView;

  @NonNull
  public final ViewPager2 viewpager;

  private CrmPagingFragmentBinding(@NonNull ViewPager2 rootView, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return rootView;
  }

  @NonNull
  public static CrmPagingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrmPagingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root unattached; parent must be non-null when attachToParent is
    // true, since addView is then called on it.
    View root = inflater.inflate(R.layout.crm_paging_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrmPagingFragmentBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing id to report. The only failures are this null test
    // and the cast below, which throws ClassCastException for any view that is not a ViewPager2.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ViewPager2 viewpager = (ViewPager2) rootView;

    return new CrmPagingFragmentBinding((ViewPager2) rootView, viewpager);
  }
}
