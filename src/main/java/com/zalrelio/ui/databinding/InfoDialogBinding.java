/*
 * Holds typed references to the views of the info_dialog layout, which has a LinearLayout at its
 * root. The inflate methods build the view tree from that layout and hand it to bind. bind looks
 * up each required child by id, wraps the included rating group in its own binding and stores
 * everything in final fields through the private constructor. Callers then reach the views through
 * these fields and the root through getRoot.
 */
package com.zalrelio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.ui.R;

public final class InfoDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonPrimary;

  @NonNull
  public final MaterialButton buttonSecondary;

  @NonNull
  public final TextView buttonThird;

  @NonNull
  public final FrameLayout dialogContentHolder;

  @NonNull
  public final EditText editTextField;

  @NonNull
  public final LinearLayout editTextFieldContainer;

  @NonNull
  public final ImageView imageIcon;

  /**
   * Holds a nested binding rather than a View: bind wraps the view found under ratingbar_view with
   * RatingGroupViewBinding.bind, so that group's children are reached through this object.
   */
  @NonNull
  public final RatingGroupViewBinding ratingbarView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTitle;

  /**
   * Private so that instances come only from bind, after every required view has been found and
   * checked non-null.
   */
  private InfoDialogBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonPrimary,
      @NonNull MaterialButton buttonSecondary, @NonNull TextView buttonThird,
      @NonNull FrameLayout dialogContentHolder, @NonNull EditText editTextField,
      @NonNull LinearLayout editTextFieldContainer, @NonNull ImageView imageIcon,
      @NonNull RatingGroupViewBinding ratingbarView, @NonNull ScrollView scrollView,
      @NonNull TextView textMessage, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.buttonThird = buttonThird;
    this.dialogContentHolder = dialogContentHolder;
    this.editTextField = editTextField;
    this.editTextFieldContainer = editTextFieldContainer;
    this.imageIcon = imageIcon;
    this.ratingbarView = ratingbarView;
    this.scrollView = scrollView;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and false, so the layout is inflated
   * without parent layout params and left unattached.
   */
  @NonNull
  public static InfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params; attaching is done by hand below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same lookups and checks whether or not the view was attached.
    return bind(root);
  }

  @NonNull
  public static InfoDialogBinding bind(@NonNull View rootView) {
    // Any missing required view jumps to the error below with its id.
    int id;
    // id is set before each lookup so that after a break it still holds the id that failed; when
    // several views are missing, the first one in this order is the one reported.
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

      id = R.id.button_third;
      TextView buttonThird = ViewBindings.findChildViewById(rootView, id);
      if (buttonThird == null) {
        break missingId;
      }

      id = R.id.dialog_content_holder;
      FrameLayout dialogContentHolder = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentHolder == null) {
        break missingId;
      }

      id = R.id.edit_text_field;
      EditText editTextField = ViewBindings.findChildViewById(rootView, id);
      if (editTextField == null) {
        break missingId;
      }

      id = R.id.edit_text_field_container;
      LinearLayout editTextFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (editTextFieldContainer == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.ratingbar_view;
      View ratingbarView = ViewBindings.findChildViewById(rootView, id);
      if (ratingbarView == null) {
        break missingId;
      }
      // The nested bind can throw on its own for views missing inside the included layout.
      RatingGroupViewBinding binding_ratingbarView = RatingGroupViewBinding.bind(ratingbarView);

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

      // The cast expects the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new InfoDialogBinding((LinearLayout) rootView, buttonPrimary, buttonSecondary,
          buttonThird, dialogContentHolder, editTextField, editTextFieldContainer, imageIcon,
          binding_ratingbarView, scrollView, textMessage, textTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
