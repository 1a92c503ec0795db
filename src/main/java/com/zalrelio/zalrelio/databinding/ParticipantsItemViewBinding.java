/*
 * Holds the three TextViews of one participants_item_view row, under a ConstraintLayout root.
 * inflate creates the row, adds it to the parent only on request, and passes it to bind. bind
 * finds the remove button, display name and role by id in that order, and builds the binding only
 * when all three exist. Otherwise it throws with the name of the first missing id.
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

import com.zalrelio.zalrelio.R;

public final class ParticipantsItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRemoveUser;

  @NonNull
  public final TextView textDisplayname;

  @NonNull
  public final TextView textRole;

  private ParticipantsItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnRemoveUser, @NonNull TextView textDisplayname,
      @NonNull TextView textRole) {
    this.rootView = rootView;
    this.btnRemoveUser = btnRemoveUser;
    this.textDisplayname = textDisplayname;
    this.textRole = textRole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipantsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipantsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then calls addView only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.participants_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipantsItemViewBinding bind(@NonNull View rootView) {
    int id;
    // A break on any missing view jumps past the return to the throw, with id still set to the id
    // that failed.
    missingId: {
      // This order decides which view is reported. For example, if text_displayname and text_role
      // are both absent, only text_displayname is named, because its break comes first.
      id = R.id.btn_remove_user;
      TextView btnRemoveUser = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveUser == null) {
        break missingId;
      }

      id = R.id.text_displayname;
      TextView textDisplayname = ViewBindings.findChildViewById(rootView, id);
      if (textDisplayname == null) {
        break missingId;
      }

      id = R.id.text_role;
      TextView textRole = ViewBindings.findChildViewById(rootView, id);
      if (textRole == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type throws a
      // ClassCastException here.
      return new ParticipantsItemViewBinding((ConstraintLayout) rootView, btnRemoveUser,
          textDisplayname, textRole);
    }
    // The exception message carries the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
