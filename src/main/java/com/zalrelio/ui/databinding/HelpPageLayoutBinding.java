/*
 * View binding for help_page_layout, tying a ConstraintLayout root to its step image, message and
 * title views. inflate always inflates detached and attaches manually when requested, then calls
 * bind. bind resolves the three children by id one after another, builds the binding only if all
 * are present, and otherwise throws naming the first absent id.
 */
package com.zalrelio.ui.databinding;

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

import com.zalrelio.ui.R;

/**
 * The type Help page layout binding.
 */
public final class HelpPageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Step image.
   */
  @NonNull
  public final ImageView stepImage;

  /**
   * The Step message.
   */
  @NonNull
  public final TextView stepMessage;

  /**
   * The Step title.
   */
  @NonNull
  public final TextView stepTitle;

  private HelpPageLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView stepImage,
      @NonNull TextView stepMessage, @NonNull TextView stepTitle) {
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
  public static HelpPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Called with no parent, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view manually, rather than letting the inflater attach it, keeps root pointing at
    // the inflated view.
    View root = inflater.inflate(R.layout.help_page_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpPageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, after a break, it holds the id of the view that
    // was not found.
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

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      return new HelpPageLayoutBinding((ConstraintLayout) rootView, stepImage, stepMessage,
          stepTitle);
    }
    // Gives the exception a readable resource name such as package:id/step_title instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
