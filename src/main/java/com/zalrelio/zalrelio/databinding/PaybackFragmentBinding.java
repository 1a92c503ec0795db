/*
 * Wraps the payback_fragment layout, a LinearLayout root that contains one required WebView.
 * inflate inflates the layout, adds it to the parent only on request, and passes the root to bind.
 * bind looks up the WebView and throws with its resource name if it is absent, so a binding always
 * holds a non-null webview.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zalrelio.R;

public final class PaybackFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webview;

  private PaybackFragmentBinding(@NonNull LinearLayout rootView, @NonNull WebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaybackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaybackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because the view is added by hand here
    // instead of by the inflater.
    View root = inflater.inflate(R.layout.payback_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaybackFragmentBinding bind(@NonNull View rootView) {
      int id = R.id.webview;
      // With a single required view there is no labeled block, so the missing case is handled
      // directly below.
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
          // Uses R.id.webview directly, which is the same value as id, so the message names the
          // WebView id.
          String missingId = rootView.getResources().getResourceName(R.id.webview);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      // The cast throws a ClassCastException if the root is not a LinearLayout, even when the
      // WebView was found.
      return new PaybackFragmentBinding((LinearLayout) rootView, webview);
  }
}
