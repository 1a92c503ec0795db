/*
 * Wraps the permission section layout: a ConstraintLayout root holding a notification icon, a
 * permissions text and a ViewSwitcher. bind looks up the three children in a fixed order and stops
 * at the first one that is absent, throwing an exception with its resource name. The root is
 * exposed a second time as rootLayout.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zalrelio.R;

public final class SettingsPermissionSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconNotifications;

  /**
   * Same object as rootView, assigned by the cast in bind rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textPermissions;

  @NonNull
  public final ViewSwitcher viewSwitcher;

  private SettingsPermissionSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconNotifications, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView textPermissions, @NonNull ViewSwitcher viewSwitcher) {
    this.rootView = rootView;
    this.iconNotifications = iconNotifications;
    this.rootLayout = rootLayout;
    this.textPermissions = textPermissions;
    this.viewSwitcher = viewSwitcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsPermissionSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsPermissionSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is attached only by the addView below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.settings_permission_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsPermissionSectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which id gets reported: if both the icon and the text are
      // missing, the message names icon_notifications.
      id = R.id.icon_notifications;
      ImageView iconNotifications = ViewBindings.findChildViewById(rootView, id);
      if (iconNotifications == null) {
        break missingId;
      }

      // The root is reused without a lookup, so this part can never be the missing one.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // id is overwritten before each lookup, so the error path reports the view that was searched
      // last.
      id = R.id.text_permissions;
      TextView textPermissions = ViewBindings.findChildViewById(rootView, id);
      if (textPermissions == null) {
        break missingId;
      }

      id = R.id.viewSwitcher;
      ViewSwitcher viewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcher == null) {
        break missingId;
      }

      return new SettingsPermissionSectionBinding((ConstraintLayout) rootView, iconNotifications,
          rootLayout, textPermissions, viewSwitcher);
    }
    // Reached only through a break, with id holding the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
