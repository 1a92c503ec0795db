/*
 * Holds the three TextViews of an order summary layout (shippingText, subtotalText and totalText)
 * under a ConstraintLayout root. Either inflate overload produces the view tree and passes it to
 * bind. bind looks the three children up in that order and constructs the holder only once all
 * exist, so every public field is set and non-null.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrelio.marketplace.R;

/**
 * Binds the views of summary_layout that its screen looks up; construction happens only after every child is
 * found.
 */
public final class SummaryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView shippingText;

  @NonNull
  public final TextView subtotalText;

  @NonNull
  public final TextView totalText;

  private SummaryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView shippingText,
      @NonNull TextView subtotalText,
      @NonNull TextView totalText) {
    this.rootView = rootView;
    this.shippingText = shippingText;
    this.subtotalText = subtotalText;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while the parent still shapes the layout params.
    // addView attaches only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.summary_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryLayoutBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the error names the missing view.
    int id;
    missingId: {
      // For example, with shipping_text present and subtotal_text absent, the break after the
      // second lookup leaves id at subtotal_text and the error names it. In that case total_text
      // is never searched.
      id = R.id.shipping_text;
      TextView shippingText = ViewBindings.findChildViewById(rootView, id);
      if (shippingText == null) {
        break missingId;
      }

      id = R.id.subtotal_text;
      TextView subtotalText = ViewBindings.findChildViewById(rootView, id);
      if (subtotalText == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // Reached only when all three lookups return non-null. The root cast throws if the root is
      // not a ConstraintLayout.
      return new SummaryLayoutBinding((ConstraintLayout) rootView, shippingText, subtotalText, totalText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
