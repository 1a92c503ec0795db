package eu.solratec.schwarz.payments.presentation.wallet.main;

import dagger.internal.Factory;

import kotlinx.coroutines.o0;

public abstract class WalletMainScopeFactory implements Factory {
  /**
   * Provides the coroutine scope for the fragment by passing it through the module's INSTANCE.
   */
  public static o0 provideScope(WalletFragment walletFragment) {
    return (o0) dagger.internal.f.d(WalletFragment.ScopeModule.INSTANCE.provideScope(walletFragment));
  }
}
