/*
 * Binds the legally_compliant_receipt_slovakia layout to typed fields. Its ConstraintLayout root
 * holds four TextViews, three of them for separate parts of the receipt text, and two ImageViews.
 * Both inflate overloads call bind. bind resolves all six children by id in a fixed order and
 * either constructs the binding or throws NullPointerException naming the first absent id. Every
 * public field is therefore non-null once a binding exists.
 */
package com.zalrelio.crm.databinding;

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

import com.zalrelio.crm.R;

public final class LegallyCompliantReceiptSlovakiaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView barcodeNumSK;

  /**
   * Kept separate from barcodeNumSK: one is an ImageView and the other a TextView, so each has to
   * be updated on its own.
   */
  @NonNull
  public final ImageView barcodeSK;

  /**
   * Field names mirror the ids: image_qr_code_sk yields imageQrCodeSk, while the ids ending in
   * upper-case SK yield fields ending in SK.
   */
  @NonNull
  public final ImageView imageQrCodeSk;

  /**
   * The receipt text is split across three TextViews, and each must be set independently.
   */
  @NonNull
  public final TextView receiptTextFirstPartSK;

  @NonNull
  public final TextView receiptTextSecondPartSK;

  @NonNull
  public final TextView receiptTextThirdPartSK;

  private LegallyCompliantReceiptSlovakiaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView barcodeNumSK, @NonNull ImageView barcodeSK,
      @NonNull ImageView imageQrCodeSk, @NonNull TextView receiptTextFirstPartSK,
      @NonNull TextView receiptTextSecondPartSK, @NonNull TextView receiptTextThirdPartSK) {
    this.rootView = rootView;
    this.barcodeNumSK = barcodeNumSK;
    this.barcodeSK = barcodeSK;
    this.imageQrCodeSk = imageQrCodeSk;
    this.receiptTextFirstPartSK = receiptTextFirstPartSK;
    this.receiptTextSecondPartSK = receiptTextSecondPartSK;
    this.receiptTextThirdPartSK = receiptTextThirdPartSK;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegallyCompliantReceiptSlovakiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegallyCompliantReceiptSlovakiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is what gets bound; attaching with a null parent
    // throws NullPointerException on the next lines.
    View root = inflater.inflate(R.layout.legally_compliant_receipt_slovakia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegallyCompliantReceiptSlovakiaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Checked order: barcode_num_SK, barcode_SK, image_qr_code_sk, then the three text parts.
      // When several ids are missing, only the first in this order is reported.
      id = R.id.barcode_num_SK;
      TextView barcodeNumSK = ViewBindings.findChildViewById(rootView, id);
      if (barcodeNumSK == null) {
        break missingId;
      }

      id = R.id.barcode_SK;
      ImageView barcodeSK = ViewBindings.findChildViewById(rootView, id);
      if (barcodeSK == null) {
        break missingId;
      }

      id = R.id.image_qr_code_sk;
      ImageView imageQrCodeSk = ViewBindings.findChildViewById(rootView, id);
      if (imageQrCodeSk == null) {
        break missingId;
      }

      id = R.id.receipt_text_first_part_SK;
      TextView receiptTextFirstPartSK = ViewBindings.findChildViewById(rootView, id);
      if (receiptTextFirstPartSK == null) {
        break missingId;
      }

      id = R.id.receipt_text_second_part_SK;
      TextView receiptTextSecondPartSK = ViewBindings.findChildViewById(rootView, id);
      if (receiptTextSecondPartSK == null) {
        break missingId;
      }

      id = R.id.receipt_text_third_part_SK;
      TextView receiptTextThirdPartSK = ViewBindings.findChildViewById(rootView, id);
      if (receiptTextThirdPartSK == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LegallyCompliantReceiptSlovakiaBinding((ConstraintLayout) rootView, barcodeNumSK,
          barcodeSK, imageQrCodeSk, receiptTextFirstPartSK, receiptTextSecondPartSK,
          receiptTextThirdPartSK);
    }
    // Converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
