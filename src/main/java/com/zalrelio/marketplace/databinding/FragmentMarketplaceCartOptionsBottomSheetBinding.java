/*
 * Gives typed access to the cart options bottom sheet layout: two text views separated by a plain
 * View, under a LinearLayout root. The inflate overloads create the tree and hand it to bind. bind
 * resolves add_to_wishlist, divider and remove in that order, and builds the binding only when all
 * three are present.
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
 * Binds the views of fragment_marketplace_cart_options_bottom_sheet that its screen looks up; construction happens only after every child is
 * found.
 */
public final class FragmentMarketplaceCartOptionsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addToWishlist;

  /**
   * Typed as plain View, so a view of any class carrying the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView remove;

  private FragmentMarketplaceCartOptionsBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addToWishlist,
      @NonNull View divider,
      @NonNull TextView remove) {
    this.rootView = rootView;
    this.addToWishlist = addToWishlist;
    this.divider = divider;
    this.remove = remove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketplaceCartOptionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketplaceCartOptionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters here. Attaching happens in
    // the addView below, when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_marketplace_cart_options_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketplaceCartOptionsBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the error names the missing view.
    int id;
    // A failed lookup exits this block with id still pointing at it. For example, a layout without
    // divider reports divider, even if remove is also missing.
    missingId: {
      id = R.id.add_to_wishlist;
      TextView addToWishlist = ViewBindings.findChildViewById(rootView, id);
      if (addToWishlist == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.remove;
      TextView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      // Cast to LinearLayout. A tree with any other root type fails here with ClassCastException.
      return new FragmentMarketplaceCartOptionsBottomSheetBinding((LinearLayout) rootView, addToWishlist, divider, remove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
