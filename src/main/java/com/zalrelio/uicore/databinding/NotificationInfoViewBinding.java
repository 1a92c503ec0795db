/*
 * Binds the notification_info_view layout to a holder that exposes six children, three ImageViews
 * and three TextViews, under a ConstraintLayout root. Both inflate overloads inflate the layout
 * detached, attach it if asked and hand it to bind; calling bind directly wraps a tree that
 * already exists. bind checks the children in order, from ic_close to txt_message_title, and
 * returns a holder only when all six resolve. Every public field of a returned holder is therefore
 * non-null.
 */
package com.zalrelio.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.uicore.R;

public final class NotificationInfoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView linkArrow;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtMessageTitle;

  @NonNull
  public static NotificationInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the layout root, which bind
    // expects. addView then attaches it, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.notification_info_view, parent, false);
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

  private NotificationInfoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icClose, @NonNull ImageView imageView7, @NonNull ImageView linkArrow,
      @NonNull TextView linkText, @NonNull TextView txtMessage,
      @NonNull TextView txtMessageTitle) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.imageView7 = imageView7;
    this.linkArrow = linkArrow;
    this.linkText = linkText;
    this.txtMessage = txtMessage;
    this.txtMessageTitle = txtMessageTitle;
  }

  @NonNull
  public static NotificationInfoViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.link_arrow;
      ImageView linkArrow = ViewBindings.findChildViewById(rootView, id);
      if (linkArrow == null) {
        break missingId;
      }

      id = R.id.link_text;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_message_title;
      TextView txtMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new NotificationInfoViewBinding((ConstraintLayout) rootView, icClose, imageView7,
          linkArrow, linkText, txtMessage, txtMessageTitle);
    }
    // id still holds the lookup that failed. For example, it is R.id.link_arrow when ic_close and
    // imageView7 were found but link_arrow was not, and that id's resource name ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
