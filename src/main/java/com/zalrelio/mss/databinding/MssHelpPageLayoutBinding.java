/*
 * Binds one help page layout with an image and two texts, taken from step_image, step_title and
 * step_message. inflate turns the layout into a root view, and bind pulls the three children out
 * of it into final fields or throws, naming the first one missing.
 */
package com.zalrelio.mss.databinding;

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

import com.zalrelio.mss.R;

public final class MssHelpPageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView stepImage;

  @NonNull
  public final TextView stepMessage;

  @NonNull
  public final TextView stepTitle;

  private MssHelpPageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView stepImage, @NonNull TextView stepMessage, @NonNull TextView stepTitle) {
    this.rootView = rootView;
    this.stepImage = stepImage;
    this.stepMessage = stepMessage;
    this.stepTitle = stepTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MssHelpPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The no-parent overload calls this with null and false. Attaching is left to addView, so the
   * inflated root, not the parent, reaches bind.
   */
  @NonNull
  public static MssHelpPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mss_help_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MssHelpPageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go image, message, title. If the image and message exist but the title does not, the
    // break leaves id at R.id.step_title, and that name appears in the exception.
    missingId: {
      id = R.id.step_image;
      ImageView stepImage = ViewBindings.findChildViewById(rootView, id);
      if (stepImage == null) {
        break missingId;
      }

      id = R.id.step_message;
      TextView stepMessage = ViewBindings.findChildViewById(rootView, id);
      if (stepMessage == null) {
        break missingId;
      }

      id = R.id.step_title;
      TextView stepTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new MssHelpPageLayoutBinding((ConstraintLayout) rootView, stepImage, stepMessage,
          stepTitle);
    }
    // Resolves the int ID to its resource name so the message says which view is missing rather
    // than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
