/*
 * Holds direct references to the eight named child views of the item_create_fragment layout, whose
 * root is a LinearLayout. Callers either inflate the layout through one of the inflate overloads
 * or pass an existing view to bind. Both paths end in bind, which looks up every view by id and
 * builds the object only when all of them are present. The fields are final, so a binding stays
 * tied to the view tree it was created from.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.shoppinglist.quantitypicker.views.QuantityPickerView_;

public final class ItemCreateFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAbort;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final ImageView imageItem;

  @NonNull
  public final TextInputEditText note;

  @NonNull
  public final QuantityPickerView_ quantityPicker;

  @NonNull
  public final TextInputEditText title;

  @NonNull
  public final TextView txtTitle;

  private ItemCreateFragmentBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnAbort,
      @NonNull ImageView btnClose, @NonNull MaterialButton btnOk, @NonNull ImageView imageItem,
      @NonNull TextInputEditText note, @NonNull QuantityPickerView_ quantityPicker,
      @NonNull TextInputEditText title, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnAbort = btnAbort;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.imageItem = imageItem;
    this.note = note;
    this.quantityPicker = quantityPicker;
    this.title = title;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself; parent only supplies layout parameters, and when
   * attachToParent is true the view is added afterwards, so parent must then be non-null.
   */
  @NonNull
  public static ItemCreateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_create_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateFragmentBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the first missing view; for
    // example, if btn_abort and btn_close are found but btn_ok is not, the lookup stops there and
    // the message ends with the resource name for btn_ok.
    int id;
    missingId: {
      id = R.id.btn_abort;
      MaterialButton btnAbort = rootView.findViewById(id);
      if (btnAbort == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      MaterialButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.image_item;
      ImageView imageItem = rootView.findViewById(id);
      if (imageItem == null) {
        break missingId;
      }

      id = R.id.note;
      TextInputEditText note = rootView.findViewById(id);
      if (note == null) {
        break missingId;
      }

      id = R.id.quantity_picker;
      QuantityPickerView_ quantityPicker = rootView.findViewById(id);
      if (quantityPicker == null) {
        break missingId;
      }

      id = R.id.title;
      TextInputEditText title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be the LinearLayout at the layout's root; any other view
      // type fails here with a ClassCastException.
      return new ItemCreateFragmentBinding((LinearLayout) rootView, btnAbort, btnClose, btnOk,
          imageItem, note, quantityPicker, title, txtTitle);
    }
    // Reached only by a break, because the labelled block otherwise returns; getResourceName gives
    // the package:type/entry form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
