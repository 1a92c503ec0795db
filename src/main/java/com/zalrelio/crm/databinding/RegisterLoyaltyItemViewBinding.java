/*
 * Binds the register loyalty item layout, a ConstraintLayout root with one image child, to a typed
 * field. inflate produces the tree and passes it to bind, which returns a binding only when the
 * image is found and otherwise throws, naming it.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.crm.R;

public final class RegisterLoyaltyItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemViewImage;

  private RegisterLoyaltyItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemViewImage) {
    this.rootView = rootView;
    this.itemViewImage = itemViewImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterLoyaltyItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterLoyaltyItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root joins the parent only through the addView below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.register_loyalty_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterLoyaltyItemViewBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break here can only mean item_view_image was not found.
    missingId: {
      id = R.id.item_view_image;
      ImageView itemViewImage = ViewBindings.findChildViewById(rootView, id);
      if (itemViewImage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is some other type.
      return new RegisterLoyaltyItemViewBinding((ConstraintLayout) rootView, itemViewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
