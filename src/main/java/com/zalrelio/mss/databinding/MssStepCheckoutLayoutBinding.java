/*
 * Binds a layout holding a next button, a LinearLayout container and a ProgressBar, each exposed
 * as a final field. The inflate methods read the layout and pass its root to bind. bind either
 * returns a binding with all three views or throws, naming the first ID it could not find.
 */
package com.zalrelio.mss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.mss.R;

public final class MssStepCheckoutLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final LinearLayout stepContainer;

  @NonNull
  public final ProgressBar stepProgressBar;

  private MssStepCheckoutLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton nextButton, @NonNull LinearLayout stepContainer,
      @NonNull ProgressBar stepProgressBar) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.stepContainer = stepContainer;
    this.stepProgressBar = stepProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MssStepCheckoutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach set to false keeps the inflated root as the return value while
   * still giving it layout params. addView runs only when attachToParent is true, and it needs
   * parent to be non-null.
   */
  @NonNull
  public static MssStepCheckoutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mss_step_checkout_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MssStepCheckoutLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Order is next_button, step_container, step_progress_bar. If the button and container are
    // found but the progress bar is not, id remains R.id.step_progress_bar when the block breaks.
    missingId: {
      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.step_container;
      LinearLayout stepContainer = ViewBindings.findChildViewById(rootView, id);
      if (stepContainer == null) {
        break missingId;
      }

      id = R.id.step_progress_bar;
      ProgressBar stepProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (stepProgressBar == null) {
        break missingId;
      }

      // All three children are non-null here. The cast throws ClassCastException for a root that
      // is not a ConstraintLayout.
      return new MssStepCheckoutLayoutBinding((ConstraintLayout) rootView, nextButton, stepContainer,
          stepProgressBar);
    }
    // Reached only through a break. The message is the fixed prefix plus the full resource name of
    // the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
