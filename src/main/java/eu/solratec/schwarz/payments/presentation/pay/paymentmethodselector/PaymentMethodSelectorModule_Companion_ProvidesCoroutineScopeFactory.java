/*
 * Gives the payment method selector a coroutine scope taken from a plain Fragment, so any fragment
 * subtype can be passed in.
 */
package eu.solratec.schwarz.payments.presentation.pay.paymentmethodselector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import androidx.fragment.app.Fragment;
import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public abstract class PaymentMethodSelectorModule_Companion_ProvidesCoroutineScopeFactory implements Factory<CoroutineScope> {
  // The scope is the lifecycle scope of the given fragment.
  public static CoroutineScope providesCoroutineScope(Fragment fragment) {
    // A null result from getLifecycleScope is turned into a NullPointerException here rather than
    // being injected.
    return Preconditions.checkNotNullFromProvides(PaymentMethodSelectorModule.Companion.getLifecycleScope(fragment));
  }
}
