/*
 * Binds the qr_card_customer_info_layout layout, a RelativeLayout root holding the card id text, a
 * copy image, the customer's name and points texts, and a LinearLayout around the card id. bind
 * looks up the five children in a fixed order and stops at the first one that is missing. The root
 * itself fills both rootView and infoLayer.
 */
package com.zalrelio.uicore.databinding;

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

import com.zalrelio.uicore.R;

public final class QrCardCustomerInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cardId;

  @NonNull
  public final ImageView copyTextImage;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView customerPoints;

  @NonNull
  public final RelativeLayout infoLayer;

  @NonNull
  public final LinearLayout textCardIdLayout;

  @NonNull
  public static QrCardCustomerInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrCardCustomerInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then attached only on request; parent must be non-null when
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.qr_card_customer_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private QrCardCustomerInfoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cardId, @NonNull ImageView copyTextImage, @NonNull TextView customerName,
      @NonNull TextView customerPoints, @NonNull RelativeLayout infoLayer,
      @NonNull LinearLayout textCardIdLayout) {
    this.rootView = rootView;
    this.cardId = cardId;
    this.copyTextImage = copyTextImage;
    this.customerName = customerName;
    this.customerPoints = customerPoints;
    this.infoLayer = infoLayer;
    this.textCardIdLayout = textCardIdLayout;
  }

  @NonNull
  public static QrCardCustomerInfoLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that failed; for example, if
    // only customer_points is absent, card_id, copy_text_image and customer_name were found and id
    // is R.id.customer_points.
    int id;
    missingId: {
      id = R.id.card_id;
      TextView cardId = ViewBindings.findChildViewById(rootView, id);
      if (cardId == null) {
        break missingId;
      }

      id = R.id.copy_text_image;
      ImageView copyTextImage = ViewBindings.findChildViewById(rootView, id);
      if (copyTextImage == null) {
        break missingId;
      }

      id = R.id.customer_name;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.customer_points;
      TextView customerPoints = ViewBindings.findChildViewById(rootView, id);
      if (customerPoints == null) {
        break missingId;
      }

      // No lookup is made for infoLayer: the root is cast to RelativeLayout and used directly, so
      // a root of another type throws ClassCastException here.
      RelativeLayout infoLayer = (RelativeLayout) rootView;

      id = R.id.text_card_id_layout;
      LinearLayout textCardIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (textCardIdLayout == null) {
        break missingId;
      }

      // rootView and infoLayer receive the same object.
      return new QrCardCustomerInfoLayoutBinding((RelativeLayout) rootView, cardId, copyTextImage,
          customerName, customerPoints, infoLayer, textCardIdLayout);
    }
    // Converts the failed id to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
