/*
 * Binds the info dialog layout to typed fields. inflate builds the view tree from
 * R.layout.mp_info_dialog and hands its root to bind. bind looks up each required child by id and
 * passes them all to the private constructor, and it can also be called alone on a tree inflated
 * elsewhere. Every field is set once in the constructor, so one binding stays tied to one view
 * tree.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.marketplace.R;

public final class MpInfoDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonPrimary;

  @NonNull
  public final MaterialButton buttonSecondary;

  @NonNull
  public final ImageView closeBtn;

  /**
   * This is the root view itself, not a child: bind casts the root instead of searching for it, so
   * this field and getRoot() return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTitle;

  private MpInfoDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonPrimary, @NonNull MaterialButton buttonSecondary,
      @NonNull ImageView closeBtn, @NonNull ConstraintLayout dialogLayout,
      @NonNull ImageView imageIcon, @NonNull ScrollView scrollView, @NonNull TextView textMessage,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.closeBtn = closeBtn;
    this.dialogLayout = dialogLayout;
    this.imageIcon = imageIcon;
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
  public static MpInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. Passing the parent only lets the inflater build layout params for
    // the root, and the addView below does the attaching. A true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.mp_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpInfoDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // findChildViewById searches below the root but not the root itself, which is why dialogLayout
    // is taken by a cast instead of a lookup.
    missingId: {
      id = R.id.button_primary;
      MaterialButton buttonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimary == null) {
        break missingId;
      }

      id = R.id.button_secondary;
      MaterialButton buttonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondary == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // Reached only after the first three lookups succeed. A root that is not a ConstraintLayout
      // fails here with ClassCastException rather than the missing-view error.
      ConstraintLayout dialogLayout = (ConstraintLayout) rootView;

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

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

      return new MpInfoDialogBinding((ConstraintLayout) rootView, buttonPrimary, buttonSecondary,
          closeBtn, dialogLayout, imageIcon, scrollView, textMessage, textTitle);
    }
    // Example: with both buttons present and close_btn absent, id still holds R.id.close_btn, and
    // the message ends with its package:type/entry name, id/close_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
