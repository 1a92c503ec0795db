/*
 * Builds the MPayCountryRemoteLogger binding from a RemoteLogger and a
 * GetHomeStoreCountryCodeUseCase. Both are taken from their Providers on each get() and handed to
 * PaymentModule.provideMPayRemoteLogger. Two create overloads accept either javax.inject or
 * dagger.internal providers. The static provideMPayRemoteLogger makes the module call and rejects
 * a null result.
 */
package com.zalrelio.payment.di;

import com.zalrelio.common.facade.payment.MPayCountryRemoteLogger;
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase;
import com.zalrelio.util.logging.RemoteLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class PaymentModule_ProvideMPayRemoteLoggerFactory
    implements Factory<MPayCountryRemoteLogger> {
  private final PaymentModule module;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  // Use case passed to the module alongside the logger; like the logger, it is resolved only when
  // get() runs.
  private final Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider;

  public PaymentModule_ProvideMPayRemoteLoggerFactory(
      PaymentModule module,
      Provider<RemoteLogger> remoteLoggerProvider,
      Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider) {
    this.module = module;
    this.remoteLoggerProvider = remoteLoggerProvider;
    this.getHomeStoreCountryCodeUseCaseProvider = getHomeStoreCountryCodeUseCaseProvider;
  }

  @Override
  public MPayCountryRemoteLogger get() {
    // RemoteLogger is resolved before the use case because Java evaluates arguments left to right;
    // if that fails, the use case provider is never queried and the module is not called.
    return provideMPayRemoteLogger(
        module, remoteLoggerProvider.get(), getHomeStoreCountryCodeUseCaseProvider.get());
  }

  public static PaymentModule_ProvideMPayRemoteLoggerFactory create(
      PaymentModule module,
      javax.inject.Provider<RemoteLogger> remoteLoggerProvider,
      javax.inject.Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider) {
    // Each javax.inject provider is adapted with Providers.asDaggerProvider before being stored.
    return new PaymentModule_ProvideMPayRemoteLoggerFactory(
        module,
        Providers.asDaggerProvider(remoteLoggerProvider),
        Providers.asDaggerProvider(getHomeStoreCountryCodeUseCaseProvider));
  }

  public static PaymentModule_ProvideMPayRemoteLoggerFactory create(
      PaymentModule module,
      Provider<RemoteLogger> remoteLoggerProvider,
      Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider) {
    return new PaymentModule_ProvideMPayRemoteLoggerFactory(
        module, remoteLoggerProvider, getHomeStoreCountryCodeUseCaseProvider);
  }

  public static MPayCountryRemoteLogger provideMPayRemoteLogger(
      PaymentModule module,
      RemoteLogger remoteLogger,
      GetHomeStoreCountryCodeUseCase getHomeStoreCountryCodeUseCase) {
    // A null from the module becomes a NullPointerException rather than reaching the injection
    // site.
    return Preconditions.checkNotNullFromProvides(
        module.provideMPayRemoteLogger(remoteLogger, getHomeStoreCountryCodeUseCase));
  }
}
