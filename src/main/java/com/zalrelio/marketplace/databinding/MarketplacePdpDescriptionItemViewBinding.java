/*
 * Inflates or wraps a layout whose root is a LinearLayout and exposes its one required TextView,
 * tvRowSecond. Both inflate overloads end in bind, which finds the child, casts the root and
 * constructs the binding. The binding keeps no other state, so each call yields a new holder over
 * whichever views it was given.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrelio.marketplace.R;

/**
 * Binds the views of marketplace_pdp_description_item_view that its screen looks up; construction happens only after every child is
 * found.
 */
public final class MarketplacePdpDescriptionItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRowSecond;

  private MarketplacePdpDescriptionItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRowSecond) {
    this.rootView = rootView;
    this.tvRowSecond = tvRowSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketplacePdpDescriptionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketplacePdpDescriptionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // params. Attaching happens below and only on request, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.marketplace_pdp_description_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketplacePdpDescriptionItemViewBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the error names the missing view.
    int id;
    missingId: {
      id = R.id.tv_row_second;
      TextView tvRowSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvRowSecond == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new MarketplacePdpDescriptionItemViewBinding((LinearLayout) rootView, tvRowSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
