/*
 * Wraps the paging_fragment layout, whose root view is itself a ViewPager2, so the binding exposes
 * that one view both as its root and as viewpager. The inflate overloads build the view tree and
 * hand it to bind, which casts the root without looking up any child by id.
 */
package com.zalrelio.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalrelio.uicore.R;

public final class PagingFragmentBinding implements ViewBinding {
  @NonNull
  private final ViewPager2 rootView;

  @NonNull
  public final ViewPager2 viewpager;

  @NonNull
  public static PagingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that attaching stays under this method's control; when
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.paging_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return rootView;
  }

  private PagingFragmentBinding(@NonNull ViewPager2 rootView, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.viewpager = viewpager;
  }

  @NonNull
  public static PagingFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ViewPager2 viewpager = (ViewPager2) rootView;

    return new PagingFragmentBinding((ViewPager2) rootView, viewpager);
  }
}
