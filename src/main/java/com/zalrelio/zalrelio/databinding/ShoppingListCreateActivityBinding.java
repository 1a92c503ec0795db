/*
 * Wraps the views of the shopping_list_create_activity layout: two text views, OK and cancel
 * buttons, and a title input layout with its edit text, all under a ConstraintLayout root. Both
 * inflate overloads end in bind, which can also take a tree that is already inflated. bind looks
 * up every required child by ID and builds the binding only when all are found. Otherwise it
 * throws a NullPointerException that names the first missing ID.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalrelio.zalrelio.R;

public final class ShoppingListCreateActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addList;

  @NonNull
  public final TextView addListname;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final TextInputLayout textInputTitle;

  @NonNull
  public final TextInputEditText textTitle;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private ShoppingListCreateActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addList, @NonNull TextView addListname, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnOk, @NonNull TextInputLayout textInputTitle,
      @NonNull TextInputEditText textTitle) {
    this.rootView = rootView;
    this.addList = addList;
    this.addListname = addListname;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.textInputTitle = textInputTitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingListCreateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingListCreateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because inflating with attach
    // true returns the parent rather than the layout root, and bind needs the root. The view is
    // added by hand afterwards, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.shopping_list_create_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingListCreateActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the first
    // missing view, and the code after the block turns that into the error message.
    missingId: {
      id = R.id.add_list;
      TextView addList = ViewBindings.findChildViewById(rootView, id);
      if (addList == null) {
        break missingId;
      }

      id = R.id.add_listname;
      TextView addListname = ViewBindings.findChildViewById(rootView, id);
      if (addListname == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.text_input_title;
      TextInputLayout textInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (textInputTitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextInputEditText textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new ShoppingListCreateActivityBinding((ConstraintLayout) rootView, addList, addListname,
          btnCancel, btnOk, textInputTitle, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
