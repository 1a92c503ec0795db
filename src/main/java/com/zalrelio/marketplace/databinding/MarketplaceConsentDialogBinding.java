/*
 * Binds the consent-dialog layout, giving typed access to its primary and secondary buttons,
 * scroll view, title and message text. inflate always goes through bind, which checks five
 * children by id in order and throws naming the first missing one. The dialogLayout field is the
 * root itself, cast rather than looked up, so it and getRoot return the same view.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.marketplace.R;
import com.zalrelio.marketplace.ui.widget.LoadingButton;

public final class MarketplaceConsentDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingButton buttonPrimary;

  @NonNull
  public final MaterialButton buttonSecondary;

  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTitle;

  private MarketplaceConsentDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingButton buttonPrimary, @NonNull MaterialButton buttonSecondary,
      @NonNull ConstraintLayout dialogLayout, @NonNull ScrollView scrollView,
      @NonNull TextView textMessage, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.dialogLayout = dialogLayout;
    this.scrollView = scrollView;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketplaceConsentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketplaceConsentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens in the next step if requested,
    // and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.marketplace_consent_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketplaceConsentDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id of the child
    // that failed. For example, a layout with button_primary but no button_secondary ends here
    // with id equal to R.id.button_secondary.
    missingId: {
      id = R.id.button_primary;
      // The generic lookup yields the LoadingButton type directly, so a view with this id of
      // another type fails with ClassCastException at this assignment rather than at the null
      // check.
      LoadingButton buttonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimary == null) {
        break missingId;
      }

      id = R.id.button_secondary;
      MaterialButton buttonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondary == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a ConstraintLayout throws only
      // after both buttons were found.
      ConstraintLayout dialogLayout = (ConstraintLayout) rootView;

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new MarketplaceConsentDialogBinding((ConstraintLayout) rootView, buttonPrimary,
          buttonSecondary, dialogLayout, scrollView, textMessage, textTitle);
    }
    // Reached only through a break; the message carries the full resource name of the id that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
