/*
 * Builds DeleteBasketUseCase objects for Dagger from a persistence-manager provider and a
 * BasketProvider provider. get() resolves both, persistence manager first, and passes them to
 * newInstance, which calls the use case constructor. The two create overloads differ in one way:
 * one wraps javax.inject providers, the other stores Dagger providers as given.
 */
package com.zalrelio.mss.usecases;

import com.zalrelio.mss.data.MSSPersistenceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DeleteBasketUseCase_Factory implements Factory<DeleteBasketUseCase> {
  private final Provider<MSSPersistenceManager> mssPersistenceManagerProvider;

  /**
   * The field holds a Provider of BasketProvider, not a BasketProvider instance, and it is
   * resolved again on each get().
   */
  private final Provider<BasketProvider> basketProvider;

  public DeleteBasketUseCase_Factory(Provider<MSSPersistenceManager> mssPersistenceManagerProvider,
      Provider<BasketProvider> basketProvider) {
    this.mssPersistenceManagerProvider = mssPersistenceManagerProvider;
    this.basketProvider = basketProvider;
  }

  @Override
  public DeleteBasketUseCase get() {
    return newInstance(mssPersistenceManagerProvider.get(), basketProvider.get());
  }

  public static DeleteBasketUseCase_Factory create(
      javax.inject.Provider<MSSPersistenceManager> mssPersistenceManagerProvider,
      javax.inject.Provider<BasketProvider> basketProvider) {
    // Providers.asDaggerProvider wraps the javax.inject providers so they can be stored in the
    // Dagger Provider fields.
    return new DeleteBasketUseCase_Factory(Providers.asDaggerProvider(mssPersistenceManagerProvider), Providers.asDaggerProvider(basketProvider));
  }

  public static DeleteBasketUseCase_Factory create(
      Provider<MSSPersistenceManager> mssPersistenceManagerProvider,
      Provider<BasketProvider> basketProvider) {
    return new DeleteBasketUseCase_Factory(mssPersistenceManagerProvider, basketProvider);
  }

  public static DeleteBasketUseCase newInstance(MSSPersistenceManager mssPersistenceManager,
      BasketProvider basketProvider) {
    return new DeleteBasketUseCase(mssPersistenceManager, basketProvider);
  }
}
