/*
 * Binds the barcode redemption layout: a LinearLayout root with a barcode ID TextView, a barcode
 * ImageView, a Compose toolbar and an included hint view. bind checks each child in turn. For the
 * hint, it wraps the found view in its own PartnerBenefitRedeemHintViewBinding, and that nested
 * object gives access to the hint's contents. A missing child ends binding with a
 * NullPointerException that names its resource ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.crm.R;

public final class FragmentRedeemPartnerBenefitWithBarcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView barcodeId;

  /**
   * Holds a binding object rather than a View. bind builds it from the view found under hint_view.
   */
  @NonNull
  public final PartnerBenefitRedeemHintViewBinding hintView;

  @NonNull
  public final ImageView imageBarcode;

  @NonNull
  public final ComposeView toolbar;

  private FragmentRedeemPartnerBenefitWithBarcodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView barcodeId, @NonNull PartnerBenefitRedeemHintViewBinding hintView,
      @NonNull ImageView imageBarcode, @NonNull ComposeView toolbar) {
    this.rootView = rootView;
    this.barcodeId = barcodeId;
    this.hintView = hintView;
    this.imageBarcode = imageBarcode;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedeemPartnerBenefitWithBarcodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedeemPartnerBenefitWithBarcodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, since attach is false here. Attaching happens
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_redeem_partner_benefit_with_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedeemPartnerBenefitWithBarcodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barcode_id;
      TextView barcodeId = ViewBindings.findChildViewById(rootView, id);
      if (barcodeId == null) {
        break missingId;
      }

      id = R.id.hint_view;
      // Found as a plain View because it is only handed on to the nested bind. Any exception from
      // that call propagates unchanged and bypasses the missingId message below.
      View hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }
      PartnerBenefitRedeemHintViewBinding binding_hintView = PartnerBenefitRedeemHintViewBinding.bind(hintView);

      id = R.id.image_barcode;
      ImageView imageBarcode = ViewBindings.findChildViewById(rootView, id);
      if (imageBarcode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ComposeView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentRedeemPartnerBenefitWithBarcodeBinding((LinearLayout) rootView, barcodeId,
          binding_hintView, imageBarcode, toolbar);
    }
    // Reached only through a break, with id equal to the lookup that failed. For example, with
    // barcode_id and hint_view present and image_barcode absent, the message names
    // R.id.image_barcode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
