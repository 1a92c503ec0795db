/*
 * Builds StartBasketUseCase objects for Dagger from providers of a repository, a persistence
 * manager, an MSSFacade and a PersistBasketUseCase. The constructor stores the four providers;
 * get() resolves them left to right, and newInstance passes the values to the use case
 * constructor. The add, delete-item, get-crate-items and update-quantity factories request
 * StartBasketUseCase. When these factories back the providers, one get() here reaches
 * PersistBasketUseCase_Factory and, through it, BasketProvider_Factory.
 */
package com.zalrelio.mss.usecases;

import com.zalrelio.mss.data.MSSPersistenceManager;
import com.zalrelio.mss.facade.MSSFacade;
import com.zalrelio.mss.networking.MSSRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class StartBasketUseCase_Factory implements Factory<StartBasketUseCase> {
  private final Provider<MSSRepository> mssRepositoryProvider;

  private final Provider<MSSPersistenceManager> mssPersistenceManagerProvider;

  /**
   * The facade is resolved on each get(), alongside the other three dependencies.
   */
  private final Provider<MSSFacade> mssFacadeProvider;

  private final Provider<PersistBasketUseCase> persistBasketUseCaseProvider;

  public StartBasketUseCase_Factory(Provider<MSSRepository> mssRepositoryProvider,
      Provider<MSSPersistenceManager> mssPersistenceManagerProvider,
      Provider<MSSFacade> mssFacadeProvider,
      Provider<PersistBasketUseCase> persistBasketUseCaseProvider) {
    this.mssRepositoryProvider = mssRepositoryProvider;
    this.mssPersistenceManagerProvider = mssPersistenceManagerProvider;
    this.mssFacadeProvider = mssFacadeProvider;
    this.persistBasketUseCaseProvider = persistBasketUseCaseProvider;
  }

  /**
   * Each call builds a new StartBasketUseCase from whatever the four providers return at that
   * moment.
   */
  @Override
  public StartBasketUseCase get() {
    return newInstance(mssRepositoryProvider.get(), mssPersistenceManagerProvider.get(), mssFacadeProvider.get(), persistBasketUseCaseProvider.get());
  }

  public static StartBasketUseCase_Factory create(
      javax.inject.Provider<MSSRepository> mssRepositoryProvider,
      javax.inject.Provider<MSSPersistenceManager> mssPersistenceManagerProvider,
      javax.inject.Provider<MSSFacade> mssFacadeProvider,
      javax.inject.Provider<PersistBasketUseCase> persistBasketUseCaseProvider) {
    // javax.inject overload. All four providers go through Providers.asDaggerProvider.
    return new StartBasketUseCase_Factory(Providers.asDaggerProvider(mssRepositoryProvider), Providers.asDaggerProvider(mssPersistenceManagerProvider), Providers.asDaggerProvider(mssFacadeProvider), Providers.asDaggerProvider(persistBasketUseCaseProvider));
  }

  public static StartBasketUseCase_Factory create(Provider<MSSRepository> mssRepositoryProvider,
      Provider<MSSPersistenceManager> mssPersistenceManagerProvider,
      Provider<MSSFacade> mssFacadeProvider,
      Provider<PersistBasketUseCase> persistBasketUseCaseProvider) {
    // The Dagger providers are stored unchanged.
    return new StartBasketUseCase_Factory(mssRepositoryProvider, mssPersistenceManagerProvider, mssFacadeProvider, persistBasketUseCaseProvider);
  }

  /**
   * This method is static, so ready instances can be passed in directly without any provider.
   */
  public static StartBasketUseCase newInstance(MSSRepository mssRepository,
      MSSPersistenceManager mssPersistenceManager, MSSFacade mssFacade,
      PersistBasketUseCase persistBasketUseCase) {
    return new StartBasketUseCase(mssRepository, mssPersistenceManager, mssFacade, persistBasketUseCase);
  }
}
