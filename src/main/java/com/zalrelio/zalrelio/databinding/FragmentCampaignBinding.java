/*
 * Binds the campaign screen layout: a LinearLayout root holding a WebView and an included
 * no-connection view, which gets its own nested binding. Both inflate overloads end in bind. bind
 * resolves every required child by ID and throws if one is absent, so a returned instance always
 * has all three references set.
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
import com.zalrelio.ui.databinding.ViewNoInternetConnectionBinding;

public final class FragmentCampaignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewNoInternetConnectionBinding noInternetConnectionRootView;

  @NonNull
  public final WebView webView;

  private FragmentCampaignBinding(@NonNull LinearLayout rootView,
      @NonNull ViewNoInternetConnectionBinding noInternetConnectionRootView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.noInternetConnectionRootView = noInternetConnectionRootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here so root is the layout's own top view. Attaching is done by hand below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCampaignBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's ID, so
    // the exception below can name that resource.
    missingId: {
      View noInternetConnectionRootView;
      id = R.id.no_internet_connection_root_view;
      noInternetConnectionRootView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetConnectionRootView == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding before the next lookup, so a broken
      // include fails here rather than later.
      ViewNoInternetConnectionBinding binding_noInternetConnectionRootView = ViewNoInternetConnectionBinding.bind(noInternetConnectionRootView);

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new FragmentCampaignBinding((LinearLayout) rootView, binding_noInternetConnectionRootView,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
