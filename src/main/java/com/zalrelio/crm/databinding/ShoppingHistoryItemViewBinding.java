/*
 * Gives typed access to a shopping history item layout with five child views under a
 * ConstraintLayout root. inflate builds the view tree and passes the root to bind. bind looks the
 * children up one by one in a fixed order and builds the holder only when all are found. Otherwise
 * it throws an exception naming the first missing id.
 */
package com.zalrelio.crm.databinding;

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

import com.zalrelio.crm.R;
import com.zalrelio.crm.ui.shoppinghistory.ShoppingHistoryHeaderView_;

public final class ShoppingHistoryItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ShoppingHistoryHeaderView_ headerView;

  @NonNull
  public final TextView itemsCount;

  @NonNull
  public final ImageView zalrelioLogo;

  @NonNull
  public final TextView priceText;

  private ShoppingHistoryItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateText, @NonNull ShoppingHistoryHeaderView_ headerView,
      @NonNull TextView itemsCount, @NonNull ImageView zalrelioLogo, @NonNull TextView priceText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.headerView = headerView;
    this.itemsCount = itemsCount;
    this.zalrelioLogo = zalrelioLogo;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingHistoryItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingHistoryItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout params; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.shopping_history_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingHistoryItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // Lookups run in the order date_text, header_view, items_count, zalrelio_logo, price_text;
    // e.g. with date_text and header_view present but items_count missing, id stays
    // R.id.items_count and the two remaining views are not searched.
    missingId: {
      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.header_view;
      ShoppingHistoryHeaderView_ headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.items_count;
      TextView itemsCount = ViewBindings.findChildViewById(rootView, id);
      if (itemsCount == null) {
        break missingId;
      }

      id = R.id.zalrelio_logo;
      ImageView zalrelioLogo = ViewBindings.findChildViewById(rootView, id);
      if (zalrelioLogo == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new ShoppingHistoryItemViewBinding((ConstraintLayout) rootView, dateText, headerView,
          itemsCount, zalrelioLogo, priceText);
    }
    // The numeric id is turned into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
