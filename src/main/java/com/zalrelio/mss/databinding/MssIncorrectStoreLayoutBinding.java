/*
 * Binds the views of mss_incorrect_store_layout to typed fields: two buttons, an image and four
 * text views inside a ScrollView root. inflate builds the layout and passes the root to bind. bind
 * looks up each child by id in a fixed order and either returns a fully populated binding or
 * throws naming the first absent view. Every public field is therefore non-null once a binding
 * exists.
 */
package com.zalrelio.mss.databinding;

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
import com.zalrelio.mss.R;

public final class MssIncorrectStoreLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonContinueAnyway;

  @NonNull
  public final MaterialButton buttonPrimary;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textMessage1;

  @NonNull
  public final TextView textMessage2;

  @NonNull
  public final TextView textStoreAddress;

  @NonNull
  public final TextView textSubtitle;

  private MssIncorrectStoreLayoutBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonContinueAnyway, @NonNull MaterialButton buttonPrimary,
      @NonNull ImageView image, @NonNull TextView textMessage1, @NonNull TextView textMessage2,
      @NonNull TextView textStoreAddress, @NonNull TextView textSubtitle) {
    this.rootView = rootView;
    this.buttonContinueAnyway = buttonContinueAnyway;
    this.buttonPrimary = buttonPrimary;
    this.image = image;
    this.textMessage1 = textMessage1;
    this.textMessage2 = textMessage2;
    this.textStoreAddress = textStoreAddress;
    this.textSubtitle = textSubtitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MssIncorrectStoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new tree detached; the caller must add getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MssIncorrectStoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so parent only supplies layout params. With
    // attachToParent true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.mss_incorrect_store_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MssIncorrectStoreLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_continue_anyway;
      // findChildViewById returns null when no descendant has the id, which sends control to the
      // error path below.
      MaterialButton buttonContinueAnyway = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinueAnyway == null) {
        break missingId;
      }

      id = R.id.button_primary;
      MaterialButton buttonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimary == null) {
        break missingId;
      }

      id = R.id.image;
      // Order matters only for reporting: if both image and text_subtitle are missing, only image
      // is named, because the block exits at the first gap.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text_message_1;
      TextView textMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (textMessage1 == null) {
        break missingId;
      }

      id = R.id.text_message_2;
      TextView textMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (textMessage2 == null) {
        break missingId;
      }

      id = R.id.text_store_address;
      TextView textStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (textStoreAddress == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below means all seven views were found.
      id = R.id.text_subtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView; any other root type fails with
      // ClassCastException rather than the missing-view error.
      return new MssIncorrectStoreLayoutBinding((ScrollView) rootView, buttonContinueAnyway,
          buttonPrimary, image, textMessage1, textMessage2, textStoreAddress, textSubtitle);
    }
    // id still holds the failed lookup's id; for example, a missing text_store_address gives a
    // message ending in ":id/text_store_address".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
