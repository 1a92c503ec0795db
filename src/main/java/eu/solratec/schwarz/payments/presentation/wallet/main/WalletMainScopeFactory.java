package eu.solratec.schwarz.payments.presentation.wallet.main;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineScope;

/**
 * Static provider that returns the CoroutineScope from WalletFragment.ScopeModule's provideScope
 * for the given fragment, cast to CoroutineScope.
 */
public abstract class WalletMainScopeFactory implements Factory {
  public static CoroutineScope provideScope(WalletFragment walletFragment) {
    return (CoroutineScope) dagger.internal.f.d(WalletFragment.ScopeModule.INSTANCE.provideScope(walletFragment));
  }
}
