/*
 * Gives typed access to the marketplace coachmark overlay: a ConstraintLayout root with a pointer
 * ImageView and a description TextView. The inflate overloads inflate the
 * coachmark_overlay_marketplace layout, attach it only when asked, and then call bind. bind
 * resolves both child views and returns the instance, or throws if either is absent from the
 * layout.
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

public final class CoachmarkOverlayMarketplaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView descriptionPointer;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public static CoachmarkOverlayMarketplaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoachmarkOverlayMarketplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attach while still handing over the parent lets the parent supply layout
    // params without attaching. The attach happens only in the explicit addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.coachmark_overlay_marketplace, parent, false);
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

  private CoachmarkOverlayMarketplaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView descriptionPointer, @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.descriptionPointer = descriptionPointer;
    this.descriptionText = descriptionText;
  }

  @NonNull
  public static CoachmarkOverlayMarketplaceBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so breaking out of this block leaves the ID of the view
    // that was not found. If description_pointer is missing, the text view is never searched.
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

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException. Both
      // children are known to be non-null at this point.
      return new CoachmarkOverlayMarketplaceBinding((ConstraintLayout) rootView,
          descriptionPointer, descriptionText);
    }
    // Converts the failing numeric ID into its resource name, so the exception names the missing
    // view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
