/*
 * Supplies PaymentTokenProvider by handing a CidaasTokenManager, pulled from its Provider on each
 * get(), to PaymentModule.provideToken and rejecting a null result.
 */
package com.zalrelio.payment.di;

import com.zalrelio.common.accountkit.CidaasTokenManager;
import com.zalrelio.payment.provider.PaymentTokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class PaymentModule_ProvideTokenFactory implements Factory<PaymentTokenProvider> {
  private final PaymentModule module;

  // Source of the token manager; it is resolved only when a PaymentTokenProvider is requested.
  private final Provider<CidaasTokenManager> cidaasTokenManagerProvider;

  public PaymentModule_ProvideTokenFactory(
      PaymentModule module, Provider<CidaasTokenManager> cidaasTokenManagerProvider) {
    this.module = module;
    this.cidaasTokenManagerProvider = cidaasTokenManagerProvider;
  }

  @Override
  public PaymentTokenProvider get() {
    return provideToken(module, cidaasTokenManagerProvider.get());
  }

  public static PaymentModule_ProvideTokenFactory create(
      PaymentModule module, javax.inject.Provider<CidaasTokenManager> cidaasTokenManagerProvider) {
    // Adapts a javax.inject provider with Providers.asDaggerProvider; the sibling overload keeps a
    // dagger.internal.Provider as given.
    return new PaymentModule_ProvideTokenFactory(
        module, Providers.asDaggerProvider(cidaasTokenManagerProvider));
  }

  public static PaymentModule_ProvideTokenFactory create(
      PaymentModule module, Provider<CidaasTokenManager> cidaasTokenManagerProvider) {
    return new PaymentModule_ProvideTokenFactory(module, cidaasTokenManagerProvider);
  }

  public static PaymentTokenProvider provideToken(
      PaymentModule module, CidaasTokenManager cidaasTokenManager) {
    // checkNotNullFromProvides throws a NullPointerException if provideToken returns null.
    return Preconditions.checkNotNullFromProvides(module.provideToken(cidaasTokenManager));
  }
}
