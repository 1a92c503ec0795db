/*
 * Binds the qr_card_view layout, whose root MaterialCardView holds a CustomerInfoBoxView_ and a
 * barcode ImageView. The inflate overloads inflate the layout and call bind, which takes the root
 * itself as customerCardView and then looks up the two children by id.
 */
package com.zalrelio.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zalrelio.uicore.R;
import com.zalrelio.uicore.commonview.CustomerInfoBoxView_;

public final class QrCardViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView customerCardView;

  @NonNull
  public final CustomerInfoBoxView_ customerInfoBox;

  @NonNull
  public final ImageView imageBarcode;

  @NonNull
  public static QrCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here rather than by the inflater; with attachToParent true, a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.qr_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  private QrCardViewBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView customerCardView, @NonNull CustomerInfoBoxView_ customerInfoBox,
      @NonNull ImageView imageBarcode) {
    this.rootView = rootView;
    this.customerCardView = customerCardView;
    this.customerInfoBox = customerInfoBox;
    this.imageBarcode = imageBarcode;
  }

  @NonNull
  public static QrCardViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as customerCardView, so no id lookup can fail for it; a root that is not
      // a MaterialCardView throws ClassCastException.
      MaterialCardView customerCardView = (MaterialCardView) rootView;

      // Lookups run in order, customer_info_box before image_barcode, and the first missing one
      // ends the block with id still set to it.
      id = R.id.customer_info_box;
      CustomerInfoBoxView_ customerInfoBox = ViewBindings.findChildViewById(rootView, id);
      if (customerInfoBox == null) {
        break missingId;
      }

      id = R.id.image_barcode;
      ImageView imageBarcode = ViewBindings.findChildViewById(rootView, id);
      if (imageBarcode == null) {
        break missingId;
      }

      return new QrCardViewBinding((MaterialCardView) rootView, customerCardView, customerInfoBox,
          imageBarcode);
    }
    // Reached only after a break; the resource name of id goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
