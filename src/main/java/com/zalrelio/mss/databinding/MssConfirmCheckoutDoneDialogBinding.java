/*
 * Binds a dialog layout holding a title, a message and two buttons, wired to the IDs button_yes
 * and button_no. Callers reach these views as typed fields instead of looking them up by ID. bind
 * checks the four children in order and throws on the first one absent; the inflate methods only
 * produce a root to pass to it.
 */
package com.zalrelio.mss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.mss.R;

public final class MssConfirmCheckoutDoneDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonNo;

  @NonNull
  public final MaterialButton buttonYes;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTitle;

  private MssConfirmCheckoutDoneDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonNo, @NonNull MaterialButton buttonYes,
      @NonNull TextView textMessage, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonNo = buttonNo;
    this.buttonYes = buttonYes;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MssConfirmCheckoutDoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Comes here with a null parent and false, which gives a detached root with no layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MssConfirmCheckoutDoneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent, which
    // is what bind expects. When attachToParent is set, addView attaches the root; a null parent
    // then throws NullPointerException.
    View root = inflater.inflate(R.layout.mss_confirm_checkout_done_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MssConfirmCheckoutDoneDialogBinding bind(@NonNull View rootView) {
    int id;
    // The order is button_no, button_yes, text_message, text_title. id is overwritten before each
    // lookup, so on a break it names exactly the view that came back null. For example, it holds
    // R.id.text_message if both buttons were found but the message was not.
    missingId: {
      id = R.id.button_no;
      MaterialButton buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.button_yes;
      MaterialButton buttonYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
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

      // Every child is non-null at this point, matching the @NonNull fields. The cast throws
      // ClassCastException if the root is some other view type.
      return new MssConfirmCheckoutDoneDialogBinding((ConstraintLayout) rootView, buttonNo,
          buttonYes, textMessage, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
