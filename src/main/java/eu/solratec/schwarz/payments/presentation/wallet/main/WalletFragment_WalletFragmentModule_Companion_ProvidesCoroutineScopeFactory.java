/*
 * Gives the component a WalletFragment's coroutine scope by calling the module companion's
 * provideScope with that fragment.
 */
package eu.solratec.schwarz.payments.presentation.wallet.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public abstract class WalletFragment_WalletFragmentModule_Companion_ProvidesCoroutineScopeFactory implements Factory<CoroutineScope> {
  // The scope is derived from the given fragment instance.
  public static CoroutineScope providesCoroutineScope(WalletFragment fragment) {
    // checkNotNullFromProvides throws NullPointerException if provideScope returns null, so the
    // scope is never null.
    return Preconditions.checkNotNullFromProvides(WalletFragment.WalletFragmentModule.Companion.provideScope(fragment));
  }
}
