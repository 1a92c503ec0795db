/*
 * Wraps a layout whose root view is itself a ViewPager2, so getRoot and viewpager return the same
 * object. inflate inflates R.layout.paging_fragment, adds it to the parent only on request, and
 * passes it to bind. bind makes no child lookups.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalrelio.zalrelio.R;

public final class PagingFragmentBinding implements ViewBinding {
  @NonNull
  private final ViewPager2 rootView;

  @NonNull
  public final ViewPager2 viewpager;

  private PagingFragmentBinding(@NonNull ViewPager2 rootView, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return rootView;
  }

  @NonNull
  public static PagingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so a true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.paging_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagingFragmentBinding bind(@NonNull View rootView) {
    // An explicit check, because without child lookups nothing else would reject a null root
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ViewPager2 fails this cast with a ClassCastException.
    ViewPager2 viewpager = (ViewPager2) rootView;

    return new PagingFragmentBinding((ViewPager2) rootView, viewpager);
  }
}
