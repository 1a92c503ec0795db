/*
 * Binds loyalty_customer_card_tile, a ConstraintLayout root with three TextViews, and exposes them
 * as fields next to the root. The root is published a second time as layoutDigitalImage, so that
 * field is not a separate child. The inflate overloads build the tree and pass it to bind. bind
 * checks the children in the order card number, points value, textView5 and throws naming the
 * first one that is absent.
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

public final class LoyaltyCustomerCardTileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardNumberTxt;

  /**
   * Points to the same object as rootView and getRoot(), so changing its padding, background or
   * visibility changes the whole tile.
   */
  @NonNull
  public final ConstraintLayout layoutDigitalImage;

  @NonNull
  public final TextView pointsValueTxt;

  @NonNull
  public final TextView textView5;

  private LoyaltyCustomerCardTileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardNumberTxt, @NonNull ConstraintLayout layoutDigitalImage,
      @NonNull TextView pointsValueTxt, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.cardNumberTxt = cardNumberTxt;
    this.layoutDigitalImage = layoutDigitalImage;
    this.pointsValueTxt = pointsValueTxt;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyCustomerCardTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyCustomerCardTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent is used only for layout parameters; attaching is done
    // just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.loyalty_customer_card_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyCustomerCardTileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup searches the root's descendants by id; the generic return type means a view of
      // another class under this id fails here with ClassCastException instead of returning null.
      TextView cardNumberTxt = ViewBindings.findChildViewById(rootView, R.id.card_number_txt);
      if (cardNumberTxt == null) {
        id = R.id.card_number_txt;
        break missingId;
      }

      // This element is the root itself, so it is taken by a cast rather than searched for among
      // the children; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout layoutDigitalImage = (ConstraintLayout) rootView;

      TextView pointsValueTxt = ViewBindings.findChildViewById(rootView, R.id.points_value_txt);
      if (pointsValueTxt == null) {
        id = R.id.points_value_txt;
        break missingId;
      }

      // The checks stop at the first failure, so a layout lacking both points_value_txt and
      // textView5 reports only points_value_txt.
      TextView textView5 = ViewBindings.findChildViewById(rootView, R.id.textView5);
      if (textView5 == null) {
        id = R.id.textView5;
        break missingId;
      }

      return new LoyaltyCustomerCardTileBinding((ConstraintLayout) rootView, cardNumberTxt,
          layoutDigitalImage, pointsValueTxt, textView5);
    }
    // The id recorded by the failing check is resolved to its resource name so the message says
    // which view is missing; an id unknown to the resources makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
