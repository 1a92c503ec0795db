/*
 * Holds typed references to the views of the onboarding layout, whose root is a CoordinatorLayout.
 * The inflate overloads inflate R.layout.onboarding_layout, optionally add it to a parent, and
 * pass the root to bind. bind looks up each required child by id in a fixed order and builds the
 * binding only if all of them are found. If one is missing, it throws with that view's resource
 * name, so callers get either a complete binding or an exception.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.zalrelio.R;

public final class OnboardingLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnAutoPick;

  @NonNull
  public final ImageView mapView;

  @NonNull
  public final FrameLayout onbardingFrame;

  @NonNull
  public final ImageView onboardingImageLogo;

  @NonNull
  public final TextView onboardingSubtitleAgb;

  @NonNull
  public final TextView onboardingSubtitleImprint;

  @NonNull
  public final TextView onboardingTitle;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This is the root view cast to CoordinatorLayout, not a child found by id, so it is identical
   * to rootView.
   */
  @NonNull
  public final CoordinatorLayout rootFrame;

  @NonNull
  public final Space spacer;

  private OnboardingLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnAutoPick, @NonNull ImageView mapView,
      @NonNull FrameLayout onbardingFrame, @NonNull ImageView onboardingImageLogo,
      @NonNull TextView onboardingSubtitleAgb, @NonNull TextView onboardingSubtitleImprint,
      @NonNull TextView onboardingTitle, @NonNull ProgressBar progressBar,
      @NonNull CoordinatorLayout rootFrame, @NonNull Space spacer) {
    this.rootView = rootView;
    this.btnAutoPick = btnAutoPick;
    this.mapView = mapView;
    this.onbardingFrame = onbardingFrame;
    this.onboardingImageLogo = onboardingImageLogo;
    this.onboardingSubtitleAgb = onboardingSubtitleAgb;
    this.onboardingSubtitleImprint = onboardingSubtitleImprint;
    this.onboardingTitle = onboardingTitle;
    this.progressBar = progressBar;
    this.rootFrame = rootFrame;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no parent to resolve against
    // and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then adds the view by hand when asked. A true
    // attachToParent therefore needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.onboarding_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id of the most recent lookup, so that after a break it names the view that was not
    // found.
    int id;
    // Any break leaves this labeled block and goes to the throw below. Only a complete set of
    // views reaches the return inside it.
    missingId: {
      // Lookups run in this order and stop at the first missing view. For example, if
      // btn_auto_pick is found but mapView is not, id is R.id.mapView at the break, and the
      // exception names mapView.
      id = R.id.btn_auto_pick;
      MaterialButton btnAutoPick = ViewBindings.findChildViewById(rootView, id);
      if (btnAutoPick == null) {
        break missingId;
      }

      id = R.id.mapView;
      ImageView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.onbarding_frame;
      FrameLayout onbardingFrame = ViewBindings.findChildViewById(rootView, id);
      if (onbardingFrame == null) {
        break missingId;
      }

      id = R.id.onboardingImageLogo;
      ImageView onboardingImageLogo = ViewBindings.findChildViewById(rootView, id);
      if (onboardingImageLogo == null) {
        break missingId;
      }

      id = R.id.onboarding_subtitle_agb;
      TextView onboardingSubtitleAgb = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSubtitleAgb == null) {
        break missingId;
      }

      id = R.id.onboarding_subtitle_imprint;
      TextView onboardingSubtitleImprint = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSubtitleImprint == null) {
        break missingId;
      }

      id = R.id.onboarding_title;
      TextView onboardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Casts instead of looking up, so a root of any other type fails here with a
      // ClassCastException rather than the missing-view exception.
      CoordinatorLayout rootFrame = (CoordinatorLayout) rootView;

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      return new OnboardingLayoutBinding((CoordinatorLayout) rootView, btnAutoPick, mapView,
          onbardingFrame, onboardingImageLogo, onboardingSubtitleAgb, onboardingSubtitleImprint,
          onboardingTitle, progressBar, rootFrame, spacer);
    }
    // getResourceName returns the full "package:type/entry" name for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
