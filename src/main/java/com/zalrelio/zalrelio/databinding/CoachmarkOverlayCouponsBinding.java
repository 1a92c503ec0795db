/*
 * Wraps the coupons coachmark overlay layout so callers reach its pointer image and description
 * text as typed fields instead of looking them up by ID. Each inflate overload inflates the layout
 * and then passes the view to bind. Callers that already hold the inflated view call bind
 * directly. bind looks up both children and stops with an exception if either is missing.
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

public final class CoachmarkOverlayCouponsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView descriptionPointer;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public static CoachmarkOverlayCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoachmarkOverlayCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false even when a parent is given, so the parent
    // only supplies layout params. The addView below does the attaching. If attachToParent is
    // true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.coachmark_overlay_coupons, parent, false);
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

  private CoachmarkOverlayCouponsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView descriptionPointer, @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.descriptionPointer = descriptionPointer;
    this.descriptionText = descriptionText;
  }

  @NonNull
  public static CoachmarkOverlayCouponsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out while id still holds the ID being
    // searched. The message then names the first missing view: if description_pointer is found but
    // description_text is not, id is description_text.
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

      // The cast assumes the layout's root is a ConstraintLayout; a root view of any other type
      // throws a ClassCastException.
      return new CoachmarkOverlayCouponsBinding((ConstraintLayout) rootView, descriptionPointer,
          descriptionText);
    }
    // This is reached only after a lookup returned null; getResourceName turns the numeric ID into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
