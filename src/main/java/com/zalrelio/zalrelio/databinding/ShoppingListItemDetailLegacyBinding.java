/*
 * View binding for the shopping_list_item_detail_legacy layout, whose root must be a LinearLayout
 * with eight required child views. inflate always inflates without attaching and adds the root to
 * the parent itself when asked, then hands the view to bind. bind looks up each id in a fixed
 * order inside a labeled block. The first lookup that returns null breaks out with that id still
 * in the local variable. The id's resource name then goes into a NullPointerException message, so
 * a missing view fails at binding time rather than on later use. A successful bind casts the root
 * and stores every view in a final field.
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

public final class ShoppingListItemDetailLegacyBinding implements ViewBinding {
   /**
    * Kept private and exposed only through getRoot.
    */
   private final LinearLayout rootView;

   public final MaterialButton btnAbort;

   public final ImageView btnClose;

   public final MaterialButton btnOk;

   public final ImageView imageItem;

   public final TextInputEditText note;

   public final QuantityPickerView_ quantityPicker;

   public final TextInputEditText title;

   public final TextView txtTitle;

   private ShoppingListItemDetailLegacyBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnAbort,
                                               @NonNull ImageView btnClose, @NonNull MaterialButton btnOk,
                                               @NonNull ImageView imageItem, @NonNull TextInputEditText note,
                                               @NonNull QuantityPickerView_ quantityPicker,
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
   public static ShoppingListItemDetailLegacyBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, the root's layout_ attributes from XML are not applied as layout params.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ShoppingListItemDetailLegacyBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false here, so the parent only supplies layout params; attaching
      // happens below.
      View root = inflater.inflate(R.layout.shopping_list_item_detail_legacy, parent, false);
      if (attachToParent) {
         // parent must be non-null whenever attachToParent is true, or this call throws
         // NullPointerException.
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ShoppingListItemDetailLegacyBinding bind(@NonNull View rootView) {
      // Holds the id of the lookup in progress, so after a break it names the view that was not
      // found.
      int id;
      // Every null lookup breaks out of this block; leaving it normally happens only through the
      // return below.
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

         // A root that is not a LinearLayout throws ClassCastException here even when all eight
         // views exist.
         return new ShoppingListItemDetailLegacyBinding((LinearLayout) rootView, btnAbort, btnClose, btnOk,
                 imageItem, note, quantityPicker, title, txtTitle);
      }
      // The message uses the full resource name, e.g. a missing note view is reported by the name
      // of R.id.note rather than its integer value.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
