/*
 * Holds typed references to the views of the expand_filter_chapter layout: a LinearLayout root
 * with one LinearLayout and one FrameLayout found by ID beneath it. Both inflate overloads end in
 * bind, which looks up each required child in order. It builds the instance only when all are
 * present, and otherwise throws with the resource name of the first absent ID.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zalrelio.R;

public final class ExpandFilterChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lowerLayout;

  @NonNull
  public final FrameLayout upperLayout;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ExpandFilterChapterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lowerLayout, @NonNull FrameLayout upperLayout) {
    this.rootView = rootView;
    this.lowerLayout = lowerLayout;
    this.upperLayout = upperLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandFilterChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandFilterChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout parameters, and inflate
    // returns the layout's own root rather than the parent, which bind needs. Attaching is then
    // done by hand, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.expand_filter_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandFilterChapterBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the ID just tried, so the
    // message names the first missing view. For example, if lower_layout is absent, upper_layout
    // is never searched.
    missingId: {
      id = R.id.lower_layout;
      LinearLayout lowerLayout = ViewBindings.findChildViewById(rootView, id);
      if (lowerLayout == null) {
        break missingId;
      }

      id = R.id.upper_layout;
      FrameLayout upperLayout = ViewBindings.findChildViewById(rootView, id);
      if (upperLayout == null) {
        break missingId;
      }

      return new ExpandFilterChapterBinding((LinearLayout) rootView, lowerLayout, upperLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
