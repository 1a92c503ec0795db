/*
 * Binds the layout for one loyalty points list item, a ConstraintLayout root with price labels,
 * flag images, a product image and texts. The inflate overloads inflate the layout and pass its
 * root to bind. bind resolves eight children by id in a fixed order and uses the root itself as
 * loyaltyProductContainer, so that field is never the reported missing view. The first absent id
 * stops binding and throws with that id's resource name.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalrelio.crm.R;

public final class LoyaltyPointsItemViewBinding implements ViewBinding {
  /**
   * Same object as loyaltyProductContainer, since bind assigns the root to both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout; a view with this id of any other class fails the implicit cast at
   * lookup.
   */
  @NonNull
  public final FrameLayout cardViewContainer;

  @NonNull
  public final ImageView imageFlagBig;

  @NonNull
  public final ImageView imageFlagSmall;

  @NonNull
  public final TextView labelNewPrice;

  @NonNull
  public final TextView labelOldPrice;

  /**
   * Not looked up by id; bind assigns the root view here.
   */
  @NonNull
  public final ConstraintLayout loyaltyProductContainer;

  @NonNull
  public final TextView pointsNeeded;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  /**
   * Private, so instances come only from bind with all ten references non-null.
   */
  private LoyaltyPointsItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cardViewContainer, @NonNull ImageView imageFlagBig,
      @NonNull ImageView imageFlagSmall, @NonNull TextView labelNewPrice,
      @NonNull TextView labelOldPrice, @NonNull ConstraintLayout loyaltyProductContainer,
      @NonNull TextView pointsNeeded, @NonNull ImageView productImage,
      @NonNull TextView productName) {
    this.rootView = rootView;
    this.cardViewContainer = cardViewContainer;
    this.imageFlagBig = imageFlagBig;
    this.imageFlagSmall = imageFlagSmall;
    this.labelNewPrice = labelNewPrice;
    this.labelOldPrice = labelOldPrice;
    this.loyaltyProductContainer = loyaltyProductContainer;
    this.pointsNeeded = pointsNeeded;
    this.productImage = productImage;
    this.productName = productName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyPointsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the item root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyPointsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item root itself, which bind needs. The parent still
    // supplies layout params when it is given.
    View root = inflater.inflate(R.layout.loyalty_points_item_view, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyPointsItemViewBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.card_view_container;
      // Lookups run in field order, so the first missing id in this sequence is the one reported.
      FrameLayout cardViewContainer = rootView.findViewById(id);
      if (cardViewContainer == null) {
        break missingId;
      }

      id = R.id.image_flag_big;
      ImageView imageFlagBig = rootView.findViewById(id);
      if (imageFlagBig == null) {
        break missingId;
      }

      id = R.id.image_flag_small;
      ImageView imageFlagSmall = rootView.findViewById(id);
      if (imageFlagSmall == null) {
        break missingId;
      }

      id = R.id.label_new_price;
      TextView labelNewPrice = rootView.findViewById(id);
      if (labelNewPrice == null) {
        break missingId;
      }

      id = R.id.label_old_price;
      TextView labelOldPrice = rootView.findViewById(id);
      if (labelOldPrice == null) {
        break missingId;
      }

      // The root cast runs after five lookups and before the last three, so a root that is not a
      // ConstraintLayout throws ClassCastException here even if points_needed is also missing.
      ConstraintLayout loyaltyProductContainer = (ConstraintLayout) rootView;

      id = R.id.points_needed;
      // For example, with product_image and points_needed both absent, the break happens at
      // points_needed and the message names it.
      TextView pointsNeeded = rootView.findViewById(id);
      if (pointsNeeded == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      // The root is passed as both rootView and loyaltyProductContainer.
      return new LoyaltyPointsItemViewBinding((ConstraintLayout) rootView, cardViewContainer,
          imageFlagBig, imageFlagSmall, labelNewPrice, labelOldPrice, loyaltyProductContainer,
          pointsNeeded, productImage, productName);
    }
    // id holds the failing lookup's id and becomes a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
