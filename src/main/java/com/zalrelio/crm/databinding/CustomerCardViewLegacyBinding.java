/*
 * Holds typed references to the seven child views of the customer_card_view_legacy layout, whose
 * root is a MaterialCardView. The inflate overloads create the layout and delegate to bind. bind
 * looks up the children by id in declaration order and builds the binding only if all of them are
 * present. Otherwise it throws a NullPointerException naming the first missing id. The root has no
 * separate public alias and is reached only through getRoot.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zalrelio.crm.R;

public final class CustomerCardViewLegacyBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final TextView cardNumberText;

  @NonNull
  public final ImageView copyTextImage;

  @NonNull
  public final ImageView imageBarcode;

  @NonNull
  public final RelativeLayout infoLayer;

  @NonNull
  public final LinearLayout textCardIdLayout;

  @NonNull
  public final TextView txtCustomerId;

  /**
   * Private, so an instance exists only after bind has found all seven views; it just stores them.
   */
  private CustomerCardViewLegacyBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView bottomText, @NonNull TextView cardNumberText,
      @NonNull ImageView copyTextImage, @NonNull ImageView imageBarcode,
      @NonNull RelativeLayout infoLayer, @NonNull LinearLayout textCardIdLayout,
      @NonNull TextView txtCustomerId) {
    this.rootView = rootView;
    this.bottomText = bottomText;
    this.cardNumberText = cardNumberText;
    this.copyTextImage = copyTextImage;
    this.imageBarcode = imageBarcode;
    this.infoLayer = infoLayer;
    this.textCardIdLayout = textCardIdLayout;
    this.txtCustomerId = txtCustomerId;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerCardViewLegacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card gets no container layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerCardViewLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the lines below, so the returned view is the card root, not parent.
    View root = inflater.inflate(R.layout.customer_card_view_legacy, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also binds a card inflated elsewhere. The MaterialCardView cast in the return throws
   * ClassCastException for any other root type, and it runs only after the lookups succeed.
   */
  @NonNull
  public static CustomerCardViewLegacyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order only affects the error: if bottom_text and info_layer are both missing, the message
      // names bottom_text because it is checked first.
      id = R.id.bottom_text;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.card_number_text;
      TextView cardNumberText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberText == null) {
        break missingId;
      }

      id = R.id.copy_text_image;
      ImageView copyTextImage = ViewBindings.findChildViewById(rootView, id);
      if (copyTextImage == null) {
        break missingId;
      }

      id = R.id.image_barcode;
      ImageView imageBarcode = ViewBindings.findChildViewById(rootView, id);
      if (imageBarcode == null) {
        break missingId;
      }

      id = R.id.info_layer;
      RelativeLayout infoLayer = ViewBindings.findChildViewById(rootView, id);
      if (infoLayer == null) {
        break missingId;
      }

      id = R.id.text_card_id_layout;
      LinearLayout textCardIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (textCardIdLayout == null) {
        break missingId;
      }

      id = R.id.txt_customerId;
      TextView txtCustomerId = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerId == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so no constructor argument is null.
      return new CustomerCardViewLegacyBinding((MaterialCardView) rootView, bottomText,
          cardNumberText, copyTextImage, imageBarcode, infoLayer, textCardIdLayout, txtCustomerId);
    }
    // getResourceName maps the int id back to its full name, for example
    // com.zalrelio.crm:id/image_barcode, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
