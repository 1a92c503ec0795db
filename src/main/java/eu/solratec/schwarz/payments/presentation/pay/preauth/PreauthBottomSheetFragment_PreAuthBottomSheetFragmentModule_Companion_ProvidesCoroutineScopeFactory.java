/*
 * Supplies the coroutine scope that the preauth sheet's dependents receive, by delegating to the
 * module companion's provideScope.
 */
package eu.solratec.schwarz.payments.presentation.pay.preauth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public abstract class PreauthBottomSheetFragment_PreAuthBottomSheetFragmentModule_Companion_ProvidesCoroutineScopeFactory implements Factory<CoroutineScope> {
  // The scope is derived from the given fragment instance.
  public static CoroutineScope providesCoroutineScope(PreauthBottomSheetFragment fragment) {
    // Fails fast with a NullPointerException if provideScope hands back null.
    return Preconditions.checkNotNullFromProvides(PreauthBottomSheetFragment.PreAuthBottomSheetFragmentModule.Companion.provideScope(fragment));
  }
}
