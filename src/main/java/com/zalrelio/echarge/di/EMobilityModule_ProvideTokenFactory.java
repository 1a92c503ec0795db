/*
 * Supplies an EMobilityTokenProvider that EMobilityModule builds from a CidaasTokenManager. get
 * resolves the token manager from its provider and passes it, with the module, to the static
 * provideToken. That method calls the module method and throws NullPointerException if the result
 * is null.
 */
package com.zalrelio.echarge.di;

import com.zalrelio.common.accountkit.CidaasTokenManager;
import com.zalrelio.echarge.provider.EMobilityTokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EMobilityModule_ProvideTokenFactory implements Factory<EMobilityTokenProvider> {
  private final EMobilityModule module;

  private final Provider<CidaasTokenManager> cidaasTokenManagerProvider;

  public EMobilityModule_ProvideTokenFactory(EMobilityModule module,
      Provider<CidaasTokenManager> cidaasTokenManagerProvider) {
    this.module = module;
    this.cidaasTokenManagerProvider = cidaasTokenManagerProvider;
  }

  @Override
  public EMobilityTokenProvider get() {
    // The token manager is fetched again on every call, and nothing is cached here.
    return provideToken(module, cidaasTokenManagerProvider.get());
  }

  /**
   * Adapter for javax.inject providers; the provider is wrapped with Providers.asDaggerProvider
   * before it is stored.
   */
  public static EMobilityModule_ProvideTokenFactory create(EMobilityModule module,
      javax.inject.Provider<CidaasTokenManager> cidaasTokenManagerProvider) {
    return new EMobilityModule_ProvideTokenFactory(module, Providers.asDaggerProvider(cidaasTokenManagerProvider));
  }

  /**
   * Takes a dagger.internal.Provider and stores it unchanged.
   */
  public static EMobilityModule_ProvideTokenFactory create(EMobilityModule module,
      Provider<CidaasTokenManager> cidaasTokenManagerProvider) {
    return new EMobilityModule_ProvideTokenFactory(module, cidaasTokenManagerProvider);
  }

  public static EMobilityTokenProvider provideToken(EMobilityModule instance,
      CidaasTokenManager cidaasTokenManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideToken(cidaasTokenManager));
  }
}
