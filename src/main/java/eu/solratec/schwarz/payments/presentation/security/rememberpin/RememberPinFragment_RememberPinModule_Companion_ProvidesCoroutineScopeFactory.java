/*
 * Supplies a RememberPinFragment's coroutine scope to the component from the module companion's
 * provideCoroutineScope, refusing null.
 */
package eu.solratec.schwarz.payments.presentation.security.rememberpin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public abstract class RememberPinFragment_RememberPinModule_Companion_ProvidesCoroutineScopeFactory implements Factory<CoroutineScope> {
  // The scope comes from the module companion for the given fragment.
  public static CoroutineScope providesCoroutineScope(RememberPinFragment fragment) {
    // checkNotNullFromProvides throws NullPointerException when the companion returns null, so
    // callers always get a scope.
    return Preconditions.checkNotNullFromProvides(RememberPinFragment.RememberPinModule.Companion.provideCoroutineScope(fragment));
  }
}
