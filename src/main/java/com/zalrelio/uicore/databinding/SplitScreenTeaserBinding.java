/*
 * Binds the split_screen_teaser layout, a ConstraintLayout root that holds a title and a subtitle
 * text view. inflate inflates the layout and calls bind. bind looks up the subtitle, then the
 * title, and builds the holder only if both exist; otherwise it reports the first missing id by
 * resource name.
 */
package com.zalrelio.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.uicore.R;

public final class SplitScreenTeaserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView splitScreenTeaserSubtitle;

  @NonNull
  public final TextView splitScreenTeaserTitle;

  private SplitScreenTeaserBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView splitScreenTeaserSubtitle, @NonNull TextView splitScreenTeaserTitle) {
    this.rootView = rootView;
    this.splitScreenTeaserSubtitle = splitScreenTeaserSubtitle;
    this.splitScreenTeaserTitle = splitScreenTeaserTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitScreenTeaserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplitScreenTeaserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.split_screen_teaser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitScreenTeaserBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The subtitle is checked before the title, so when both are missing the error names
    // split_screen_teaser_subtitle.
    missingId: {
      id = R.id.split_screen_teaser_subtitle;
      TextView splitScreenTeaserSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (splitScreenTeaserSubtitle == null) {
        break missingId;
      }

      id = R.id.split_screen_teaser_title;
      TextView splitScreenTeaserTitle = ViewBindings.findChildViewById(rootView, id);
      if (splitScreenTeaserTitle == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed, so a root of the wrong type shows
      // up as ClassCastException here rather than as a missing-view error.
      return new SplitScreenTeaserBinding((ConstraintLayout) rootView, splitScreenTeaserSubtitle,
          splitScreenTeaserTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
