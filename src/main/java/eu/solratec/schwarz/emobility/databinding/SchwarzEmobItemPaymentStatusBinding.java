/*
 * Gives one payment-status row typed access to its icon, title, subtitle and action button. There
 * is only bind here and no inflate, so the row's views must already exist in a tree. bind checks
 * the four children in order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package eu.solratec.schwarz.emobility.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import eu.solratec.schwarz.emobility.R;

/**
 * View binding of one row of the payment-status card (icon, title, subtitle and the pending-payment
 * action button), in the shape of its generated siblings; bound by SchwarzEmobViewPaymentStatusBinding.
 */
public final class SchwarzEmobItemPaymentStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final Button actionButton;

  private SchwarzEmobItemPaymentStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull TextView title, @NonNull TextView subtitle,
      @NonNull Button actionButton) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchwarzEmobItemPaymentStatusBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and leaves id at the failed lookup. For example, with icon and
    // title present but no subtitle, the message names schwarz_emob_ps_subtitle.
    missingId: {
      id = R.id.schwarz_emob_ps_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_ps_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_ps_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_ps_action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The row's root must be a ConstraintLayout or the cast throws ClassCastException; this line
      // runs only after all four lookups succeeded.
      return new SchwarzEmobItemPaymentStatusBinding((ConstraintLayout) rootView, icon, title,
          subtitle, actionButton);
    }
    // getResourceName gives the full package:type/entry name, so the message says which id the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
