/*
 * Holds typed references to the views of the shopping_list_dialog_view layout under a LinearLayout
 * root. These are an OK button, an option button, a FrameLayout content container, and title,
 * subtitle and icon text views. Both inflate overloads inflate without attaching, optionally add
 * the view to the parent, then pass it to bind, which checks each child ID in turn. Construction
 * succeeds only when all six children are present. The first absent one stops the lookup and is
 * reported by resource name in a NullPointerException.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.zalrelio.R;

public final class ShoppingListDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final MaterialButton btnOption;

  @NonNull
  public final FrameLayout dialogContentContainer;

  @NonNull
  public final TextView shoppingListDialogSubtitle;

  @NonNull
  public final TextView shoppingListDialogTitle;

  @NonNull
  public final TextView shoppingListIcon;

  private ShoppingListDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnOk, @NonNull MaterialButton btnOption,
      @NonNull FrameLayout dialogContentContainer,
      @NonNull TextView shoppingListDialogSubtitle, @NonNull TextView shoppingListDialogTitle,
      @NonNull TextView shoppingListIcon) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnOption = btnOption;
    this.dialogContentContainer = dialogContentContainer;
    this.shoppingListDialogSubtitle = shoppingListDialogSubtitle;
    this.shoppingListDialogTitle = shoppingListDialogTitle;
    this.shoppingListIcon = shoppingListIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingListDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingListDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, since an attaching inflate would
    // return the parent instead of the layout root. The view is added afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.shopping_list_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingListDialogViewBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which ID is reported. If both btn_ok and btn_option are absent,
    // the message names btn_ok, because id still holds it at the break.
    missingId: {
      id = R.id.btn_ok;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_option;
      MaterialButton btnOption = ViewBindings.findChildViewById(rootView, id);
      if (btnOption == null) {
        break missingId;
      }

      id = R.id.dialog_content_container;
      FrameLayout dialogContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentContainer == null) {
        break missingId;
      }

      id = R.id.shopping_list_dialog_subtitle;
      TextView shoppingListDialogSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (shoppingListDialogSubtitle == null) {
        break missingId;
      }

      id = R.id.shopping_list_dialog_title;
      TextView shoppingListDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (shoppingListDialogTitle == null) {
        break missingId;
      }

      id = R.id.shopping_list_icon;
      TextView shoppingListIcon = ViewBindings.findChildViewById(rootView, id);
      if (shoppingListIcon == null) {
        break missingId;
      }

      // Fails with ClassCastException when the root is not a LinearLayout.
      return new ShoppingListDialogViewBinding((LinearLayout) rootView, btnOk, btnOption,
          dialogContentContainer, shoppingListDialogSubtitle, shoppingListDialogTitle,
          shoppingListIcon);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message. It throws
    // Resources.NotFoundException if the ID has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
