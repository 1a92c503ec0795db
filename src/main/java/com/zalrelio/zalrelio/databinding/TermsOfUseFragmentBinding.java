/*
 * Binds the terms_of_use_fragment layout, a LinearLayout root with a VerticalScrollWebView, into a
 * typed holder. inflate creates the tree and passes its root to bind, which finds the web view by
 * the webview id and returns the binding. getRoot then returns the LinearLayout.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zalrelio.R;
import com.zalrelio.uicore.commonview.VerticalScrollWebView;

public final class TermsOfUseFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VerticalScrollWebView webview;

  private TermsOfUseFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull VerticalScrollWebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsOfUseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsOfUseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the addView below is the only attach step; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.terms_of_use_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsOfUseFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webview;
      VerticalScrollWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new TermsOfUseFragmentBinding((LinearLayout) rootView, webview);
    }
    // A missing web view ends here with a NullPointerException naming the webview resource,
    // instead of a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
