/*
 * Binds a payment method row layout whose root is a ConstraintLayout. Either inflate overload
 * creates the root detached, optionally adds it to a parent and passes it to bind. bind looks up
 * the five child views by id and casts the root only after all of them are found. The binding
 * keeps only view references and holds no other state.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * A payment method row of PaymentMethodListItem: logo, title, description, expired tag and the selection check box.
 */
public final class PaymentsSdkPaymentsPaymentMethodListItemBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the root; a root of another type fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView description;

  @NonNull
  public final ExpiredTag expiredTag;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView title;

  private PaymentsSdkPaymentsPaymentMethodListItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox, @NonNull TextView description, @NonNull ExpiredTag expiredTag, @NonNull ImageView logo, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.description = description;
    this.expiredTag = expiredTag;
    this.logo = logo;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes are not turned into layout parameters; the
   * container it is later added to supplies them.
   */
  @NonNull
  public static PaymentsSdkPaymentsPaymentMethodListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsSdkPaymentsPaymentMethodListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout parameters; adding is done
    // separately, so the returned root is always the inflated view and never parent.
    View root = inflater.inflate(R.layout.payments_sdk_payments_payment_method_list_item, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsSdkPaymentsPaymentMethodListItemBinding bind(@NonNull View rootView) {
    // Records the id under lookup so a failure can name it.
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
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

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The title view is looked up under the id S0, not under an id named title.
      id = R.id.S0;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast comes after every child is found, so a missing child is reported before a wrong
      // root type.
      return new PaymentsSdkPaymentsPaymentMethodListItemBinding((ConstraintLayout) rootView, checkBox, description, expiredTag, logo, title);
    }
    // Names the first missing id in lookup order: checkBox, description, expiredTag, logo, then
    // S0.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
