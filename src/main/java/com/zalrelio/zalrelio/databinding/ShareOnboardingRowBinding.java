/*
 * Gives typed access to the guideline and the two text views of the share_onboarding_row layout,
 * which is rooted in a ConstraintLayout. inflate always creates the row unattached and, if asked,
 * adds it to the parent itself before handing the root to bind. bind finds the three children by
 * ID in a fixed order. It either builds the binding or throws, naming the first missing ID.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zalrelio.R;

public final class ShareOnboardingRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineCheck;

  @NonNull
  public final TextView shareOnboardingCheck;

  @NonNull
  public final TextView text;

  private ShareOnboardingRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineCheck, @NonNull TextView shareOnboardingCheck,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.guidelineCheck = guidelineCheck;
    this.shareOnboardingCheck = shareOnboardingCheck;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareOnboardingRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareOnboardingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. attachToParent true needs a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.share_onboarding_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareOnboardingRowBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds the missing view's ID. For
    // example, if guideline_check is found but share_onboarding_check is not, text is never
    // searched and the message names share_onboarding_check.
    missingId: {
      id = R.id.guideline_check;
      Guideline guidelineCheck = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCheck == null) {
        break missingId;
      }

      id = R.id.share_onboarding_check;
      TextView shareOnboardingCheck = ViewBindings.findChildViewById(rootView, id);
      if (shareOnboardingCheck == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new ShareOnboardingRowBinding((ConstraintLayout) rootView, guidelineCheck,
          shareOnboardingCheck, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
