/*
 * Binds the fragment_legally_compliant_receipt layout. It covers a barcode and its number, a QR
 * code image, receipt text before and after the QR code, a copy label, an info view, a Compose
 * toolbar, logo views and an included layout bound through LegallyCompliantReceiptSlovakiaBinding.
 * inflate passes the inflated root to bind, which checks all thirteen IDs in order and wraps the
 * included view in its own binding. The instance is built only when every view is found. Otherwise
 * bind throws a NullPointerException naming the first absent ID, so a layout variant must contain
 * each of these views even if it never shows some of them.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.crm.R;
import com.zalrelio.uicore.commonview.notification.InfoView_;

public final class FragmentLegallyCompliantReceiptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView barcode;

  @NonNull
  public final TextView barcodeNum;

  /**
   * A ConstraintLayout child found by ID; it is a separate view from rootView, which getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView copyLabel;

  /**
   * Holds the binding of the included receipt layout, not the raw view, so its inner widgets are
   * reached through this object.
   */
  @NonNull
  public final LegallyCompliantReceiptSlovakiaBinding digitalReceiptSk;

  @NonNull
  public final ImageView imageQrCode;

  /**
   * Typed as InfoView_; the lookup in bind assigns the found view to this type, so the view with
   * ID info_view must be an InfoView_.
   */
  @NonNull
  public final InfoView_ infoView;

  /**
   * The LinearLayout holding the logos is looked up separately from the two logo images, and it is
   * required as well.
   */
  @NonNull
  public final LinearLayout zalrelioLogo;

  /**
   * zalrelio_logo_new and zalrelio_logo_old are both required. bind fails if either is absent,
   * regardless of which one is shown.
   */
  @NonNull
  public final ImageView zalrelioLogoNew;

  @NonNull
  public final ImageView zalrelioLogoOld;

  @NonNull
  public final ComposeView lcrToolbar;

  @NonNull
  public final TextView receiptText;

  @NonNull
  public final TextView receiptTextAfterQr;

  /**
   * Private, so instances come only from bind, once all thirteen views are known to be non-null.
   */
  private FragmentLegallyCompliantReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView barcode, @NonNull TextView barcodeNum, @NonNull ConstraintLayout content,
      @NonNull TextView copyLabel, @NonNull LegallyCompliantReceiptSlovakiaBinding digitalReceiptSk,
      @NonNull ImageView imageQrCode, @NonNull InfoView_ infoView, @NonNull LinearLayout zalrelioLogo,
      @NonNull ImageView zalrelioLogoNew, @NonNull ImageView zalrelioLogoOld,
      @NonNull ComposeView lcrToolbar, @NonNull TextView receiptText,
      @NonNull TextView receiptTextAfterQr) {
    this.rootView = rootView;
    this.barcode = barcode;
    this.barcodeNum = barcodeNum;
    this.content = content;
    this.copyLabel = copyLabel;
    this.digitalReceiptSk = digitalReceiptSk;
    this.imageQrCode = imageQrCode;
    this.infoView = infoView;
    this.zalrelioLogo = zalrelioLogo;
    this.zalrelioLogoNew = zalrelioLogoNew;
    this.zalrelioLogoOld = zalrelioLogoOld;
    this.lcrToolbar = lcrToolbar;
    this.receiptText = receiptText;
    this.receiptTextAfterQr = receiptTextAfterQr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLegallyCompliantReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLegallyCompliantReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards only on request; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_legally_compliant_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLegallyCompliantReceiptBinding bind(@NonNull View rootView) {
    // Always the ID of the latest lookup; after a break it names the missing view, such as
    // package:id/barcode_num if the barcode number text was absent.
    int id;
    missingId: {
      id = R.id.barcode;
      ImageView barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.barcode_num;
      TextView barcodeNum = ViewBindings.findChildViewById(rootView, id);
      if (barcodeNum == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.copy_label;
      TextView copyLabel = ViewBindings.findChildViewById(rootView, id);
      if (copyLabel == null) {
        break missingId;
      }

      id = R.id.digital_receipt_sk;
      View digitalReceiptSk = ViewBindings.findChildViewById(rootView, id);
      if (digitalReceiptSk == null) {
        break missingId;
      }
      // The included view is wrapped at once, before the remaining IDs are checked, so its binding
      // is built even if a later lookup then fails.
      LegallyCompliantReceiptSlovakiaBinding binding_digitalReceiptSk = LegallyCompliantReceiptSlovakiaBinding.bind(digitalReceiptSk);

      id = R.id.image_qr_code;
      ImageView imageQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imageQrCode == null) {
        break missingId;
      }

      id = R.id.info_view;
      InfoView_ infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.zalrelio_logo;
      LinearLayout zalrelioLogo = ViewBindings.findChildViewById(rootView, id);
      if (zalrelioLogo == null) {
        break missingId;
      }

      id = R.id.zalrelio_logo_new;
      ImageView zalrelioLogoNew = ViewBindings.findChildViewById(rootView, id);
      if (zalrelioLogoNew == null) {
        break missingId;
      }

      id = R.id.zalrelio_logo_old;
      ImageView zalrelioLogoOld = ViewBindings.findChildViewById(rootView, id);
      if (zalrelioLogoOld == null) {
        break missingId;
      }

      id = R.id.lcr_toolbar;
      ComposeView lcrToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lcrToolbar == null) {
        break missingId;
      }

      id = R.id.receipt_text;
      TextView receiptText = ViewBindings.findChildViewById(rootView, id);
      if (receiptText == null) {
        break missingId;
      }

      id = R.id.receipt_text_after_qr;
      TextView receiptTextAfterQr = ViewBindings.findChildViewById(rootView, id);
      if (receiptTextAfterQr == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded. The cast also requires the layout's root to
      // be a ConstraintLayout, or it throws ClassCastException.
      return new FragmentLegallyCompliantReceiptBinding((ConstraintLayout) rootView, barcode,
          barcodeNum, content, copyLabel, binding_digitalReceiptSk, imageQrCode, infoView,
          zalrelioLogo, zalrelioLogoNew, zalrelioLogoOld, lcrToolbar, receiptText, receiptTextAfterQr);
    }
    // getResourceName gives the full resource name for the failed ID, and it is appended to the
    // fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
