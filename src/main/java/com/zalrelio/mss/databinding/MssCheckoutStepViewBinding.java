/*
 * Binds one checkout step row: an image view plus two text views, one fed by step_number_image and
 * one by step_text. The inflate methods read the step view layout and hand its root to bind. bind
 * finds all three children or throws, naming the first one that is missing.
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

public final class MssCheckoutStepViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView stepDoneImage;

  @NonNull
  public final TextView stepNumberImage;

  @NonNull
  public final TextView stepText;

  private MssCheckoutStepViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView stepDoneImage, @NonNull TextView stepNumberImage,
      @NonNull TextView stepText) {
    this.rootView = rootView;
    this.stepDoneImage = stepDoneImage;
    this.stepNumberImage = stepNumberImage;
    this.stepText = stepText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MssCheckoutStepViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MssCheckoutStepViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated root rather than parent, which is
    // the view bind needs. parent still supplies layout params, and addView attaches the root
    // afterwards when asked.
    View root = inflater.inflate(R.layout.mss_checkout_step_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MssCheckoutStepViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. For example, if step_done_image is
    // found but step_number_image is not, id still holds R.id.step_number_image at the break, so
    // the exception names that view.
    missingId: {
      id = R.id.step_done_image;
      ImageView stepDoneImage = ViewBindings.findChildViewById(rootView, id);
      if (stepDoneImage == null) {
        break missingId;
      }

      id = R.id.step_number_image;
      TextView stepNumberImage = ViewBindings.findChildViewById(rootView, id);
      if (stepNumberImage == null) {
        break missingId;
      }

      id = R.id.step_text;
      TextView stepText = ViewBindings.findChildViewById(rootView, id);
      if (stepText == null) {
        break missingId;
      }

      return new MssCheckoutStepViewBinding((ConstraintLayout) rootView, stepDoneImage,
          stepNumberImage, stepText);
    }
    // Reached only through a break. The message joins the fixed prefix with the missing view's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
