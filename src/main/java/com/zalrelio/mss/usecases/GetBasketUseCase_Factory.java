/*
 * Builds GetBasketUseCase objects for Dagger from three providers: repository, persistence manager
 * and PersistBasketUseCase. Unlike the add, delete-item and update-quantity factories, it takes no
 * StartBasketUseCase. The constructor keeps the providers; get() resolves them in argument order
 * and passes the values to newInstance, which calls the use case constructor.
 */
package com.zalrelio.mss.usecases;

import com.zalrelio.mss.data.MSSPersistenceManager;
import com.zalrelio.mss.networking.MSSRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetBasketUseCase_Factory implements Factory<GetBasketUseCase> {
  private final Provider<MSSRepository> mssRepositoryProvider;

  private final Provider<MSSPersistenceManager> mssPersistenceManagerProvider;

  /**
   * This provider is resolved on each get(). PersistBasketUseCase_Factory builds that type from a
   * persistence manager, an analytics helper and a BasketProvider.
   */
  private final Provider<PersistBasketUseCase> persistBasketUseCaseProvider;

  public GetBasketUseCase_Factory(Provider<MSSRepository> mssRepositoryProvider,
      Provider<MSSPersistenceManager> mssPersistenceManagerProvider,
      Provider<PersistBasketUseCase> persistBasketUseCaseProvider) {
    this.mssRepositoryProvider = mssRepositoryProvider;
    this.mssPersistenceManagerProvider = mssPersistenceManagerProvider;
    this.persistBasketUseCaseProvider = persistBasketUseCaseProvider;
  }

  @Override
  public GetBasketUseCase get() {
    return newInstance(mssRepositoryProvider.get(), mssPersistenceManagerProvider.get(), persistBasketUseCaseProvider.get());
  }

  public static GetBasketUseCase_Factory create(
      javax.inject.Provider<MSSRepository> mssRepositoryProvider,
      javax.inject.Provider<MSSPersistenceManager> mssPersistenceManagerProvider,
      javax.inject.Provider<PersistBasketUseCase> persistBasketUseCaseProvider) {
    // javax.inject overload. The three providers pass through Providers.asDaggerProvider before construction.
    return new GetBasketUseCase_Factory(Providers.asDaggerProvider(mssRepositoryProvider), Providers.asDaggerProvider(mssPersistenceManagerProvider), Providers.asDaggerProvider(persistBasketUseCaseProvider));
  }

  /**
   * The Dagger providers are stored unchanged.
   */
  public static GetBasketUseCase_Factory create(Provider<MSSRepository> mssRepositoryProvider,
      Provider<MSSPersistenceManager> mssPersistenceManagerProvider,
      Provider<PersistBasketUseCase> persistBasketUseCaseProvider) {
    return new GetBasketUseCase_Factory(mssRepositoryProvider, mssPersistenceManagerProvider, persistBasketUseCaseProvider);
  }

  /**
   * This is the single place that calls the GetBasketUseCase constructor. get() reaches it after
   * resolving the providers.
   */
  public static GetBasketUseCase newInstance(MSSRepository mssRepository,
      MSSPersistenceManager mssPersistenceManager, PersistBasketUseCase persistBasketUseCase) {
    return new GetBasketUseCase(mssRepository, mssPersistenceManager, persistBasketUseCase);
  }
}
