/*
 * Gives the payment-status card typed access to its three rows and a separator view. bind finds
 * each row's container by id and at once binds it with SchwarzEmobItemPaymentStatusBinding.bind,
 * so the card holds nested row bindings rather than plain views. The separator is looked up last.
 * Only bind exists, so the card must already be in a view tree.
 */
package eu.solratec.schwarz.emobility.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import eu.solratec.schwarz.emobility.R;

/**
 * View binding of the payment-status card (three rows and the separator above the first row's
 * pending-payment part) that views/PaymentStatusViewsKt.bindPendingPayment fills, in the shape of
 * its generated siblings.
 */
public final class SchwarzEmobViewPaymentStatusBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final SchwarzEmobItemPaymentStatusBinding first;

  @NonNull
  public final SchwarzEmobItemPaymentStatusBinding second;

  @NonNull
  public final SchwarzEmobItemPaymentStatusBinding third;

  @NonNull
  public final View secondSeparator;

  private SchwarzEmobViewPaymentStatusBinding(@NonNull MaterialCardView rootView,
      @NonNull SchwarzEmobItemPaymentStatusBinding first,
      @NonNull SchwarzEmobItemPaymentStatusBinding second,
      @NonNull SchwarzEmobItemPaymentStatusBinding third, @NonNull View secondSeparator) {
    this.rootView = rootView;
    this.first = first;
    this.second = second;
    this.third = third;
    this.secondSeparator = secondSeparator;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SchwarzEmobViewPaymentStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.schwarz_emob_ps_first;
      View first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException for a missing row child, naming that
      // child's id, before the card checks its remaining rows or the separator.
      SchwarzEmobItemPaymentStatusBinding binding_first = SchwarzEmobItemPaymentStatusBinding.bind(first);

      id = R.id.schwarz_emob_ps_second;
      View second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }
      SchwarzEmobItemPaymentStatusBinding binding_second = SchwarzEmobItemPaymentStatusBinding.bind(second);

      id = R.id.schwarz_emob_ps_third;
      View third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }
      SchwarzEmobItemPaymentStatusBinding binding_third = SchwarzEmobItemPaymentStatusBinding.bind(third);

      // id is set to the separator's id before the lookup, so a missing separator is reported by
      // that name even after all three rows bound fine.
      id = R.id.schwarz_emob_ps_second_separator;
      View secondSeparator = ViewBindings.findChildViewById(rootView, id);
      if (secondSeparator == null) {
        break missingId;
      }

      // The card's root must be a MaterialCardView or this cast throws ClassCastException.
      return new SchwarzEmobViewPaymentStatusBinding((MaterialCardView) rootView, binding_first,
          binding_second, binding_third, secondSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
