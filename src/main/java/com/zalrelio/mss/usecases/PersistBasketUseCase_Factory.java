/*
 * Builds PersistBasketUseCase objects for Dagger from providers of a persistence manager, an
 * MSSAnalyticsHelper and a BasketProvider. get() resolves them in that order, and newInstance
 * passes them to the use case constructor. The add, delete-item, get, start and update-quantity
 * factories here all take a PersistBasketUseCase provider. A change to this use case's constructor
 * parameters shows up in this factory's fields, constructor, get(), both create overloads and
 * newInstance.
 */
package com.zalrelio.mss.usecases;

import com.zalrelio.mss.data.MSSPersistenceManager;
import com.zalrelio.mss.ui.helper.analytics.MSSAnalyticsHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PersistBasketUseCase_Factory implements Factory<PersistBasketUseCase> {
  private final Provider<MSSPersistenceManager> mssPersistenceManagerProvider;

  /**
   * The analytics helper is resolved on each get(), like the other two dependencies.
   */
  private final Provider<MSSAnalyticsHelper> mssAnalyticsHelperProvider;

  private final Provider<BasketProvider> basketProvider;

  public PersistBasketUseCase_Factory(Provider<MSSPersistenceManager> mssPersistenceManagerProvider,
      Provider<MSSAnalyticsHelper> mssAnalyticsHelperProvider,
      Provider<BasketProvider> basketProvider) {
    this.mssPersistenceManagerProvider = mssPersistenceManagerProvider;
    this.mssAnalyticsHelperProvider = mssAnalyticsHelperProvider;
    this.basketProvider = basketProvider;
  }

  /**
   * Each call constructs a new PersistBasketUseCase from the current provider values.
   */
  @Override
  public PersistBasketUseCase get() {
    return newInstance(mssPersistenceManagerProvider.get(), mssAnalyticsHelperProvider.get(), basketProvider.get());
  }

  public static PersistBasketUseCase_Factory create(
      javax.inject.Provider<MSSPersistenceManager> mssPersistenceManagerProvider,
      javax.inject.Provider<MSSAnalyticsHelper> mssAnalyticsHelperProvider,
      javax.inject.Provider<BasketProvider> basketProvider) {
    // javax.inject overload. Each provider is passed through Providers.asDaggerProvider.
    return new PersistBasketUseCase_Factory(Providers.asDaggerProvider(mssPersistenceManagerProvider), Providers.asDaggerProvider(mssAnalyticsHelperProvider), Providers.asDaggerProvider(basketProvider));
  }

  public static PersistBasketUseCase_Factory create(
      Provider<MSSPersistenceManager> mssPersistenceManagerProvider,
      Provider<MSSAnalyticsHelper> mssAnalyticsHelperProvider,
      Provider<BasketProvider> basketProvider) {
    // The providers are stored as passed, with no wrapping.
    return new PersistBasketUseCase_Factory(mssPersistenceManagerProvider, mssAnalyticsHelperProvider, basketProvider);
  }

  public static PersistBasketUseCase newInstance(MSSPersistenceManager mssPersistenceManager,
      MSSAnalyticsHelper mssAnalyticsHelper, BasketProvider basketProvider) {
    return new PersistBasketUseCase(mssPersistenceManager, mssAnalyticsHelper, basketProvider);
  }
}
