/*
 * Supplies the CoroutineScope for the payment method selector from a Fragment by delegating to the
 * module's companion. It throws NullPointerException if that call returns null.
 */
package eu.solratec.schwarz.payments.presentation.pay.paymentmethodselector;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public abstract class PaymentMethodSelectorScopeFactory implements Factory<CoroutineScope> {
  public static CoroutineScope provideScope(final Fragment fragment) {
    return Preconditions.checkNotNullFromProvides(PaymentMethodSelectorModule.Companion.provideScope(fragment));
  }
}
