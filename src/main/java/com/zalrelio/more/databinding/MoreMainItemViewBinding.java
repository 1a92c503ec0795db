/*
 * Gives the item layout's views (an inner layout, an icon, a text and a badge) as fields of one
 * binding. inflate goes through bind, which looks the four ids up in field order. bind either
 * builds the binding with all four or throws a NullPointerException naming the first one absent.
 * The layout's root must be a LinearLayout.
 */
package com.zalrelio.more.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrelio.more.R;
import com.zalrelio.ui.layout.BadgeIconLayout;

/**
 * View binding of more_main_item_view.xml, in the shape of the other view bindings.
 */
public final class MoreMainItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id among the root's descendants, so it is never the same object as rootView, even
   * though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  @NonNull
  public final BadgeIconLayout badgeLayout;

  private MoreMainItemViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout, @NonNull ImageView icon, @NonNull TextView text, @NonNull BadgeIconLayout badgeLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.text = text;
    this.badgeLayout = badgeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreMainItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreMainItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the item's own root and not the parent;
    // attaching, which needs a non-null parent, follows.
    View root = inflater.inflate(R.layout.more_main_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreMainItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Example: if icon is missing, the break leaves id at R.id.icon, the error names icon, and
    // text and badge_layout are never looked up.
    missingId: {
      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.badge_layout;
      // The generic lookup returns its result unchecked, so a view of another class under this id
      // fails with ClassCastException at this assignment, not as a missing id.
      BadgeIconLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      return new MoreMainItemViewBinding((LinearLayout) rootView, rootLayout, icon, text, badgeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
