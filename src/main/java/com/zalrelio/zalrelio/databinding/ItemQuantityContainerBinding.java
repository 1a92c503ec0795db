/*
 * Binds the imprint-free item_quantity_container layout: a FrameLayout root holding a quantity
 * picker and an add button, looked up by id. inflate inflates unattached, attaches to the parent
 * only on request, then delegates to bind. bind either finds both children and constructs the
 * binding, or throws naming the first id it could not find.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.shoppinglist.quantitypicker.views.QuantityPickerView_;
import com.zalrelio.ui.offerbase.views.ShoppingListAddButton_;

public final class ItemQuantityContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QuantityPickerView_ quantityPicker;

  @NonNull
  public final ShoppingListAddButton_ shoppingListAddButton;

  private ItemQuantityContainerBinding(@NonNull FrameLayout rootView,
      @NonNull QuantityPickerView_ quantityPicker,
      @NonNull ShoppingListAddButton_ shoppingListAddButton) {
    this.rootView = rootView;
    this.quantityPicker = quantityPicker;
    this.shoppingListAddButton = shoppingListAddButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuantityContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuantityContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so the view passed to bind is the
    // FrameLayout, not parent. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_quantity_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuantityContainerBinding bind(@NonNull View rootView) {
    int id;
    // The picker is checked before the button, so if both are absent the message names
    // R.id.quantity_picker.
    missingId: {
      id = R.id.quantity_picker;
      QuantityPickerView_ quantityPicker = ViewBindings.findChildViewById(rootView, id);
      if (quantityPicker == null) {
        break missingId;
      }

      id = R.id.shopping_list_add_button;
      ShoppingListAddButton_ shoppingListAddButton = ViewBindings.findChildViewById(rootView, id);
      if (shoppingListAddButton == null) {
        break missingId;
      }

      // The root is cast to FrameLayout and throws ClassCastException if the layout's root has
      // another type.
      return new ItemQuantityContainerBinding((FrameLayout) rootView, quantityPicker,
          shoppingListAddButton);
    }
    // id still holds the id that failed, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
