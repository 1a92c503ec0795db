/*
 * Builds PrivaTraCRMStatusRepository objects for dependency injection from two providers, one
 * supplying a CoroutineDispatcher and one supplying a PrivaTraCRMStatusService. Either create
 * overload stores the providers, and the javax.inject overload first adapts them to Dagger's
 * Provider type. get then asks each provider for a value, dispatcher first, and passes both to
 * newInstance, so every get call constructs a new repository.
 */
package com.zalrelio.privatra.data;

import com.zalrelio.privatra.network.service.PrivaTraCRMStatusService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * A {@link dagger.internal.Factory} implementation for {@link com.zalrelio.privatra.data.PrivaTraCRMStatusRepository}.
 */
public final class PrivaTraCRMStatusRepository_Factory implements Factory {

  /**
   * Held as raw Providers, so get must cast what they return; a provider yielding another type
   * fails at that cast with ClassCastException.
   */
  private final Provider ioDispatcherProvider;

  private final Provider privaTraCRMStatusServiceProvider;

  /**
   * Sole constructor.
   */
  public PrivaTraCRMStatusRepository_Factory(Provider ioDispatcherProvider,
      Provider privaTraCRMStatusServiceProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.privaTraCRMStatusServiceProvider = privaTraCRMStatusServiceProvider;
  }

  @Override
  public PrivaTraCRMStatusRepository get() {
    return newInstance((CoroutineDispatcher) ioDispatcherProvider
        .get(), (PrivaTraCRMStatusService) privaTraCRMStatusServiceProvider.get());
  }

  /**
   * Wraps each javax.inject.Provider with Providers.asDaggerProvider so the constructor only ever
   * receives Dagger providers.
   */
  public static PrivaTraCRMStatusRepository_Factory create(javax.inject.Provider ioDispatcherProvider,
      javax.inject.Provider privaTraCRMStatusServiceProvider) {
    return new PrivaTraCRMStatusRepository_Factory(Providers.asDaggerProvider(ioDispatcherProvider),
        Providers.asDaggerProvider(privaTraCRMStatusServiceProvider));
  }

  public static PrivaTraCRMStatusRepository_Factory create(Provider ioDispatcherProvider,
      Provider privaTraCRMStatusServiceProvider) {
    return new PrivaTraCRMStatusRepository_Factory(ioDispatcherProvider, privaTraCRMStatusServiceProvider);
  }

  public static PrivaTraCRMStatusRepository newInstance(CoroutineDispatcher ioDispatcher,
      PrivaTraCRMStatusService privaTraCRMStatusService) {
    return new PrivaTraCRMStatusRepository(ioDispatcher, privaTraCRMStatusService);
  }
}
