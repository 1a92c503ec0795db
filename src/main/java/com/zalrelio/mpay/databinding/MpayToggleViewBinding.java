/*
 * Holds typed references to the ConstraintLayout root of the mpay_toggle_view layout and its four
 * child views. Both inflate paths create the view tree and pass it to bind. bind looks up each
 * child by id in a fixed order and builds the binding only when all four are found; otherwise it
 * throws, naming the first missing id.
 */
package com.zalrelio.mpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalrelio.mpay.R;

public final class MpayToggleViewBinding implements ViewBinding {
  /**
   * Same view that was passed to bind, cast to ConstraintLayout, and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mpayIcon;

  @NonNull
  public final TextView mpayStatusText;

  @NonNull
  public final Switch mpaySwitch;

  @NonNull
  public final TextView mpayTitle;

  private MpayToggleViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mpayIcon,
      @NonNull TextView mpayStatusText, @NonNull Switch mpaySwitch, @NonNull TextView mpayTitle) {
    this.rootView = rootView;
    this.mpayIcon = mpayIcon;
    this.mpayStatusText = mpayStatusText;
    this.mpaySwitch = mpaySwitch;
    this.mpayTitle = mpayTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpayToggleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpayToggleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root itself afterwards, so bind gets
    // the layout root rather than the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.mpay_toggle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpayToggleViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when a view is missing
    int id;
    // The labelled block exits at the first lookup that finds nothing, leaving id set to that
    // lookup's id; lookups run icon, status text, switch, title.
    missingId: {
      id = R.id.mpay_icon;
      ImageView mpayIcon = rootView.findViewById(id);
      if (mpayIcon == null) {
        break missingId;
      }

      id = R.id.mpay_status_text;
      TextView mpayStatusText = rootView.findViewById(id);
      if (mpayStatusText == null) {
        break missingId;
      }

      id = R.id.mpay_switch;
      Switch mpaySwitch = rootView.findViewById(id);
      if (mpaySwitch == null) {
        break missingId;
      }

      id = R.id.mpay_title;
      TextView mpayTitle = rootView.findViewById(id);
      if (mpayTitle == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root must be a ConstraintLayout or the
      // cast throws.
      return new MpayToggleViewBinding((ConstraintLayout) rootView, mpayIcon, mpayStatusText,
          mpaySwitch, mpayTitle);
    }
    // Turns the first missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
