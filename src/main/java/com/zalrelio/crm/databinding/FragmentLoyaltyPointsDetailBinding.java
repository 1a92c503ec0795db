/*
 * Holds typed references to the views of the loyalty points detail layout, so callers reach each
 * child without repeated lookups. Both inflate overloads end in bind, and a caller can also pass
 * an already inflated root to bind directly. bind looks up fourteen required children by id in a
 * fixed order and builds the instance only when all of them are found. Otherwise it throws with
 * the resource name of the first id that was absent. The root is stored privately and handed out
 * through getRoot.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.zalrelio.crm.R;
import com.zalrelio.uicore.toolbar.Toolbar_;

public final class FragmentLoyaltyPointsDetailBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the passed view to CoordinatorLayout only after every child
   * lookup has succeeded, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as plain View, so a view of any class carrying this id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconLp;

  @NonNull
  public final ImageView iconTimer;

  @NonNull
  public final ImageView imageFlagBig;

  @NonNull
  public final ImageView imageFlagSmall;

  @NonNull
  public final TextView labelNewPrice;

  @NonNull
  public final TextView labelOldPrice;

  /**
   * Typed as the project's Toolbar_ class, so a view with this id of another class fails the
   * implicit cast at lookup.
   */
  @NonNull
  public final Toolbar_ loyaltyPointsToolbar;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textDisclaimer;

  @NonNull
  public final TextView textLoyaltyPoints;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textValidity;

  /**
   * Private, so bind is the only path to an instance, and every field is non-null once it is
   * built.
   */
  private FragmentLoyaltyPointsDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View divider, @NonNull ImageView iconLp, @NonNull ImageView iconTimer,
      @NonNull ImageView imageFlagBig, @NonNull ImageView imageFlagSmall,
      @NonNull TextView labelNewPrice, @NonNull TextView labelOldPrice,
      @NonNull Toolbar_ loyaltyPointsToolbar, @NonNull ImageView productImage,
      @NonNull TextView textDescription, @NonNull TextView textDisclaimer,
      @NonNull TextView textLoyaltyPoints, @NonNull TextView textTitle,
      @NonNull TextView textValidity) {
    this.rootView = rootView;
    this.divider = divider;
    this.iconLp = iconLp;
    this.iconTimer = iconTimer;
    this.imageFlagBig = imageFlagBig;
    this.imageFlagSmall = imageFlagSmall;
    this.labelNewPrice = labelNewPrice;
    this.labelOldPrice = labelOldPrice;
    this.loyaltyPointsToolbar = loyaltyPointsToolbar;
    this.productImage = productImage;
    this.textDescription = textDescription;
    this.textDisclaimer = textDisclaimer;
    this.textLoyaltyPoints = textLoyaltyPoints;
    this.textTitle = textTitle;
    this.textValidity = textValidity;
  }

  /**
   * Narrows the View return type of ViewBinding to the actual root type, saving callers a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyPointsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyPointsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here means the inflater uses parent only to create layout params; attaching is done
    // separately below so that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_loyalty_points_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyPointsDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.divider;
      // findViewById searches rootView itself and its descendants. A view of the wrong class with
      // this id throws ClassCastException at the assignment instead of yielding null.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon_lp;
      ImageView iconLp = rootView.findViewById(id);
      if (iconLp == null) {
        break missingId;
      }

      id = R.id.icon_timer;
      ImageView iconTimer = rootView.findViewById(id);
      if (iconTimer == null) {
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

      id = R.id.loyalty_points_toolbar;
      Toolbar_ loyaltyPointsToolbar = rootView.findViewById(id);
      if (loyaltyPointsToolbar == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = rootView.findViewById(id);
      if (textDescription == null) {
        break missingId;
      }

      // For example, if the layout lacks text_disclaimer, the ten lookups before it succeed, id
      // holds R.id.text_disclaimer when the break runs, and the three later ids are never checked.
      id = R.id.text_disclaimer;
      TextView textDisclaimer = rootView.findViewById(id);
      if (textDisclaimer == null) {
        break missingId;
      }

      id = R.id.text_loyalty_points;
      TextView textLoyaltyPoints = rootView.findViewById(id);
      if (textLoyaltyPoints == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_validity;
      TextView textValidity = rootView.findViewById(id);
      if (textValidity == null) {
        break missingId;
      }

      return new FragmentLoyaltyPointsDetailBinding((CoordinatorLayout) rootView, divider, iconLp,
          iconTimer, imageFlagBig, imageFlagSmall, labelNewPrice, labelOldPrice, loyaltyPointsToolbar,
          productImage, textDescription, textDisclaimer, textLoyaltyPoints, textTitle, textValidity);
    }
    // id still holds the id of the failed lookup, and getResourceName turns it into the
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException even though nothing was dereferenced, so a caller that wants
    // to handle an absent view must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
