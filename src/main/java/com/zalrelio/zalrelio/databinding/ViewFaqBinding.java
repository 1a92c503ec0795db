/*
 * Wraps the view_faq layout, whose root is itself the VerticalScrollWebView, so there are no
 * children to look up. bind casts the root and stores it twice, which makes webview, the private
 * root field and getRoot all the same object.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalrelio.zalrelio.R;
import com.zalrelio.uicore.commonview.VerticalScrollWebView;

public final class ViewFaqBinding implements ViewBinding {
  @NonNull
  private final VerticalScrollWebView rootView;

  @NonNull
  public final VerticalScrollWebView webview;

  private ViewFaqBinding(@NonNull VerticalScrollWebView rootView,
      @NonNull VerticalScrollWebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public VerticalScrollWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFaqBinding bind(@NonNull View rootView) {
    // The root is the only view used, so this null check takes the place of the missing-id search
    // done elsewhere; the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    VerticalScrollWebView webview = (VerticalScrollWebView) rootView;

    return new ViewFaqBinding((VerticalScrollWebView) rootView, webview);
  }
}
