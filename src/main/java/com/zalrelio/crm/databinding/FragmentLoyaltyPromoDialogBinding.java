/*
 * Binds the promo dialog layout: a ConstraintLayout root holding a close TextView and a
 * VerticalScrollWebView. inflate builds the view tree and hands it to bind. bind looks up each
 * child by ID and returns one object holding them all, or throws naming the first child it cannot
 * find.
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

import com.zalrelio.crm.R;
import com.zalrelio.ui.view.VerticalScrollWebView;

public final class FragmentLoyaltyPromoDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final ConstraintLayout constrainRootLayout;

  @NonNull
  public final VerticalScrollWebView promoWebView;

  private FragmentLoyaltyPromoDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnClose, @NonNull ConstraintLayout constrainRootLayout,
      @NonNull VerticalScrollWebView promoWebView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.constrainRootLayout = constrainRootLayout;
    this.promoWebView = promoWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyPromoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyPromoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_loyalty_promo_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyPromoDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the exception below. id always
    // holds the ID looked up last, so the message names the missing view. For example, with
    // btn_close present and promo_web_view absent, id equals R.id.promo_web_view when the break
    // runs.
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The root itself fills this field, so constrainRootLayout and rootView are one view. A root
      // of another class throws ClassCastException here.
      ConstraintLayout constrainRootLayout = (ConstraintLayout) rootView;

      id = R.id.promo_web_view;
      VerticalScrollWebView promoWebView = ViewBindings.findChildViewById(rootView, id);
      if (promoWebView == null) {
        break missingId;
      }

      return new FragmentLoyaltyPromoDialogBinding((ConstraintLayout) rootView, btnClose,
          constrainRootLayout, promoWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
