/*
 * Binds the views of mss_basket_button_layout to typed fields. inflate builds the layout and
 * passes its root to bind, which finds the basket icon and two text views by id and throws if any
 * is absent. Callers read the views through the public fields and use getRoot() as the layout's
 * top view.
 */
package com.zalrelio.mss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.mss.R;

public final class MssBasketButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icBasket;

  @NonNull
  public final TextView textCart;

  @NonNull
  public final TextView textNumberOfItems;

  private MssBasketButtonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icBasket, @NonNull TextView textCart,
      @NonNull TextView textNumberOfItems) {
    this.rootView = rootView;
    this.icBasket = icBasket;
    this.textCart = textCart;
    this.textNumberOfItems = textNumberOfItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MssBasketButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view tree, which the caller must add to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MssBasketButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so parent only supplies layout params and the
    // returned view is the layout's own root. Passing attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.mss_basket_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MssBasketButtonLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ic_basket;
      // Lookups run in field order and stop at the first missing view, so only that view is
      // reported.
      ImageView icBasket = ViewBindings.findChildViewById(rootView, id);
      if (icBasket == null) {
        break missingId;
      }

      id = R.id.text_cart;
      TextView textCart = ViewBindings.findChildViewById(rootView, id);
      if (textCart == null) {
        break missingId;
      }

      id = R.id.text_number_of_items;
      TextView textNumberOfItems = ViewBindings.findChildViewById(rootView, id);
      if (textNumberOfItems == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new MssBasketButtonLayoutBinding((ConstraintLayout) rootView, icBasket, textCart,
          textNumberOfItems);
    }
    // getResourceName gives the package:type/entry form, so a missing text_cart gives a message
    // ending in ":id/text_cart".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
