/*
 * Gives typed references to the onboarding layout's root and its seven required child views:
 * texts, images, a button and a checkbox. inflate builds R.layout.fragment_wof_onboarding and
 * passes the root to bind, while bind also accepts a root inflated elsewhere. bind checks the
 * children in a fixed order and throws a NullPointerException naming the first missing ID, so a
 * returned instance never holds a null view.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.crm.R;

public final class FragmentWofOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView checkboxText;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final MaterialButton forwardButton;

  @NonNull
  public final ImageView onboardingImage;

  @NonNull
  public final TextView onboardingText;

  @NonNull
  public final TextView onboardingTitle;

  /**
   * Held as a CheckBox, so the view under terms_check_box must be a CheckBox or one of its
   * subclasses, or the assignment in bind fails.
   */
  @NonNull
  public final CheckBox termsCheckBox;

  /**
   * Private; bind is the only path that builds an instance, and it passes arguments in the same
   * order as the fields.
   */
  private FragmentWofOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView checkboxText, @NonNull ImageView closeBtn,
      @NonNull MaterialButton forwardButton, @NonNull ImageView onboardingImage,
      @NonNull TextView onboardingText, @NonNull TextView onboardingTitle,
      @NonNull CheckBox termsCheckBox) {
    this.rootView = rootView;
    this.checkboxText = checkboxText;
    this.closeBtn = closeBtn;
    this.forwardButton = forwardButton;
    this.onboardingImage = onboardingImage;
    this.onboardingText = onboardingText;
    this.onboardingTitle = onboardingTitle;
    this.termsCheckBox = termsCheckBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWofOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWofOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent gives layout params only and the layout's own root comes
    // back for bind to search.
    View root = inflater.inflate(R.layout.fragment_wof_onboarding, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here, so the two arguments must agree.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWofOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each test, so a break leaves it on the failing ID; e.g. a missing
    // close_btn stops the search before forward_button is tried.
    missingId: {
      id = R.id.checkbox_text;
      TextView checkboxText = ViewBindings.findChildViewById(rootView, id);
      if (checkboxText == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.forward_button;
      MaterialButton forwardButton = ViewBindings.findChildViewById(rootView, id);
      if (forwardButton == null) {
        break missingId;
      }

      id = R.id.onboarding_image;
      ImageView onboardingImage = ViewBindings.findChildViewById(rootView, id);
      if (onboardingImage == null) {
        break missingId;
      }

      id = R.id.onboarding_text;
      TextView onboardingText = ViewBindings.findChildViewById(rootView, id);
      if (onboardingText == null) {
        break missingId;
      }

      id = R.id.onboarding_title;
      TextView onboardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTitle == null) {
        break missingId;
      }

      id = R.id.terms_check_box;
      CheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }

      // Requires a ConstraintLayout at the top of the layout; another root type throws
      // ClassCastException on this cast.
      return new FragmentWofOnboardingBinding((ConstraintLayout) rootView, checkboxText, closeBtn,
          forwardButton, onboardingImage, onboardingText, onboardingTitle, termsCheckBox);
    }
    // Runs only after a break; the resource name makes the message name the missing view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
