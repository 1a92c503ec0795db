/*
 * Gives ScaQrWebViewFragment's dependents a coroutine scope obtained from the module companion's
 * provideLifecycleScope.
 */
package eu.solratec.schwarz.payments.presentation.sca.qr;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public abstract class ScaQrWebViewFragment_ScaQrWebViewFragmentModule_Companion_ProvidesCoroutineScopeFactory implements Factory<CoroutineScope> {
  // The scope comes from the module companion for the given fragment.
  public static CoroutineScope providesCoroutineScope(ScaQrWebViewFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException if provideLifecycleScope returns
    // null, so injection never hands out a null scope.
    return Preconditions.checkNotNullFromProvides(ScaQrWebViewFragment.ScaQrWebViewFragmentModule.Companion.provideLifecycleScope(fragment));
  }
}
