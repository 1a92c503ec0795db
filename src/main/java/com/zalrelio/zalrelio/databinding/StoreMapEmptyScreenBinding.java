/*
 * Binds the store_map_empty_screen layout, a ConstraintLayout root holding one ImageView, into a
 * typed holder. inflate builds the tree and hands it to bind. bind requires the
 * store_map_empty_graphic image among the root's descendants, then keeps it with the root for
 * getRoot.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zalrelio.R;

public final class StoreMapEmptyScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView storeMapEmptyGraphic;

  private StoreMapEmptyScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView storeMapEmptyGraphic) {
    this.rootView = rootView;
    this.storeMapEmptyGraphic = storeMapEmptyGraphic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreMapEmptyScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreMapEmptyScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with parent used only for layout params, and is added to
    // parent afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.store_map_empty_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreMapEmptyScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.store_map_empty_graphic;
      ImageView storeMapEmptyGraphic = ViewBindings.findChildViewById(rootView, id);
      if (storeMapEmptyGraphic == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new StoreMapEmptyScreenBinding((ConstraintLayout) rootView, storeMapEmptyGraphic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
