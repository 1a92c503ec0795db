/*
 * Gives typed access to the basket-and-list split screen: its ConstraintLayout root, the tab
 * layout and the ViewPager2. Inflating routes through bind, which finds the tab layout first and
 * the pager second. It throws with the first missing id, so a successful binding always holds both
 * views.
 */
package com.zalrelio.mss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import com.zalrelio.mss.R;

/**
 * Binding for mss_basket_and_sl_fragment.xml: mssSpitScreenTabLayout, mssSplitScreenViewPager.
 */
public final class MssBasketAndSlFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout mssSpitScreenTabLayout;

  @NonNull
  public final ViewPager2 mssSplitScreenViewPager;

  private MssBasketAndSlFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout mssSpitScreenTabLayout, @NonNull ViewPager2 mssSplitScreenViewPager) {
    this.rootView = rootView;
    this.mssSpitScreenTabLayout = mssSpitScreenTabLayout;
    this.mssSplitScreenViewPager = mssSplitScreenViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MssBasketAndSlFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MssBasketAndSlFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attachment happens through addView, so the
    // root handed to bind is the inflated layout, not the parent.
    View root = inflater.inflate(R.layout.mss_basket_and_sl_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MssBasketAndSlFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A break from the labeled block skips the constructor and lands on the throw below, with id
    // still naming the view that was not found.
    missingId: {
      id = R.id.mss_spit_screen_tab_layout;
      TabLayout mssSpitScreenTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mssSpitScreenTabLayout == null) {
        break missingId;
      }

      id = R.id.mss_split_screen_view_pager;
      ViewPager2 mssSplitScreenViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mssSplitScreenViewPager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new MssBasketAndSlFragmentBinding((ConstraintLayout) rootView, mssSpitScreenTabLayout, mssSplitScreenViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
