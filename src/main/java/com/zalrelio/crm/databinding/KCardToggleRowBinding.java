/*
 * Binds the k_card_toggle_row layout to typed fields: a ConstraintLayout holding a divider View, a
 * label, a logo and a SwitchCompat. Both inflate overloads route through bind. bind resolves each
 * child by id and, if any is absent, throws with the resolved name of the first missing id instead
 * of returning a partial binding.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.crm.R;

public final class KCardToggleRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView logo;

  /**
   * The lookup's generic result is assigned to SwitchCompat, so a view of another type under this
   * id fails with ClassCastException inside bind.
   */
  @NonNull
  public final SwitchCompat switchCompat;

  private KCardToggleRowBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerLine,
      @NonNull TextView label, @NonNull ImageView logo, @NonNull SwitchCompat switchCompat) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.label = label;
    this.logo = logo;
    this.switchCompat = switchCompat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KCardToggleRowBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent, and the caller is responsible for adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KCardToggleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the row root; attaching is done separately and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.k_card_toggle_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KCardToggleRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Order of checks: divider_line, label, logo, switch_compat; the first missing one is
      // reported.
      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.switch_compat;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new KCardToggleRowBinding((ConstraintLayout) rootView, dividerLine, label, logo,
          switchCompat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
