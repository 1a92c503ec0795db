/*
 * Binds the store confirmation layout, which holds yes and no buttons, a home store image, address
 * and subtitle texts, and a Compose toolbar. Callers either inflate the layout or pass an existing
 * root to bind; both paths end in bind, which finds each child under that root and builds the
 * binding. Bind reports the first required view that is absent by throwing.
 */
package com.zalrelio.mss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.mss.R;

public final class MssConfrimStoreLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonNo;

  @NonNull
  public final MaterialButton buttonYes;

  @NonNull
  public final ImageView imageHomeStore;

  @NonNull
  public final TextView textStoreAddress;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final ComposeView toolbar;

  private MssConfrimStoreLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonNo, @NonNull MaterialButton buttonYes,
      @NonNull ImageView imageHomeStore, @NonNull TextView textStoreAddress,
      @NonNull TextView textSubtitle, @NonNull ComposeView toolbar) {
    this.rootView = rootView;
    this.buttonNo = buttonNo;
    this.buttonYes = buttonYes;
    this.imageHomeStore = imageHomeStore;
    this.textStoreAddress = textStoreAddress;
    this.textSubtitle = textSubtitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MssConfrimStoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; the caller must add getRoot() to a container before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MssConfrimStoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching happens separately
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.mss_confrim_store_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MssConfrimStoreLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // The six lookups run one after another, and a null result jumps straight to the error path
    // with id set to the failed view.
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

      id = R.id.image_home_store;
      ImageView imageHomeStore = ViewBindings.findChildViewById(rootView, id);
      if (imageHomeStore == null) {
        break missingId;
      }

      id = R.id.text_store_address;
      TextView textStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (textStoreAddress == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      // The same toolbar id name appears in the checkout layout too; that is harmless because each
      // bind searches only beneath its own root.
      id = R.id.toolbar;
      ComposeView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The constructor receives the root cast to ConstraintLayout, so bind fails with
      // ClassCastException on any other root type.
      return new MssConfrimStoreLayoutBinding((ConstraintLayout) rootView, buttonNo, buttonYes,
          imageHomeStore, textStoreAddress, textSubtitle, toolbar);
    }
    // Builds a readable name from the recorded id before throwing, so the message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
