/*
 * Binds the loyalty_price_label_view layout to a holder with four TextView children and two
 * references to its ConstraintLayout root. inflate creates the tree, optionally adds it to a
 * parent and passes it on to bind; bind can also wrap a tree built elsewhere. bind resolves
 * text_discount, text_label, text_oldprice and text_price in that order. It constructs the holder
 * only if all four are found, and otherwise throws NullPointerException with the first missing
 * id's resource name.
 */
package com.zalrelio.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.uicore.R;

public final class LoyaltyPriceLabelViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final ConstraintLayout rootview;

  @NonNull
  public final TextView textDiscount;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textOldprice;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public static LoyaltyPriceLabelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyPriceLabelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here and handled by addView below, so bind always gets the layout's own
    // root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.loyalty_price_label_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private LoyaltyPriceLabelViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootview, @NonNull TextView textDiscount,
      @NonNull TextView textLabel, @NonNull TextView textOldprice, @NonNull TextView textPrice) {
    this.rootView = rootView;
    this.rootview = rootview;
    this.textDiscount = textDiscount;
    this.textLabel = textLabel;
    this.textOldprice = textOldprice;
    this.textPrice = textPrice;
  }

  @NonNull
  public static LoyaltyPriceLabelViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any child is
      // searched for.
      ConstraintLayout rootview = (ConstraintLayout) rootView;

      id = R.id.text_discount;
      TextView textDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textDiscount == null) {
        break missingId;
      }

      id = R.id.text_label;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.text_oldprice;
      TextView textOldprice = ViewBindings.findChildViewById(rootView, id);
      if (textOldprice == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      return new LoyaltyPriceLabelViewBinding((ConstraintLayout) rootView, rootview, textDiscount,
          textLabel, textOldprice, textPrice);
    }
    // getResourceName returns the package:id/name form, so when only text_oldprice is absent the
    // message ends in id/text_oldprice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
