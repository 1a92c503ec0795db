/*
 * Binds the teaser_paging layout: a ConstraintLayout root containing a ViewPager2 and a
 * FrameLayout held as dotIndicator. Both inflate overloads end in bind. bind requires both
 * children by id and throws a NullPointerException naming the first one absent, checking
 * dot_indicator before view_pager.
 */
package com.zalrelio.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zalrelio.uicore.R;

public final class TeaserPagingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout dotIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  private TeaserPagingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout dotIndicator, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.dotIndicator = dotIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeaserPagingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeaserPagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that addView below controls attachment;
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.teaser_paging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeaserPagingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // If dot_indicator resolves but view_pager does not, id holds view_pager when the block is
    // left, and that is the name reported.
    missingId: {
      id = R.id.dot_indicator;
      FrameLayout dotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new TeaserPagingBinding((ConstraintLayout) rootView, dotIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
