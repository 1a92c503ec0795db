/*
 * Binds optin_dialog_bottom_sheet, a ConstraintLayout root holding confirm and decline
 * MaterialButtons and a TextView. It is used on its own through inflate, and as the nested part of
 * OptinDialogBinding, whose bind passes it the bottom_sheet_view child of the dialog. The root is
 * exposed twice, as rootView and as bottomSheetView. bind checks confirm, decline and text in that
 * order and throws naming the first one missing.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.crm.R;

public final class OptinDialogBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView and getRoot(); when nested in the dialog it is also the view the
   * dialog found under bottom_sheet_view.
   */
  @NonNull
  public final ConstraintLayout bottomSheetView;

  @NonNull
  public final MaterialButton couponOptinConfirmBtn;

  @NonNull
  public final MaterialButton couponOptinDeclineBtn;

  @NonNull
  public final TextView couponsBottomSheetText;

  private OptinDialogBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetView,
      @NonNull MaterialButton couponOptinConfirmBtn,
      @NonNull MaterialButton couponOptinDeclineBtn,
      @NonNull TextView couponsBottomSheetText) {
    this.rootView = rootView;
    this.bottomSheetView = bottomSheetView;
    this.couponOptinConfirmBtn = couponOptinConfirmBtn;
    this.couponOptinDeclineBtn = couponOptinDeclineBtn;
    this.couponsBottomSheetText = couponsBottomSheetText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptinDialogBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptinDialogBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only shapes the layout parameters; attaching follows
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.optin_dialog_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptinDialogBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first step is an unchecked cast, so a root of another type throws ClassCastException
      // before any child is searched, including when called from the dialog binding.
      ConstraintLayout bottomSheetView = (ConstraintLayout) rootView;

      // Searches the sheet's descendants only, so identically named ids elsewhere in the dialog
      // are not matched when this binding is nested.
      MaterialButton couponOptinConfirmBtn = ViewBindings.findChildViewById(rootView, R.id.coupon_optin_confirm_btn);
      if (couponOptinConfirmBtn == null) {
        id = R.id.coupon_optin_confirm_btn;
        break missingId;
      }

      // Reached only after the confirm button was found; with both buttons missing, the message
      // names coupon_optin_confirm_btn.
      MaterialButton couponOptinDeclineBtn = ViewBindings.findChildViewById(rootView, R.id.coupon_optin_decline_btn);
      if (couponOptinDeclineBtn == null) {
        id = R.id.coupon_optin_decline_btn;
        break missingId;
      }

      // Last check; a missing text view here still means no binding is returned, even though both
      // buttons were already found.
      TextView couponsBottomSheetText = ViewBindings.findChildViewById(rootView, R.id.coupons_bottom_sheet_text);
      if (couponsBottomSheetText == null) {
        id = R.id.coupons_bottom_sheet_text;
        break missingId;
      }

      // The root is passed twice, once as the private root and once as the public bottomSheetView
      // field.
      return new OptinDialogBottomSheetBinding((ConstraintLayout) rootView, bottomSheetView,
          couponOptinConfirmBtn, couponOptinDeclineBtn, couponsBottomSheetText);
    }
    // Turns the recorded id into its package:id/name form for the message; if the id is unknown,
    // getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
