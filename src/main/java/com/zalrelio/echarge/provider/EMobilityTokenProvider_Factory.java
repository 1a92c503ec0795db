/*
 * Supplies EMobilityTokenProvider objects, each built from the CidaasTokenManager returned by a
 * single provider. The provider is asked again on every get() call.
 */
package com.zalrelio.echarge.provider;

import com.zalrelio.common.accountkit.CidaasTokenManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EMobilityTokenProvider_Factory implements Factory<EMobilityTokenProvider> {
  private final Provider<CidaasTokenManager> cidaasTokenManagerProvider;

  public EMobilityTokenProvider_Factory(
      Provider<CidaasTokenManager> cidaasTokenManagerProvider) {
    this.cidaasTokenManagerProvider = cidaasTokenManagerProvider;
  }

  /**
   * A new token provider is created on every call. The manager is shared only if its own provider
   * returns the same object each time.
   */
  @Override
  public EMobilityTokenProvider get() {
    return newInstance(cidaasTokenManagerProvider.get());
  }

  /**
   * Adapts a javax.inject provider with Providers.asDaggerProvider before storing it.
   */
  public static EMobilityTokenProvider_Factory create(
      javax.inject.Provider<CidaasTokenManager> cidaasTokenManagerProvider) {
    return new EMobilityTokenProvider_Factory(Providers.asDaggerProvider(cidaasTokenManagerProvider));
  }

  public static EMobilityTokenProvider_Factory create(
      Provider<CidaasTokenManager> cidaasTokenManagerProvider) {
    return new EMobilityTokenProvider_Factory(cidaasTokenManagerProvider);
  }

  public static EMobilityTokenProvider newInstance(
      CidaasTokenManager cidaasTokenManager) {
    return new EMobilityTokenProvider(cidaasTokenManager);
  }
}
