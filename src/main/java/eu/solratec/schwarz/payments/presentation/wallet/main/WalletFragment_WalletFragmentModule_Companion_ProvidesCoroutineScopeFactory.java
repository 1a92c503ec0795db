package eu.solratec.schwarz.payments.presentation.wallet.main;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public abstract class WalletFragment_WalletFragmentModule_Companion_ProvidesCoroutineScopeFactory implements Factory<CoroutineScope> {
  // The scope comes from the module companion for the given fragment.
  public static CoroutineScope providesCoroutineScope(WalletFragment fragment) {
    return Preconditions.checkNotNullFromProvides(WalletFragment.WalletFragmentModule.Companion.provideScope(fragment));
  }
}
