/*
 * Binds the views of the terms-and-conditions layout. The inflate overloads inflate that layout,
 * and bind looks up the web view and the toolbar compose view by id and wraps them together with
 * the root ConstraintLayout. Both lookups must succeed, or bind throws rather than returning a
 * partial binding.
 */
package com.zalrelio.mss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.mss.R;
import com.zalrelio.ui.view.VerticalScrollWebView;

public final class MssTermsAndConditionsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VerticalScrollWebView mssWebView;

  @NonNull
  public final ComposeView toolbar;

  private MssTermsAndConditionsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerticalScrollWebView mssWebView, @NonNull ComposeView toolbar) {
    this.rootView = rootView;
    this.mssWebView = mssWebView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MssTermsAndConditionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MssTermsAndConditionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params. Attaching is done by hand
    // below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.mss_terms_and_conditions_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MssTermsAndConditionsLayoutBinding bind(@NonNull View rootView) {
    // id always holds the id that was last looked up. When a lookup fails, the break leaves the
    // exception with the name of the first missing view, so if both views are absent the web view
    // is reported.
    int id;
    missingId: {
      id = R.id.mss_web_view;
      VerticalScrollWebView mssWebView = ViewBindings.findChildViewById(rootView, id);
      if (mssWebView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ComposeView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root view must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new MssTermsAndConditionsLayoutBinding((ConstraintLayout) rootView, mssWebView,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
