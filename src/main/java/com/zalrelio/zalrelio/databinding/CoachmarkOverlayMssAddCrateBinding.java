/*
 * Binds the coachmark_overlay_mss_add_crate layout and exposes its pointer image and description
 * text as final fields beside the ConstraintLayout root. Inflation always runs through the
 * three-argument inflate, which attaches to a parent only on request and then calls bind. bind
 * checks each required child in turn and throws a NullPointerException naming the first one it
 * cannot find.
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

public final class CoachmarkOverlayMssAddCrateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView descriptionPointer;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public static CoachmarkOverlayMssAddCrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoachmarkOverlayMssAddCrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so that layout params come from it while the
    // attach stays under this method's control. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.coachmark_overlay_mss_add_crate, parent, false);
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

  private CoachmarkOverlayMssAddCrateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView descriptionPointer, @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.descriptionPointer = descriptionPointer;
    this.descriptionText = descriptionText;
  }

  @NonNull
  public static CoachmarkOverlayMssAddCrateBinding bind(@NonNull View rootView) {
    int id;
    // Breaking from this labeled block skips the constructor call. The id variable then still
    // holds the lookup that failed, which is what the error message reports.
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

      // The layout's root must be a ConstraintLayout, or this cast throws a ClassCastException.
      // Both children are non-null here.
      return new CoachmarkOverlayMssAddCrateBinding((ConstraintLayout) rootView, descriptionPointer,
          descriptionText);
    }
    // The message reads the resource name of the missing ID, taken from the root view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
