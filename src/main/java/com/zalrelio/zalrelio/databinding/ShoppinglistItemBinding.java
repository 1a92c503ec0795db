/*
 * Gives typed, final references to the views of one shopping list row: a ConstraintLayout root
 * with a checkbox, a picture and five text views. Both inflate overloads inflate the
 * shoppinglist_item layout and pass the result to bind. bind looks each required view up by id in
 * a fixed order and builds the binding only if all seven are found. Otherwise it throws
 * NullPointerException naming the first id that was absent.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zalrelio.R;

public final class ShoppinglistItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView imgPicture;

  @NonNull
  public final TextView shoppingItemNote;

  @NonNull
  public final TextView shoppingItemSubtitle;

  @NonNull
  public final TextView shoppingItemTitle;

  @NonNull
  public final TextView shoppingItemValidity;

  @NonNull
  public final TextView textQuantity;

  private ShoppinglistItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ImageView imgPicture, @NonNull TextView shoppingItemNote,
      @NonNull TextView shoppingItemSubtitle, @NonNull TextView shoppingItemTitle,
      @NonNull TextView shoppingItemValidity, @NonNull TextView textQuantity) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.imgPicture = imgPicture;
    this.shoppingItemNote = shoppingItemNote;
    this.shoppingItemSubtitle = shoppingItemSubtitle;
    this.shoppingItemTitle = shoppingItemTitle;
    this.shoppingItemValidity = shoppingItemValidity;
    this.textQuantity = textQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppinglistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's layout_ attributes have no parent to create layout
    // params from, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppinglistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand, so the returned root is
    // the row itself rather than the parent. Passing the parent still lets its layout params apply
    // to the root.
    View root = inflater.inflate(R.layout.shoppinglist_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; a null one throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppinglistItemBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break the error path can name exactly the
    // view that was not found.
    int id;
    // Labeled block: any missing view breaks out to the code after it, and a successful lookup of
    // all seven views returns from inside.
    missingId: {
      id = R.id.checkbox;
      // Searches the views under rootView for the id; a view of a different class at this id fails
      // the assignment with ClassCastException.
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.img_picture;
      ImageView imgPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgPicture == null) {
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

      id = R.id.text_quantity;
      TextView textQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textQuantity == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new ShoppinglistItemBinding((ConstraintLayout) rootView, checkbox, imgPicture,
          shoppingItemNote, shoppingItemSubtitle, shoppingItemTitle, shoppingItemValidity,
          textQuantity);
    }
    // getResourceName gives the full package:type/entry name. For example, if only img_picture is
    // absent, the checkbox lookup succeeds and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
