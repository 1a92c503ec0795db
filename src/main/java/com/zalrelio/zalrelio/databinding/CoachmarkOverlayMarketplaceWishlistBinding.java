/*
 * Binds the coachmark_overlay_marketplace_wishlist layout, whose ConstraintLayout root holds a
 * pointer image, a description text and a guideline. bind requires all three children, checked in
 * that order. inflate creates the tree and passes it to bind, adding it to the parent only
 * afterwards when asked.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zalrelio.R;

public final class CoachmarkOverlayMarketplaceWishlistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView descriptionPointer;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final Guideline guideline1;

  private CoachmarkOverlayMarketplaceWishlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView descriptionPointer, @NonNull TextView descriptionText,
      @NonNull Guideline guideline1) {
    this.rootView = rootView;
    this.descriptionPointer = descriptionPointer;
    this.descriptionText = descriptionText;
    this.guideline1 = guideline1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoachmarkOverlayMarketplaceWishlistBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root takes no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoachmarkOverlayMarketplaceWishlistBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coachmark_overlay_marketplace_wishlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoachmarkOverlayMarketplaceWishlistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description_pointer;
      ImageView descriptionPointer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionPointer == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.guideline1;
      // Guideline is a View, so the same child lookup finds it. It is required like the others
      // even though it only positions other views.
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      // All three children were found; the root is cast to ConstraintLayout, which fails if the
      // layout root is another type.
      return new CoachmarkOverlayMarketplaceWishlistBinding((ConstraintLayout) rootView,
          descriptionPointer, descriptionText, guideline1);
    }
    // Example: with description_pointer present but description_text absent, id holds
    // R.id.description_text when the block is left. The message therefore names description_text,
    // and guideline1 is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
