/*
 * Gives typed access to the views of the increase-attention dialog layout, whose root is a
 * ScrollView. inflate builds the view tree and hands it to bind, which looks up fourteen children
 * one by one. bind either returns a binding holding every view or throws a NullPointerException
 * naming the first id it could not find. The fields include a title, a message and a steps
 * message, three points each with a description, two OpenLinkTextView_ messages, a background
 * ImageView, a MaterialButton and an ImageView field named exitButton. Callers read these final
 * fields after bind succeeds, and none of them can be null.
 */
package com.zalrelio.privatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.privatra.R;
import com.zalrelio.common.views.OpenLinkTextView_;

public final class PrivatraIncreaseAttentionDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final OpenLinkTextView_ agreementMessage;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final OpenLinkTextView_ privaTraMessage;

  @NonNull
  public final MaterialButton buttonPrimary;

  /**
   * Declared as ImageView, so the view under exit_button must be an ImageView or a subclass; any
   * other class makes bind throw ClassCastException on assignment.
   */
  @NonNull
  public final ImageView exitButton;

  @NonNull
  public final TextView firstPoint;

  @NonNull
  public final TextView firstPointDescription;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView secondPoint;

  @NonNull
  public final TextView secondPointDescription;

  @NonNull
  public final TextView stepsMessage;

  @NonNull
  public final TextView thirdPoint;

  @NonNull
  public final TextView thirdPointDescription;

  @NonNull
  public final TextView title;

  private PrivatraIncreaseAttentionDialogBinding(@NonNull ScrollView rootView,
      @NonNull OpenLinkTextView_ agreementMessage, @NonNull ImageView backgroundImage,
      @NonNull OpenLinkTextView_ privaTraMessage, @NonNull MaterialButton buttonPrimary,
      @NonNull ImageView exitButton, @NonNull TextView firstPoint,
      @NonNull TextView firstPointDescription, @NonNull TextView message,
      @NonNull TextView secondPoint, @NonNull TextView secondPointDescription,
      @NonNull TextView stepsMessage, @NonNull TextView thirdPoint,
      @NonNull TextView thirdPointDescription, @NonNull TextView title) {
    this.rootView = rootView;
    this.agreementMessage = agreementMessage;
    this.backgroundImage = backgroundImage;
    this.privaTraMessage = privaTraMessage;
    this.buttonPrimary = buttonPrimary;
    this.exitButton = exitButton;
    this.firstPoint = firstPoint;
    this.firstPointDescription = firstPointDescription;
    this.message = message;
    this.secondPoint = secondPoint;
    this.secondPointDescription = secondPointDescription;
    this.stepsMessage = stepsMessage;
    this.thirdPoint = thirdPoint;
    this.thirdPointDescription = thirdPointDescription;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivatraIncreaseAttentionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivatraIncreaseAttentionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent provide the root's layout
    // params; the addView below attaches only when attachToParent is true.
    View root = inflater.inflate(R.layout.privatra_increase_attention_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivatraIncreaseAttentionDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, and the block is left at the first failure;
      // if agreement_message and title were both absent, the exception would name
      // agreement_message.
      id = R.id.agreement_message;
      OpenLinkTextView_ agreementMessage = ViewBindings.findChildViewById(rootView, id);
      if (agreementMessage == null) {
        break missingId;
      }

      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // This lookup uses an id whose name does not match the field name privaTraMessage, so a
      // rename in the layout must be matched here, not by following the field name.
      id = R.id.blue_code_message;
      OpenLinkTextView_ privaTraMessage = ViewBindings.findChildViewById(rootView, id);
      if (privaTraMessage == null) {
        break missingId;
      }

      id = R.id.button_primary;
      // The generic lookup result is cast to MaterialButton on assignment, so a plain Button at
      // this id would throw ClassCastException rather than take the missing-id path.
      MaterialButton buttonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimary == null) {
        break missingId;
      }

      id = R.id.exit_button;
      ImageView exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.first_point;
      TextView firstPoint = ViewBindings.findChildViewById(rootView, id);
      if (firstPoint == null) {
        break missingId;
      }

      id = R.id.first_point_description;
      TextView firstPointDescription = ViewBindings.findChildViewById(rootView, id);
      if (firstPointDescription == null) {
        break missingId;
      }

      // The id names message and title are generic, so a layout that reuses them must still keep
      // both as descendants of this root for the lookups to find them.
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.second_point;
      TextView secondPoint = ViewBindings.findChildViewById(rootView, id);
      if (secondPoint == null) {
        break missingId;
      }

      id = R.id.second_point_description;
      TextView secondPointDescription = ViewBindings.findChildViewById(rootView, id);
      if (secondPointDescription == null) {
        break missingId;
      }

      id = R.id.steps_message;
      TextView stepsMessage = ViewBindings.findChildViewById(rootView, id);
      if (stepsMessage == null) {
        break missingId;
      }

      id = R.id.third_point;
      TextView thirdPoint = ViewBindings.findChildViewById(rootView, id);
      if (thirdPoint == null) {
        break missingId;
      }

      id = R.id.third_point_description;
      TextView thirdPointDescription = ViewBindings.findChildViewById(rootView, id);
      if (thirdPointDescription == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root is cast to ScrollView without a
      // check, so another root type throws ClassCastException.
      return new PrivatraIncreaseAttentionDialogBinding((ScrollView) rootView, agreementMessage,
          backgroundImage, privaTraMessage, buttonPrimary, exitButton, firstPoint,
          firstPointDescription, message, secondPoint, secondPointDescription, stepsMessage,
          thirdPoint, thirdPointDescription, title);
    }
    // id holds the value from the last assignment before the break, so the resource name given
    // here is that of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
