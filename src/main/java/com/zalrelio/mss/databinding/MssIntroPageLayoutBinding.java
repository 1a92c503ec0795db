/*
 * Binds the three child views of the mss_intro_page_layout resource to typed fields. Each inflate
 * overload loads the layout without attaching it, adds it to the parent only when asked, and
 * passes the root to bind. bind looks up the image, message and title children by ID. It either
 * returns a binding holding all three views or throws, so a caller never gets a binding with a
 * missing view.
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

public final class MssIntroPageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView stepImage;

  @NonNull
  public final TextView stepMessage;

  @NonNull
  public final TextView stepTitle;

  private MssIntroPageLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView stepImage,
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
  public static MssIntroPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MssIntroPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false and added by hand, so the root view is what gets
    // returned, not the parent. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.mss_intro_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MssIntroPageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path. id always holds the ID
    // of the lookup that failed; for example, a missing step_message leaves id at
    // R.id.step_message.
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new MssIntroPageLayoutBinding((ConstraintLayout) rootView, stepImage, stepMessage,
          stepTitle);
    }
    // The numeric ID is turned into its resource name so the exception names the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
