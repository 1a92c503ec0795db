/*
 * Gives typed access to the two buttons of the add-to-cart bottom sheet layout under a
 * LinearLayout root. The inflate overloads create the tree and pass it to bind. bind finds
 * to_cart_button and then to_checkout_button, builds the binding only when both exist, and
 * otherwise throws with the name of the missing id.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrelio.marketplace.R;

/**
 * Binds the views of fragment_add_to_cart_bottom_sheet that its screen looks up; construction happens only after every child is
 * found.
 */
public final class FragmentAddToCartBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both buttons are final and set once in the constructor. Nothing in this class attaches click
   * handling to them.
   */
  @NonNull
  public final Button toCartButton;

  @NonNull
  public final Button toCheckoutButton;

  private FragmentAddToCartBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull Button toCartButton,
      @NonNull Button toCheckoutButton) {
    this.rootView = rootView;
    this.toCartButton = toCartButton;
    this.toCheckoutButton = toCheckoutButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddToCartBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddToCartBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, and the explicit addView below performs any attaching, so a true
    // attachToParent with a parent adds the root exactly once.
    View root = inflater.inflate(R.layout.fragment_add_to_cart_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddToCartBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the error names the missing view.
    int id;
    // Lookups run in field order. If to_cart_button is missing, to_checkout_button is never
    // searched, and the error names to_cart_button.
    missingId: {
      id = R.id.to_cart_button;
      Button toCartButton = ViewBindings.findChildViewById(rootView, id);
      if (toCartButton == null) {
        break missingId;
      }

      id = R.id.to_checkout_button;
      Button toCheckoutButton = ViewBindings.findChildViewById(rootView, id);
      if (toCheckoutButton == null) {
        break missingId;
      }

      // Cast to LinearLayout. A tree with any other root type fails with ClassCastException after
      // both lookups succeed.
      return new FragmentAddToCartBottomSheetBinding((LinearLayout) rootView, toCartButton, toCheckoutButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
