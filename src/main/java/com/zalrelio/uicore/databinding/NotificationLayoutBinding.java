/*
 * Binds the notification card layout without data binding: inflate builds the view tree, and bind
 * resolves the container, icon and message children by id into final fields. A missing child stops
 * bind with a NullPointerException that names the id. A layout that lacks one of these ids
 * therefore fails at bind time, not later when the field is used.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.uicore.R;

public final class NotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout notificationContainer;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final TextView notificationMessage;

  private NotificationLayoutBinding(@NonNull CardView rootView,
      @NonNull LinearLayout notificationContainer, @NonNull ImageView notificationIcon,
      @NonNull TextView notificationMessage) {
    this.rootView = rootView;
    this.notificationContainer = notificationContainer;
    this.notificationIcon = notificationIcon;
    this.notificationMessage = notificationMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view itself. The parent still supplies layout
    // params. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one error path. id always holds the last id
    // tried, so the message names the first view that is missing.
    missingId: {
      id = R.id.notification_container;
      LinearLayout notificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationContainer == null) {
        break missingId;
      }

      id = R.id.notification_icon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.notification_message;
      TextView notificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (notificationMessage == null) {
        break missingId;
      }

      // The root must be a CardView, otherwise this cast throws ClassCastException.
      return new NotificationLayoutBinding((CardView) rootView, notificationContainer,
          notificationIcon, notificationMessage);
    }
    // getResourceName returns the full resource name for the message, with package, type and
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
