/*
 * Gives typed references to the views of a shopping list row used when scanning. The row is a
 * LinearLayout root holding a QuantityPickerView_ and four text views for title, subtitle, note
 * and validity. inflate builds the shoppinglist_scan_item layout and hands it to bind. bind looks
 * up the five views in a fixed order, starting with the quantity picker. Any absent view stops the
 * lookups and throws NullPointerException with that view's resource name, so a binding is returned
 * only when all five exist.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.shoppinglist.quantitypicker.views.QuantityPickerView_;

public final class ShoppinglistScanItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the QuantityPickerView_ class itself, so the layout must declare that exact type at
   * quantity_picker.
   */
  @NonNull
  public final QuantityPickerView_ quantityPicker;

  @NonNull
  public final TextView shoppingItemNote;

  @NonNull
  public final TextView shoppingItemSubtitle;

  @NonNull
  public final TextView shoppingItemTitle;

  @NonNull
  public final TextView shoppingItemValidity;

  private ShoppinglistScanItemBinding(@NonNull LinearLayout rootView,
      @NonNull QuantityPickerView_ quantityPicker, @NonNull TextView shoppingItemNote,
      @NonNull TextView shoppingItemSubtitle, @NonNull TextView shoppingItemTitle,
      @NonNull TextView shoppingItemValidity) {
    this.rootView = rootView;
    this.quantityPicker = quantityPicker;
    this.shoppingItemNote = shoppingItemNote;
    this.shoppingItemSubtitle = shoppingItemSubtitle;
    this.shoppingItemTitle = shoppingItemTitle;
    this.shoppingItemValidity = shoppingItemValidity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppinglistScanItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppinglistScanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for layout params. Attaching is done by hand so the row's
    // root is what bind receives.
    View root = inflater.inflate(R.layout.shoppinglist_scan_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppinglistScanItemBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.quantity_picker;
      // The lookup result is assigned as QuantityPickerView_. Another view class under this id
      // fails with ClassCastException instead of reaching the missing-view path.
      QuantityPickerView_ quantityPicker = ViewBindings.findChildViewById(rootView, id);
      if (quantityPicker == null) {
        // A missing picker stops the lookups at once, so none of the text views are checked.
        break missingId;
      }

      id = R.id.shopping_item_note;
      TextView shoppingItemNote = ViewBindings.findChildViewById(rootView, id);
      if (shoppingItemNote == null) {
        break missingId;
      }

      id = R.id.shopping_item_subtitle;
      TextView shoppingItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (shoppingItemSubtitle == null) {
        break missingId;
      }

      id = R.id.shopping_item_title;
      TextView shoppingItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (shoppingItemTitle == null) {
        break missingId;
      }

      id = R.id.shopping_item_validity;
      TextView shoppingItemValidity = ViewBindings.findChildViewById(rootView, id);
      if (shoppingItemValidity == null) {
        break missingId;
      }

      // Reached only when all five views were found; the root must be a LinearLayout for this
      // cast.
      return new ShoppinglistScanItemBinding((LinearLayout) rootView, quantityPicker,
          shoppingItemNote, shoppingItemSubtitle, shoppingItemTitle, shoppingItemValidity);
    }
    // For example, if shopping_item_validity is the absent view, the first four lookups succeed
    // and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
