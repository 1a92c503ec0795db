/*
 * Gives typed references to the four action areas of an expanded shopping list row: delete,
 * details, notice and quantity. All four are LinearLayouts inside a LinearLayout root. inflate
 * creates the shoppinglist_item_expanded layout and always ends in bind. bind checks the four ids
 * in order and either returns a complete binding or throws NullPointerException naming the missing
 * id.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zalrelio.R;

public final class ShoppinglistItemExpandedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final LinearLayout btnDetails;

  @NonNull
  public final LinearLayout btnNotice;

  @NonNull
  public final LinearLayout btnQuantity;

  private ShoppinglistItemExpandedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnDelete, @NonNull LinearLayout btnDetails,
      @NonNull LinearLayout btnNotice, @NonNull LinearLayout btnQuantity) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnDetails = btnDetails;
    this.btnNotice = btnNotice;
    this.btnQuantity = btnQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppinglistItemExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and its root layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppinglistItemExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here; attaching is done separately so the method
    // returns the root, not the parent.
    View root = inflater.inflate(R.layout.shoppinglist_item_expanded, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppinglistItemExpandedBinding bind(@NonNull View rootView) {
    // Tracks the last id tried; the message after the labeled block reports this id.
    int id;
    missingId: {
      id = R.id.btn_delete;
      LinearLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        // Stops at the first missing view, so later ids are never checked; if btn_delete is
        // absent, btn_details is not looked up.
        break missingId;
      }

      id = R.id.btn_details;
      LinearLayout btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.btn_notice;
      LinearLayout btnNotice = ViewBindings.findChildViewById(rootView, id);
      if (btnNotice == null) {
        break missingId;
      }

      id = R.id.btn_quantity;
      LinearLayout btnQuantity = ViewBindings.findChildViewById(rootView, id);
      if (btnQuantity == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast requires the layout's root to be a LinearLayout.
      return new ShoppinglistItemExpandedBinding((LinearLayout) rootView, btnDelete, btnDetails,
          btnNotice, btnQuantity);
    }
    // Turns the numeric id into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
