/*
 * Binds loyalty_customer_physical_card_tile, a ConstraintLayout root with two TextViews, and
 * exposes them alongside the root. The root also appears as layoutPhysicalImage, so that field and
 * getRoot() return the same view. The inflate overloads create the tree and hand it to bind. bind
 * resolves the card number first and trash_txt second, and throws naming the first one missing.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.crm.R;

public final class LoyaltyCustomerPhysicalCardTileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardNumberTxt;

  /**
   * Same object as rootView, not a child; it exists because the root element itself is one of the
   * bound views.
   */
  @NonNull
  public final ConstraintLayout layoutPhysicalImage;

  @NonNull
  public final TextView trashTxt;

  private LoyaltyCustomerPhysicalCardTileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardNumberTxt, @NonNull ConstraintLayout layoutPhysicalImage,
      @NonNull TextView trashTxt) {
    this.rootView = rootView;
    this.cardNumberTxt = cardNumberTxt;
    this.layoutPhysicalImage = layoutPhysicalImage;
    this.trashTxt = trashTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyCustomerPhysicalCardTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyCustomerPhysicalCardTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can produce matching layout parameters; attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.loyalty_customer_physical_card_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyCustomerPhysicalCardTileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searches below the root, so the root's own id is never matched here; a missing
      // card_number_txt ends the block at once and skips every later lookup.
      TextView cardNumberTxt = ViewBindings.findChildViewById(rootView, R.id.card_number_txt);
      if (cardNumberTxt == null) {
        id = R.id.card_number_txt;
        break missingId;
      }

      // No search is needed because this view is the root; the cast throws ClassCastException if
      // the root is of another type.
      ConstraintLayout layoutPhysicalImage = (ConstraintLayout) rootView;

      // Example: if both TextViews were missing, the failure would already have happened at
      // card_number_txt, so this check is reached only when the card number exists.
      TextView trashTxt = ViewBindings.findChildViewById(rootView, R.id.trash_txt);
      if (trashTxt == null) {
        id = R.id.trash_txt;
        break missingId;
      }

      return new LoyaltyCustomerPhysicalCardTileBinding((ConstraintLayout) rootView, cardNumberTxt,
          layoutPhysicalImage, trashTxt);
    }
    // The recorded id is turned into its resource name for the exception text; getResourceName
    // throws Resources.NotFoundException instead if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
