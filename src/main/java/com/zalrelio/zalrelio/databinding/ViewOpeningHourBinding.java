/*
 * Binds the view_opening_hour layout, a RelativeLayout holding title, txt_open_days and
 * txt_open_times text views, to typed fields. Both inflate variants inflate the layout and call
 * bind. bind looks the three children up in that order and either returns a full binding or throws
 * naming the first missing id. The fields are public and final, so callers set text on them
 * directly but cannot swap the views.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zalrelio.R;

public final class ViewOpeningHourBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtOpenDays;

  @NonNull
  public final TextView txtOpenTimes;

  private ViewOpeningHourBinding(@NonNull RelativeLayout rootView, @NonNull TextView title,
      @NonNull TextView txtOpenDays, @NonNull TextView txtOpenTimes) {
    this.rootView = rootView;
    this.title = title;
    this.txtOpenDays = txtOpenDays;
    this.txtOpenTimes = txtOpenTimes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOpeningHourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOpeningHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; with
    // true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.view_opening_hour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOpeningHourBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id set for the error below.
    int id;
    missingId: {
      // ViewBindings searches only the root's descendants, never the root itself, so the root's
      // own id cannot satisfy a lookup.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_open_days;
      TextView txtOpenDays = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenDays == null) {
        break missingId;
      }

      id = R.id.txt_open_times;
      TextView txtOpenTimes = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenTimes == null) {
        break missingId;
      }

      // A RelativeLayout root is required by this cast.
      return new ViewOpeningHourBinding((RelativeLayout) rootView, title, txtOpenDays, txtOpenTimes);
    }
    // If the id is unknown to these resources, getResourceName throws Resources.NotFoundException
    // instead of building the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
