/*
 * Wraps an offers item whose root is a ConstraintLayout, exposing a ViewGroup container and two
 * TextViews, newProduct and usedProduct. Both inflate overloads delegate to bind. bind checks the
 * three children one after another and builds the holder only when all are found; otherwise it
 * throws with the missing id's resource name.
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
 * Binds the views of marketplace_pdp_offers_item_view that its screen looks up; construction happens only after every child is
 * found.
 */
public final class MarketplacePdpOffersItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewGroup container;

  @NonNull
  public final TextView newProduct;

  @NonNull
  public final TextView usedProduct;

  private MarketplacePdpOffersItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewGroup container,
      @NonNull TextView newProduct,
      @NonNull TextView usedProduct) {
    this.rootView = rootView;
    this.container = container;
    this.newProduct = newProduct;
    this.usedProduct = usedProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketplacePdpOffersItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and is not attached,
    // so callers add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketplacePdpOffersItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.marketplace_pdp_offers_item_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketplacePdpOffersItemViewBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the error names the missing view.
    int id;
    missingId: {
      id = R.id.container;
      // The generic lookup is assigned to ViewGroup, so any layout subclass under R.id.container
      // passes. A plain View with that id throws ClassCastException at the assignment.
      ViewGroup container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.new_product;
      TextView newProduct = ViewBindings.findChildViewById(rootView, id);
      if (newProduct == null) {
        break missingId;
      }

      // If only usedProduct is missing, the two earlier lookups succeed and the message names
      // used_product.
      id = R.id.used_product;
      TextView usedProduct = ViewBindings.findChildViewById(rootView, id);
      if (usedProduct == null) {
        break missingId;
      }

      return new MarketplacePdpOffersItemViewBinding((ConstraintLayout) rootView, container, newProduct, usedProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
