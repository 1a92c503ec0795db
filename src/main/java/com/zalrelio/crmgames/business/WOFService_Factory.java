/*
 * Builds WOFService objects for dependency injection: the factory holds providers for a
 * CoroutineRestCaller and a RestApiFactory, and each get() pulls one of each and hands both to
 * newInstance, which calls the WOFService constructor. The two create overloads differ only in the
 * provider type they accept, and the javax.inject form is adapted to the Dagger type first.
 */
package com.zalrelio.crmgames.business;

import com.zalrelio.network.rest.CoroutineRestCaller;
import com.zalrelio.network.rest.RestApiFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class WOFService_Factory implements Factory<WOFService> {
  private final Provider<CoroutineRestCaller> coroutineRestCallerProvider;

  private final Provider<RestApiFactory> factoryProvider;

  public static WOFService_Factory create(
      javax.inject.Provider<CoroutineRestCaller> coroutineRestCallerProvider,
      javax.inject.Provider<RestApiFactory> factoryProvider) {
    return new WOFService_Factory(Providers.asDaggerProvider(coroutineRestCallerProvider), Providers.asDaggerProvider(factoryProvider));
  }

  public static WOFService_Factory create(
      Provider<CoroutineRestCaller> coroutineRestCallerProvider,
      Provider<RestApiFactory> factoryProvider) {
    return new WOFService_Factory(coroutineRestCallerProvider, factoryProvider);
  }

  @Override
  public WOFService get() {
    // No caching happens here, so every get() call builds a new WOFService; whether its arguments
    // are shared depends on the providers.
    return newInstance(coroutineRestCallerProvider.get(), factoryProvider.get());
  }

  public WOFService_Factory(Provider<CoroutineRestCaller> coroutineRestCallerProvider,
      Provider<RestApiFactory> factoryProvider) {
    this.coroutineRestCallerProvider = coroutineRestCallerProvider;
    this.factoryProvider = factoryProvider;
  }

  public static WOFService newInstance(CoroutineRestCaller coroutineRestCaller,
      RestApiFactory factory) {
    return new WOFService(coroutineRestCaller, factory);
  }
}
