/*
 * Ties a three-view binding to the layout resource mss_checkout_blue_code_rescan_dialog under a
 * ConstraintLayout root. inflate creates that layout's views and forwards the root to bind. bind
 * resolves the children in order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.zalrelio.mss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.mss.R;

/**
 * Binds the Privatra rescan dialog layout: a close button, a barcode image and a title, all
 * required.
 */
public final class MssCheckoutPrivaTraRescanDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonClose;

  @NonNull
  public final ImageView imageBarcode;

  @NonNull
  public final TextView textTitle;

  private MssCheckoutPrivaTraRescanDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonClose, @NonNull ImageView imageBarcode,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.imageBarcode = imageBarcode;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MssCheckoutPrivaTraRescanDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MssCheckoutPrivaTraRescanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This binding always inflates mss_checkout_blue_code_rescan_dialog, so any layout put in its
    // place must keep the IDs button_close, image_barcode and text_title, or bind throws.
    View root = inflater.inflate(R.layout.mss_checkout_blue_code_rescan_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MssCheckoutPrivaTraRescanDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // button_close is checked first, so a layout missing all three children reports button_close
      // and nothing else.
      id = R.id.button_close;
      MaterialButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.image_barcode;
      ImageView imageBarcode = ViewBindings.findChildViewById(rootView, id);
      if (imageBarcode == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after the lookups, so a root of another type
      // passes them and then throws ClassCastException here.
      return new MssCheckoutPrivaTraRescanDialogBinding((ConstraintLayout) rootView, buttonClose,
          imageBarcode, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
