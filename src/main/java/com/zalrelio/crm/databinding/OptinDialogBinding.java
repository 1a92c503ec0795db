/*
 * Binds optin_dialog, a CoordinatorLayout root with a close ImageView, a VerticalScrollWebView, a
 * shadow View, a title TextView and a nested bottom sheet. The bottom sheet child is wrapped in
 * its own OptinDialogBottomSheetBinding, so its buttons and text are reached through
 * bottomSheetView rather than directly. The inflate overloads build the tree and hand it to bind.
 * bind resolves each element in a fixed order and throws naming the first id it cannot find.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.crm.R;
import com.zalrelio.ui.view.VerticalScrollWebView;

public final class OptinDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding whose root is the bottom_sheet_view child found in bind, so its own getRoot()
   * is that child, not this dialog's root.
   */
  @NonNull
  public final OptinDialogBottomSheetBinding bottomSheetView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final VerticalScrollWebView couponOptinWebview;

  /**
   * Typed as a plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final TextView title;

  private OptinDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull OptinDialogBottomSheetBinding bottomSheetView, @NonNull ImageView btnClose,
      @NonNull VerticalScrollWebView couponOptinWebview, @NonNull View shadow,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomSheetView = bottomSheetView;
    this.btnClose = btnClose;
    this.couponOptinWebview = couponOptinWebview;
    this.shadow = shadow;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptinDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; when attachToParent is true, the root is added
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.optin_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptinDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Fetched as a plain View because the nested binding's bind does its own typed cast and
      // child lookups.
      View bottomSheetView = ViewBindings.findChildViewById(rootView, R.id.bottom_sheet_view);
      if (bottomSheetView == null) {
        id = R.id.bottom_sheet_view;
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a missing confirm button inside the
      // sheet throws from there, naming that id, even if btn_close is also absent here; it also
      // throws ClassCastException if this child is not a ConstraintLayout.
      OptinDialogBottomSheetBinding binding_bottomSheetView = OptinDialogBottomSheetBinding.bind(bottomSheetView);

      ImageView btnClose = ViewBindings.findChildViewById(rootView, R.id.btn_close);
      if (btnClose == null) {
        id = R.id.btn_close;
        break missingId;
      }

      // The lookup's type comes from the variable, so a view with this id that is not a
      // VerticalScrollWebView fails here with ClassCastException rather than returning null.
      VerticalScrollWebView couponOptinWebview = ViewBindings.findChildViewById(rootView, R.id.coupon_optin_webview);
      if (couponOptinWebview == null) {
        id = R.id.coupon_optin_webview;
        break missingId;
      }

      View shadow = ViewBindings.findChildViewById(rootView, R.id.shadow);
      if (shadow == null) {
        id = R.id.shadow;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // The root is cast unchecked at the very end, so a root that is not a CoordinatorLayout
      // fails only after every child lookup has passed.
      return new OptinDialogBinding((CoordinatorLayout) rootView, binding_bottomSheetView,
          btnClose, couponOptinWebview, shadow, title);
    }
    // Names the first missing element of this layout; failures inside the bottom sheet never reach
    // here because the nested bind throws its own exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
