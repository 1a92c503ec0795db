/*
 * Binds the shopping_item_create_fragment layout: a FrameLayout root holding an add button, typed
 * as a TextView, and a KEditText name field. inflate creates the view unattached, adds it to the
 * parent when asked, then calls bind. bind looks up both children and throws a
 * NullPointerException naming whichever is missing first.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.view.KEditText;

public final class ShoppingItemCreateFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final KEditText editName;

  private ShoppingItemCreateFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnAdd, @NonNull KEditText editName) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.editName = editName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingItemCreateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingItemCreateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the view is added by hand below, attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.shopping_item_create_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingItemCreateFragmentBinding bind(@NonNull View rootView) {
    int id;
    // btn_add is checked before edit_name, so if both are missing the message names btn_add.
    missingId: {
      id = R.id.btn_add;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.edit_name;
      KEditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException for a root of another type.
      return new ShoppingItemCreateFragmentBinding((FrameLayout) rootView, btnAdd, editName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
