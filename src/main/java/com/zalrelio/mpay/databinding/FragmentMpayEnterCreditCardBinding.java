/*
 * Inflates the credit card entry layout and keeps its root ConstraintLayout and its WebView as
 * typed fields. bind fails at once if the WebView cannot be found under the root.
 */
package com.zalrelio.mpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.mpay.R;

public final class FragmentMpayEnterCreditCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView enterCreditCardWebView;

  private FragmentMpayEnterCreditCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView enterCreditCardWebView) {
    this.rootView = rootView;
    this.enterCreditCardWebView = enterCreditCardWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMpayEnterCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed only so the root gets layout params from it. Attaching happens through
   * addView below, so the returned binding always wraps the layout's own root. If attachToParent
   * is true and parent is null, addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentMpayEnterCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mpay_enter_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMpayEnterCreditCardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup skip the return while id still holds the ID that was
    // not found.
    missingId: {
      id = R.id.enter_credit_card_web_view;
      WebView enterCreditCardWebView = ViewBindings.findChildViewById(rootView, id);
      if (enterCreditCardWebView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentMpayEnterCreditCardBinding((ConstraintLayout) rootView,
          enterCreditCardWebView);
    }
    // getResourceName turns the int ID into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
