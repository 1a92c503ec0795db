/*
 * Supplies new MPayCountryRemoteLoggerImpl objects for Dagger, each built from a RemoteLogger and
 * a GetHomeStoreCountryCodeUseCase taken from two stored providers. The create overloads build the
 * factory itself, and get() then asks both providers for a value on every call, so no instance is
 * cached here and each get() yields a fresh logger.
 */
package com.zalrelio.payment.utils;

import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase;
import com.zalrelio.util.logging.RemoteLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MPayCountryRemoteLoggerImpl_Factory implements Factory<MPayCountryRemoteLoggerImpl> {
  /**
   * Read only inside get(), once per constructed logger.
   */
  private final Provider<RemoteLogger> remoteLoggerProvider;

  private final Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider;

  public MPayCountryRemoteLoggerImpl_Factory(Provider<RemoteLogger> remoteLoggerProvider,
      Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider) {
    this.remoteLoggerProvider = remoteLoggerProvider;
    this.getHomeStoreCountryCodeUseCaseProvider = getHomeStoreCountryCodeUseCaseProvider;
  }

  @Override
  public MPayCountryRemoteLoggerImpl get() {
    // Asks both providers on each call and passes the values through newInstance, so any scoping
    // of the two dependencies is left to the providers themselves.
    return newInstance(remoteLoggerProvider.get(), getHomeStoreCountryCodeUseCaseProvider.get());
  }

  /**
   * Accepts javax.inject providers and wraps each one as a Dagger provider, so callers holding
   * either provider type end up with the same factory.
   */
  public static MPayCountryRemoteLoggerImpl_Factory create(
      javax.inject.Provider<RemoteLogger> remoteLoggerProvider,
      javax.inject.Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider) {
    return new MPayCountryRemoteLoggerImpl_Factory(Providers.asDaggerProvider(remoteLoggerProvider),
        Providers.asDaggerProvider(getHomeStoreCountryCodeUseCaseProvider));
  }

  public static MPayCountryRemoteLoggerImpl_Factory create(
      Provider<RemoteLogger> remoteLoggerProvider,
      Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider) {
    return new MPayCountryRemoteLoggerImpl_Factory(remoteLoggerProvider, getHomeStoreCountryCodeUseCaseProvider);
  }

  /**
   * Direct construction path with no providers involved, usable when both dependencies are already
   * at hand.
   */
  public static MPayCountryRemoteLoggerImpl newInstance(RemoteLogger remoteLogger,
      GetHomeStoreCountryCodeUseCase getHomeStoreCountryCodeUseCase) {
    return new MPayCountryRemoteLoggerImpl(remoteLogger, getHomeStoreCountryCodeUseCase);
  }
}
