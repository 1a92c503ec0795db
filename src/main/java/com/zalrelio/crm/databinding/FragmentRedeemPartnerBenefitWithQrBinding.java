/*
 * Binds the QR redemption layout: a LinearLayout root with an included hint view, a QR-code
 * TextView, two ImageViews and a Compose toolbar. inflate builds the tree and bind resolves each
 * ID in order. bind wraps the hint view in a nested PartnerBenefitRedeemHintViewBinding, then
 * hands everything to the private constructor. The first missing ID aborts with a
 * NullPointerException naming that resource, so a returned binding has every field set.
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

public final class FragmentRedeemPartnerBenefitWithQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a View. It is created in bind from the view carrying hint_view.
   */
  @NonNull
  public final PartnerBenefitRedeemHintViewBinding hintView;

  @NonNull
  public final ImageView imageBarcode;

  @NonNull
  public final ImageView imageBarcodeBorder;

  @NonNull
  public final TextView qrCodeId;

  @NonNull
  public final ComposeView toolbar;

  private FragmentRedeemPartnerBenefitWithQrBinding(@NonNull LinearLayout rootView,
      @NonNull PartnerBenefitRedeemHintViewBinding hintView, @NonNull ImageView imageBarcode,
      @NonNull ImageView imageBarcodeBorder, @NonNull TextView qrCodeId,
      @NonNull ComposeView toolbar) {
    this.rootView = rootView;
    this.hintView = hintView;
    this.imageBarcode = imageBarcode;
    this.imageBarcodeBorder = imageBarcodeBorder;
    this.qrCodeId = qrCodeId;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedeemPartnerBenefitWithQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedeemPartnerBenefitWithQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout params from the parent while
    // the addView below does the attaching. A null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_redeem_partner_benefit_with_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedeemPartnerBenefitWithQrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The hint view is checked first. A layout missing it therefore reports hint_view even if
      // later views are also gone. The nested bind also runs before the remaining lookups, so any
      // exception it throws comes before theirs.
      id = R.id.hint_view;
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

      // image_barcode and image_barcode_border are separate IDs, both required. Both must resolve
      // to ImageView instances, or the assignment throws ClassCastException.
      id = R.id.image_barcode_border;
      ImageView imageBarcodeBorder = ViewBindings.findChildViewById(rootView, id);
      if (imageBarcodeBorder == null) {
        break missingId;
      }

      id = R.id.qr_code_id;
      TextView qrCodeId = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeId == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ComposeView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentRedeemPartnerBenefitWithQrBinding((LinearLayout) rootView, binding_hintView,
          imageBarcode, imageBarcodeBorder, qrCodeId, toolbar);
    }
    // id equals whichever lookup just failed. For instance, with the hint, both images and
    // qr_code_id present but no toolbar, the message names R.id.toolbar's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
