/*
 * Gives typed access to the views of the checkout top layout: a QR image inside a card, a message
 * text, and a rescan area with its own title, message and warning icon. Both inflate overloads
 * create the layout and delegate to bind, which resolves the seven children in a fixed order and
 * builds the binding only when every one is found. The root is kept separately and returned by
 * getRoot. A missing child makes bind throw, naming that child's resource.
 */
package com.zalrelio.mss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.mss.R;

/**
 * Instances can only come from bind, directly or through inflate, so every field is guaranteed
 * non-null once a binding exists.
 */
public final class MssCheckoutTopLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final CardView qrImageContainer;

  @NonNull
  public final ConstraintLayout rescanContainer;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textRescanMessage;

  @NonNull
  public final TextView textRescanTitle;

  @NonNull
  public final ImageView warningIcon;

  private MssCheckoutTopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView qrImage, @NonNull CardView qrImageContainer,
      @NonNull ConstraintLayout rescanContainer, @NonNull TextView textMessage,
      @NonNull TextView textRescanMessage, @NonNull TextView textRescanTitle,
      @NonNull ImageView warningIcon) {
    this.rootView = rootView;
    this.qrImage = qrImage;
    this.qrImageContainer = qrImageContainer;
    this.rescanContainer = rescanContainer;
    this.textMessage = textMessage;
    this.textRescanMessage = textRescanMessage;
    this.textRescanTitle = textRescanTitle;
    this.warningIcon = warningIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MssCheckoutTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MssCheckoutTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding manually keeps bind working on the layout's
    // own root rather than on the parent, which inflate would return if it attached.
    View root = inflater.inflate(R.layout.mss_checkout_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MssCheckoutTopLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Lookups run in declaration order and stop at the first miss, so if both text_message and
    // warning_icon are absent, the error names text_message only.
    missingId: {
      id = R.id.qr_image;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.qr_image_container;
      CardView qrImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (qrImageContainer == null) {
        break missingId;
      }

      id = R.id.rescan_container;
      // Looked up as a child view even though its type matches the root's; it is a nested
      // container, not the root.
      ConstraintLayout rescanContainer = ViewBindings.findChildViewById(rootView, id);
      if (rescanContainer == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_rescan_message;
      TextView textRescanMessage = ViewBindings.findChildViewById(rootView, id);
      if (textRescanMessage == null) {
        break missingId;
      }

      id = R.id.text_rescan_title;
      TextView textRescanTitle = ViewBindings.findChildViewById(rootView, id);
      if (textRescanTitle == null) {
        break missingId;
      }

      id = R.id.warning_icon;
      ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other view type fails this cast with
      // ClassCastException.
      return new MssCheckoutTopLayoutBinding((ConstraintLayout) rootView, qrImage, qrImageContainer,
          rescanContainer, textMessage, textRescanMessage, textRescanTitle, warningIcon);
    }
    // Reached only through a break, so id always holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
