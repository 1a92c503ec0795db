/*
 * Builds DeleteItemFromBasketUseCase objects for Dagger from four providers: repository,
 * persistence manager, StartBasketUseCase and PersistBasketUseCase. The add-to-basket and
 * update-quantity factories use the same dependency set. The constructor only stores the
 * providers; get() resolves them left to right and forwards the values to newInstance, which calls
 * the use case constructor. StartBasketUseCase_Factory also takes a PersistBasketUseCase provider.
 * Whether the two use cases share one PersistBasketUseCase therefore depends on how that provider
 * is bound, not on this factory.
 */
package com.zalrelio.mss.usecases;

import com.zalrelio.mss.data.MSSPersistenceManager;
import com.zalrelio.mss.networking.MSSRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DeleteItemFromBasketUseCase_Factory implements Factory<DeleteItemFromBasketUseCase> {
  private final Provider<MSSRepository> mssRepositoryProvider;

  private final Provider<MSSPersistenceManager> mssPersistenceManagerProvider;

  private final Provider<StartBasketUseCase> startBasketUseCaseProvider;

  private final Provider<PersistBasketUseCase> persistBasketUseCaseProvider;

  public DeleteItemFromBasketUseCase_Factory(Provider<MSSRepository> mssRepositoryProvider,
      Provider<MSSPersistenceManager> mssPersistenceManagerProvider,
      Provider<StartBasketUseCase> startBasketUseCaseProvider,
      Provider<PersistBasketUseCase> persistBasketUseCaseProvider) {
    this.mssRepositoryProvider = mssRepositoryProvider;
    this.mssPersistenceManagerProvider = mssPersistenceManagerProvider;
    this.startBasketUseCaseProvider = startBasketUseCaseProvider;
    this.persistBasketUseCaseProvider = persistBasketUseCaseProvider;
  }

  /**
   * Java evaluates arguments left to right, so the repository provider is asked first and the
   * persist provider last. That order matters if any provider has side effects.
   */
  @Override
  public DeleteItemFromBasketUseCase get() {
    return newInstance(mssRepositoryProvider.get(), mssPersistenceManagerProvider.get(), startBasketUseCaseProvider.get(), persistBasketUseCaseProvider.get());
  }

  public static DeleteItemFromBasketUseCase_Factory create(
      javax.inject.Provider<MSSRepository> mssRepositoryProvider,
      javax.inject.Provider<MSSPersistenceManager> mssPersistenceManagerProvider,
      javax.inject.Provider<StartBasketUseCase> startBasketUseCaseProvider,
      javax.inject.Provider<PersistBasketUseCase> persistBasketUseCaseProvider) {
    // javax.inject overload. All four providers are passed through Providers.asDaggerProvider before the
    // constructor runs.
    return new DeleteItemFromBasketUseCase_Factory(Providers.asDaggerProvider(mssRepositoryProvider), Providers.asDaggerProvider(mssPersistenceManagerProvider), Providers.asDaggerProvider(startBasketUseCaseProvider), Providers.asDaggerProvider(persistBasketUseCaseProvider));
  }

  public static DeleteItemFromBasketUseCase_Factory create(
      Provider<MSSRepository> mssRepositoryProvider,
      Provider<MSSPersistenceManager> mssPersistenceManagerProvider,
      Provider<StartBasketUseCase> startBasketUseCaseProvider,
      Provider<PersistBasketUseCase> persistBasketUseCaseProvider) {
    // The providers are stored as passed, with no wrapping.
    return new DeleteItemFromBasketUseCase_Factory(mssRepositoryProvider, mssPersistenceManagerProvider, startBasketUseCaseProvider, persistBasketUseCaseProvider);
  }

  /**
   * This method builds the use case straight from given instances. get() also goes through it, so
   * a change to the constructor needs editing only here.
   */
  public static DeleteItemFromBasketUseCase newInstance(MSSRepository mssRepository,
      MSSPersistenceManager mssPersistenceManager, StartBasketUseCase startBasketUseCase,
      PersistBasketUseCase persistBasketUseCase) {
    return new DeleteItemFromBasketUseCase(mssRepository, mssPersistenceManager, startBasketUseCase, persistBasketUseCase);
  }
}
