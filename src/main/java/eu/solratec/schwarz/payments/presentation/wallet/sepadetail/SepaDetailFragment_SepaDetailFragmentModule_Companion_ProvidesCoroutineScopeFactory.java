/*
 * Supplies the coroutine scope of a SepaDetailFragment by calling the module companion's
 * provideCoroutineScope with that fragment.
 */
package eu.solratec.schwarz.payments.presentation.wallet.sepadetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public abstract class SepaDetailFragment_SepaDetailFragmentModule_Companion_ProvidesCoroutineScopeFactory implements Factory<CoroutineScope> {
  // The scope is derived from the given fragment instance.
  public static CoroutineScope providesCoroutineScope(SepaDetailFragment fragment) {
    // If the companion returns null, checkNotNullFromProvides throws NullPointerException, so
    // injection fails instead of passing a null scope.
    return Preconditions.checkNotNullFromProvides(SepaDetailFragment.SepaDetailFragmentModule.Companion.provideCoroutineScope(fragment));
  }
}
