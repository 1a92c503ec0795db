package eu.solratec.schwarz.payments.presentation.pay.paymentmethodselector;

import androidx.fragment.app.Fragment;
import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public abstract class PaymentMethodSelectorModule_Companion_ProvidesCoroutineScopeFactory implements Factory<CoroutineScope> {
  // The scope comes from the module companion for the given fragment.
  public static CoroutineScope providesCoroutineScope(Fragment fragment) {
    return Preconditions.checkNotNullFromProvides(PaymentMethodSelectorModule.Companion.getLifecycleScope(fragment));
  }
}
