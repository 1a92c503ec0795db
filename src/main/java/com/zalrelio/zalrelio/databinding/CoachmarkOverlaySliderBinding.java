/*
 * Holds the slider coachmark overlay's views: its ConstraintLayout root, a pointer ImageView and a
 * description TextView. Each inflate overload inflates coachmark_overlay_slider, optionally
 * attaches it, and then hands it to bind. bind searches the root's children for both required IDs
 * in order and throws if one is missing, so a returned instance always has non-null fields.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zalrelio.R;

public final class CoachmarkOverlaySliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView descriptionPointer;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public static CoachmarkOverlaySliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoachmarkOverlaySliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here, because attach is false. The view is attached
    // by addView below, and only when attachToParent is true, in which case parent must not be
    // null.
    View root = inflater.inflate(R.layout.coachmark_overlay_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private CoachmarkOverlaySliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView descriptionPointer, @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.descriptionPointer = descriptionPointer;
    this.descriptionText = descriptionText;
  }

  @NonNull
  public static CoachmarkOverlaySliderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the missing view's ID for the exception. The
    // pointer is checked before the text.
    missingId: {
      id = R.id.description_pointer;
      ImageView descriptionPointer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionPointer == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The root view is cast to ConstraintLayout; any other root type throws a
      // ClassCastException.
      return new CoachmarkOverlaySliderBinding((ConstraintLayout) rootView, descriptionPointer,
          descriptionText);
    }
    // getResourceName maps the failing ID to its name so the exception identifies which required
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
