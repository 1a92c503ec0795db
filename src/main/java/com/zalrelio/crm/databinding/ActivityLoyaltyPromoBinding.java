/*
 * Binds the activity_loyalty_promo layout to typed view fields. inflate creates the view tree and
 * hands its root to bind, which finds the close button and web view by id. A missing child makes
 * bind throw a NullPointerException naming that id. The root serves both as getRoot() and as
 * constrainRootLayout.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.crm.R;

public final class ActivityLoyaltyPromoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final ConstraintLayout constrainRootLayout;

  @NonNull
  public final WebView promoWebView;

  private ActivityLoyaltyPromoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnClose, @NonNull ConstraintLayout constrainRootLayout,
      @NonNull WebView promoWebView) {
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
  public static ActivityLoyaltyPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoyaltyPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and added afterwards, so bind receives the layout root
    // rather than the parent; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_loyalty_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoyaltyPromoBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // No lookup is made for this field: it is the root view cast to ConstraintLayout, the same
      // object that getRoot() returns.
      ConstraintLayout constrainRootLayout = (ConstraintLayout) rootView;

      id = R.id.promo_web_view;
      WebView promoWebView = ViewBindings.findChildViewById(rootView, id);
      if (promoWebView == null) {
        break missingId;
      }

      return new ActivityLoyaltyPromoBinding((ConstraintLayout) rootView, btnClose,
          constrainRootLayout, promoWebView);
    }
    // id holds the last id tried, e.g. R.id.promo_web_view when the close button was found but the
    // web view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
