/*
 * Binds the mss_thank_you_screen_layout resource to typed fields: an OK button, a checkbox, a
 * success image and two text views. inflate loads the layout detached, optionally adds it to the
 * parent, and hands the root to bind. bind looks up the five children in a fixed order and stops
 * at the first one that is missing. So when several views are absent, the exception names only the
 * first in that order.
 */
package com.zalrelio.mss.databinding;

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
import com.zalrelio.mss.R;

public final class MssThankYouScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonOk;

  @NonNull
  public final CheckBox checkboxThankYou;

  @NonNull
  public final ImageView imageSuccess;

  @NonNull
  public final TextView textDontShowAgain;

  @NonNull
  public final TextView textThankYou;

  private MssThankYouScreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonOk, @NonNull CheckBox checkboxThankYou,
      @NonNull ImageView imageSuccess, @NonNull TextView textDontShowAgain,
      @NonNull TextView textThankYou) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.checkboxThankYou = checkboxThankYou;
    this.imageSuccess = imageSuccess;
    this.textDontShowAgain = textDontShowAgain;
    this.textThankYou = textThankYou;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MssThankYouScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MssThankYouScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflated root, not the parent, is returned. The caller's flag
    // controls addView instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mss_thank_you_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MssThankYouScreenLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so when the block breaks, id names exactly the
    // view that was not found; for example, a missing checkbox leaves id at
    // R.id.checkbox_thank_you.
    missingId: {
      id = R.id.button_ok;
      MaterialButton buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.checkbox_thank_you;
      CheckBox checkboxThankYou = ViewBindings.findChildViewById(rootView, id);
      if (checkboxThankYou == null) {
        break missingId;
      }

      id = R.id.image_success;
      ImageView imageSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imageSuccess == null) {
        break missingId;
      }

      id = R.id.text_dont_show_again;
      TextView textDontShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (textDontShowAgain == null) {
        break missingId;
      }

      id = R.id.text_thank_you;
      TextView textThankYou = ViewBindings.findChildViewById(rootView, id);
      if (textThankYou == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast requires a ConstraintLayout root,
      // otherwise it throws ClassCastException.
      return new MssThankYouScreenLayoutBinding((ConstraintLayout) rootView, buttonOk,
          checkboxThankYou, imageSuccess, textDontShowAgain, textThankYou);
    }
    // The resource name replaces the bare integer in the message, so the failing view can be
    // identified from the text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
