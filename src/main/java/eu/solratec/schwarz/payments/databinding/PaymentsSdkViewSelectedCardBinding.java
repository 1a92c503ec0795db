/*
 * Binds the selected-card layout to a holder with a ConstraintLayout root, two ImageViews, two
 * TextViews and an ExpiredTag. inflate produces the tree and hands its root to bind. bind finds
 * each child by id and returns the holder when all five exist; otherwise it throws with the
 * resource name of the first absent child.
 */
package eu.solratec.schwarz.payments.databinding;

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

import eu.solratec.schwarz.payments.presentation.customviews.ExpiredTag;

import eu.solratec.schwarz.payments.R;

/**
 * The selected payment method of the pre-authorisation sheet (SelectedCard): logo, title, description, status tag and chevron.
 */
public final class PaymentsSdkViewSelectedCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final TextView description;

  @NonNull
  public final ExpiredTag expiredTag;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  /**
   * The constructor is private, so instances come only from bind, which passes a non-null view for
   * every field.
   */
  private PaymentsSdkViewSelectedCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView badgeIcon, @NonNull TextView description, @NonNull ExpiredTag expiredTag, @NonNull ImageView icon, @NonNull TextView label) {
    this.rootView = rootView;
    this.badgeIcon = badgeIcon;
    this.description = description;
    this.expiredTag = expiredTag;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsSdkViewSelectedCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsSdkViewSelectedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payments_sdk_view_selected_card, parent, false);
    // With attachToParent true the view is added to parent after inflation. With it false the
    // caller places getRoot() itself, and parent only supplies the layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsSdkViewSelectedCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.badgeIcon;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.expiredTag;
      ExpiredTag expiredTag = ViewBindings.findChildViewById(rootView, id);
      if (expiredTag == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The label field is resolved under R.id.S0, not under an id named label, so the field name
      // and the layout id differ here. Renaming either side must keep this lookup in step.
      id = R.id.S0;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new PaymentsSdkViewSelectedCardBinding((ConstraintLayout) rootView, badgeIcon, description, expiredTag, icon, label);
    }
    // This is reached only through a break, with id left at the value of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
