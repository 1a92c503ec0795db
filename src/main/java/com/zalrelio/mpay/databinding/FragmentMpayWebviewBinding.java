/*
 * Binds R.layout.fragment_mpay_webview: inflate builds the tree and passes its root to bind, which
 * finds a WebView and a SwipeRefreshLayout among the root's children. bind returns a binding
 * holding both, or throws naming the first id it could not find.
 */
package com.zalrelio.mpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.mpay.R;

public final class FragmentMpayWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView enterCreditCardWebView;

  @NonNull
  public final SwipeRefreshLayout mpayCreditCardPullToRefresh;

  private FragmentMpayWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView enterCreditCardWebView,
      @NonNull SwipeRefreshLayout mpayCreditCardPullToRefresh) {
    this.rootView = rootView;
    this.enterCreditCardWebView = enterCreditCardWebView;
    this.mpayCreditCardPullToRefresh = mpayCreditCardPullToRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMpayWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no LayoutParams are built for the root until a caller adds it to
    // a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMpayWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because a true value makes inflate return parent, not the layout root
    // that bind must search; parent still decides the root's LayoutParams type.
    View root = inflater.inflate(R.layout.fragment_mpay_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMpayWebviewBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The web view is checked first, so if both views are absent the message names
      // enter_credit_card_web_view.
      id = R.id.enter_credit_card_web_view;
      WebView enterCreditCardWebView = ViewBindings.findChildViewById(rootView, id);
      if (enterCreditCardWebView == null) {
        break missingId;
      }

      id = R.id.mpay_credit_card_pull_to_refresh;
      SwipeRefreshLayout mpayCreditCardPullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mpayCreditCardPullToRefresh == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentMpayWebviewBinding((ConstraintLayout) rootView, enterCreditCardWebView,
          mpayCreditCardPullToRefresh);
    }
    // id holds the failed lookup, and getResourceName renders it as package:id/entry for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
