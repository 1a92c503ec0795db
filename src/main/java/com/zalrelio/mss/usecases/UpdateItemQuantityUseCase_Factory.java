/*
 * Builds UpdateItemQuantityUseCase objects for Dagger from repository, persistence-manager,
 * StartBasketUseCase and PersistBasketUseCase providers. These are the same four dependency types
 * as in the add-to-basket and delete-item factories. The constructor only stores the providers;
 * get() asks each for a value in argument order and passes the results to newInstance, which calls
 * the use case constructor. Callers with Dagger providers use the plain create overload, which
 * stores them as given; callers with javax.inject providers use the other overload, which wraps
 * them first.
 */
package com.zalrelio.mss.usecases;

import com.zalrelio.mss.data.MSSPersistenceManager;
import com.zalrelio.mss.networking.MSSRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UpdateItemQuantityUseCase_Factory implements Factory<UpdateItemQuantityUseCase> {
  private final Provider<MSSRepository> mssRepositoryProvider;

  private final Provider<MSSPersistenceManager> mssPersistenceManagerProvider;

  /**
   * StartBasketUseCase itself needs a PersistBasketUseCase, so this factory can reach that type
   * both directly and through this provider.
   */
  private final Provider<StartBasketUseCase> startBasketUseCaseProvider;

  private final Provider<PersistBasketUseCase> persistBasketUseCaseProvider;

  public UpdateItemQuantityUseCase_Factory(Provider<MSSRepository> mssRepositoryProvider,
      Provider<MSSPersistenceManager> mssPersistenceManagerProvider,
      Provider<StartBasketUseCase> startBasketUseCaseProvider,
      Provider<PersistBasketUseCase> persistBasketUseCaseProvider) {
    this.mssRepositoryProvider = mssRepositoryProvider;
    this.mssPersistenceManagerProvider = mssPersistenceManagerProvider;
    this.startBasketUseCaseProvider = startBasketUseCaseProvider;
    this.persistBasketUseCaseProvider = persistBasketUseCaseProvider;
  }

  /**
   * Arguments are evaluated left to right, so the repository is resolved first and the persist use
   * case last. Each call yields a new UpdateItemQuantityUseCase.
   */
  @Override
  public UpdateItemQuantityUseCase get() {
    return newInstance(mssRepositoryProvider.get(), mssPersistenceManagerProvider.get(), startBasketUseCaseProvider.get(), persistBasketUseCaseProvider.get());
  }

  public static UpdateItemQuantityUseCase_Factory create(
      javax.inject.Provider<MSSRepository> mssRepositoryProvider,
      javax.inject.Provider<MSSPersistenceManager> mssPersistenceManagerProvider,
      javax.inject.Provider<StartBasketUseCase> startBasketUseCaseProvider,
      javax.inject.Provider<PersistBasketUseCase> persistBasketUseCaseProvider) {
    // javax.inject overload. Each provider passes through Providers.asDaggerProvider before construction.
    return new UpdateItemQuantityUseCase_Factory(Providers.asDaggerProvider(mssRepositoryProvider), Providers.asDaggerProvider(mssPersistenceManagerProvider), Providers.asDaggerProvider(startBasketUseCaseProvider), Providers.asDaggerProvider(persistBasketUseCaseProvider));
  }

  public static UpdateItemQuantityUseCase_Factory create(
      Provider<MSSRepository> mssRepositoryProvider,
      Provider<MSSPersistenceManager> mssPersistenceManagerProvider,
      Provider<StartBasketUseCase> startBasketUseCaseProvider,
      Provider<PersistBasketUseCase> persistBasketUseCaseProvider) {
    // The providers are stored exactly as passed.
    return new UpdateItemQuantityUseCase_Factory(mssRepositoryProvider, mssPersistenceManagerProvider, startBasketUseCaseProvider, persistBasketUseCaseProvider);
  }

  /**
   * get() also goes through this method, so it is the one place that calls the
   * UpdateItemQuantityUseCase constructor.
   */
  public static UpdateItemQuantityUseCase newInstance(MSSRepository mssRepository,
      MSSPersistenceManager mssPersistenceManager, StartBasketUseCase startBasketUseCase,
      PersistBasketUseCase persistBasketUseCase) {
    return new UpdateItemQuantityUseCase(mssRepository, mssPersistenceManager, startBasketUseCase, persistBasketUseCase);
  }
}
