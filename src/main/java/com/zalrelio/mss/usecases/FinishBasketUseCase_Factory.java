/*
 * Builds FinishBasketUseCase objects for Dagger from four providers: repository, persistence
 * manager, BasketProvider and MSSFailedRequestsManager. The constructor stores the providers, and
 * get() resolves them in argument order. newInstance then passes the four values to the use case
 * constructor. The javax.inject create overload wraps each provider with
 * Providers.asDaggerProvider, while the Dagger overload stores them unchanged.
 */
package com.zalrelio.mss.usecases;

import com.zalrelio.mss.data.MSSPersistenceManager;
import com.zalrelio.mss.networking.MSSFailedRequestsManager;
import com.zalrelio.mss.networking.MSSRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FinishBasketUseCase_Factory implements Factory<FinishBasketUseCase> {
  private final Provider<MSSRepository> mssRepositoryProvider;

  private final Provider<MSSPersistenceManager> mssPersistenceManagerProvider;

  /**
   * The field holds the Provider for BasketProvider, not a resolved BasketProvider, and it is read
   * anew on every get().
   */
  private final Provider<BasketProvider> basketProvider;

  private final Provider<MSSFailedRequestsManager> mssFailedRequestsManagerProvider;

  public FinishBasketUseCase_Factory(Provider<MSSRepository> mssRepositoryProvider,
      Provider<MSSPersistenceManager> mssPersistenceManagerProvider,
      Provider<BasketProvider> basketProvider,
      Provider<MSSFailedRequestsManager> mssFailedRequestsManagerProvider) {
    this.mssRepositoryProvider = mssRepositoryProvider;
    this.mssPersistenceManagerProvider = mssPersistenceManagerProvider;
    this.basketProvider = basketProvider;
    this.mssFailedRequestsManagerProvider = mssFailedRequestsManagerProvider;
  }

  /**
   * Each call builds a new FinishBasketUseCase from whatever the four providers return at that
   * moment.
   */
  @Override
  public FinishBasketUseCase get() {
    return newInstance(mssRepositoryProvider.get(), mssPersistenceManagerProvider.get(), basketProvider.get(), mssFailedRequestsManagerProvider.get());
  }

  public static FinishBasketUseCase_Factory create(
      javax.inject.Provider<MSSRepository> mssRepositoryProvider,
      javax.inject.Provider<MSSPersistenceManager> mssPersistenceManagerProvider,
      javax.inject.Provider<BasketProvider> basketProvider,
      javax.inject.Provider<MSSFailedRequestsManager> mssFailedRequestsManagerProvider) {
    // javax.inject overload. Each provider goes through Providers.asDaggerProvider.
    return new FinishBasketUseCase_Factory(Providers.asDaggerProvider(mssRepositoryProvider), Providers.asDaggerProvider(mssPersistenceManagerProvider), Providers.asDaggerProvider(basketProvider), Providers.asDaggerProvider(mssFailedRequestsManagerProvider));
  }

  public static FinishBasketUseCase_Factory create(Provider<MSSRepository> mssRepositoryProvider,
      Provider<MSSPersistenceManager> mssPersistenceManagerProvider,
      Provider<BasketProvider> basketProvider,
      Provider<MSSFailedRequestsManager> mssFailedRequestsManagerProvider) {
    // The providers are stored exactly as given.
    return new FinishBasketUseCase_Factory(mssRepositoryProvider, mssPersistenceManagerProvider, basketProvider, mssFailedRequestsManagerProvider);
  }

  /**
   * This method is static, so a caller that already holds all four dependencies can build the use
   * case without providers.
   */
  public static FinishBasketUseCase newInstance(MSSRepository mssRepository,
      MSSPersistenceManager mssPersistenceManager, BasketProvider basketProvider,
      MSSFailedRequestsManager mssFailedRequestsManager) {
    return new FinishBasketUseCase(mssRepository, mssPersistenceManager, basketProvider, mssFailedRequestsManager);
  }
}
