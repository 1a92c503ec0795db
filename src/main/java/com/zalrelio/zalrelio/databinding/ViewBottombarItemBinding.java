/*
 * Wraps a bottom bar item whose content is inflated straight into a given parent, so the parent
 * becomes the binding's root. bind then finds the badge layout, the label and the image below that
 * parent. It stops at the first one that is absent and throws an exception with its resource name.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zalrelio.R;
import com.zalrelio.ui.layout.BadgeIconLayout_;

public final class ViewBottombarItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BadgeIconLayout_ badgeIconLayout;

  @NonNull
  public final TextView bottomBarItemLabel;

  @NonNull
  public final ImageView bottomBarItemText;

  private ViewBottombarItemBinding(@NonNull View rootView,
      @NonNull BadgeIconLayout_ badgeIconLayout, @NonNull TextView bottomBarItemLabel,
      @NonNull ImageView bottomBarItemText) {
    this.rootView = rootView;
    this.badgeIconLayout = badgeIconLayout;
    this.bottomBarItemLabel = bottomBarItemLabel;
    this.bottomBarItemText = bottomBarItemText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottombarItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Unlike the other inflate methods, parent is mandatory here, because the content is always
    // attached to it and then bound through it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, which is why bind receives parent
    // rather than a freshly inflated view. If a parent holds several items, it contains repeated
    // ids, and each lookup returns whichever match it reaches first.
    inflater.inflate(R.layout.view_bottombar_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBottombarItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of checks decides which id the exception names when several views are missing.
      id = R.id.badgeIconLayout;
      BadgeIconLayout_ badgeIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeIconLayout == null) {
        break missingId;
      }

      id = R.id.bottom_bar_item_label;
      TextView bottomBarItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarItemLabel == null) {
        break missingId;
      }

      id = R.id.bottom_bar_item_text;
      ImageView bottomBarItemText = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarItemText == null) {
        break missingId;
      }

      // rootView is kept as the plain View passed in, with no cast, so any view type can serve as
      // the root.
      return new ViewBottombarItemBinding(rootView, badgeIconLayout, bottomBarItemLabel,
          bottomBarItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
