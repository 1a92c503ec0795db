/*
 * Inflates or wraps the no_network_available layout, whose only exposed view is its LinearLayout
 * root, so bind looks up no children and just casts the root.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalrelio.zalrelio.R;

public final class NoNetworkAvailableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public static NoNetworkAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoNetworkAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.no_network_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private NoNetworkAvailableBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static NoNetworkAvailableBinding bind(@NonNull View rootView) {
    // No child lookup would dereference rootView, and casting null succeeds, so without this check
    // a null root would be stored in a binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NoNetworkAvailableBinding((LinearLayout) rootView);
  }
}
