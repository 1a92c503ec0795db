/*
 * Wraps the card stream pager layout, whose root is itself a ViewPager2, in a binding. bind does
 * no child lookup; it checks the root for null and uses the same object for both the root and
 * viewPager.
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

public final class SettingsLoyaltyCardStreamPagerBinding implements ViewBinding {
  @NonNull
  private final ViewPager2 rootView;

  @NonNull
  public final ViewPager2 viewPager;

  private SettingsLoyaltyCardStreamPagerBinding(@NonNull ViewPager2 rootView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsLoyaltyCardStreamPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsLoyaltyCardStreamPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the following addView attaches it when requested, and then it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.settings_loyalty_card_stream_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsLoyaltyCardStreamPagerBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a binding with null fields could be
    // built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // viewPager and getRoot() return the same instance; a cast failure here means the layout root
    // is not a ViewPager2.
    ViewPager2 viewPager = (ViewPager2) rootView;
    return new SettingsLoyaltyCardStreamPagerBinding((ViewPager2) rootView, viewPager);
  }
}
