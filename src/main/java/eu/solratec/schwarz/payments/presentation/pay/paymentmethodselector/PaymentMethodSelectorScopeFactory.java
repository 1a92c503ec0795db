package eu.solratec.schwarz.payments.presentation.pay.paymentmethodselector;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.o0;

/**
 * Supplies the coroutine scope tied to the selector fragment.
 */
public abstract class PaymentMethodSelectorScopeFactory implements Factory<o0> {
  public static o0 provideScope(final Fragment fragment) {
    // Preconditions.d rejects a null scope from the module, so the provider must never return
    // null.
    return Preconditions.d(PaymentMethodSelectorModule.Companion.provideScope(fragment));
  }
}
