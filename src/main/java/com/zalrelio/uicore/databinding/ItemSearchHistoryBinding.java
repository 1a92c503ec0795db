/*
 * Binds the item_search_history layout to a holder that exposes its five named children beside the
 * ConstraintLayout root. inflate builds the tree, optionally adds it to a parent and passes it to
 * bind; bind can also be called directly on a tree built elsewhere. bind looks the children up in
 * a fixed order and builds the holder only when all five are present. If bottom_divider is present
 * and item_layout is missing, the NullPointerException names item_layout, even if later children
 * are also missing.
 */
package com.zalrelio.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.uicore.R;

public final class ItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any kind of view that carries the bottom_divider id satisfies the
   * lookup.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView itemSearchDeleteImg;

  @NonNull
  public final ImageView itemSearchImg;

  @NonNull
  public final TextView itemSearchText;

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred to the addView below so that bind receives the inflated root itself, not
    // the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemSearchHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull LinearLayout itemLayout,
      @NonNull ImageView itemSearchDeleteImg, @NonNull ImageView itemSearchImg,
      @NonNull TextView itemSearchText) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.itemLayout = itemLayout;
    this.itemSearchDeleteImg = itemSearchDeleteImg;
    this.itemSearchImg = itemSearchImg;
    this.itemSearchText = itemSearchText;
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.item_layout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.item_search_delete_img;
      ImageView itemSearchDeleteImg = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchDeleteImg == null) {
        break missingId;
      }

      id = R.id.item_search_img;
      ImageView itemSearchImg = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchImg == null) {
        break missingId;
      }

      id = R.id.item_search_text;
      TextView itemSearchText = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchText == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout; any other root type
      // throws ClassCastException here, after all five lookups.
      return new ItemSearchHistoryBinding((ConstraintLayout) rootView, bottomDivider, itemLayout,
          itemSearchDeleteImg, itemSearchImg, itemSearchText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
