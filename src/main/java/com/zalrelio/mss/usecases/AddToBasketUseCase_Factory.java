/*
 * Builds AddToBasketUseCase objects for Dagger's dependency graph from four injected providers: a
 * repository, a persistence manager, a StartBasketUseCase and a PersistBasketUseCase. The
 * constructor only stores the providers, so nothing is resolved while the factory is being built.
 * get() asks each provider for a value, left to right, and passes the four values to newInstance,
 * which calls the use case constructor. The two create overloads differ only in the provider type
 * they accept. newInstance builds the use case from ready instances without any provider.
 */
package com.zalrelio.mss.usecases;

import com.zalrelio.mss.data.MSSPersistenceManager;
import com.zalrelio.mss.networking.MSSRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AddToBasketUseCase_Factory implements Factory<AddToBasketUseCase> {
  /**
   * The field holds the provider rather than the repository, so the lookup waits until get(); the
   * other three provider fields work the same way.
   */
  private final Provider<MSSRepository> mssRepositoryProvider;

  private final Provider<MSSPersistenceManager> mssPersistenceManagerProvider;

  private final Provider<StartBasketUseCase> startBasketUseCaseProvider;

  private final Provider<PersistBasketUseCase> persistBasketUseCaseProvider;

  public AddToBasketUseCase_Factory(
      Provider<MSSRepository> mssRepositoryProvider,
      Provider<MSSPersistenceManager> mssPersistenceManagerProvider,
      Provider<StartBasketUseCase> startBasketUseCaseProvider,
      Provider<PersistBasketUseCase> persistBasketUseCaseProvider) {
    this.mssRepositoryProvider = mssRepositoryProvider;
    this.mssPersistenceManagerProvider = mssPersistenceManagerProvider;
    this.startBasketUseCaseProvider = startBasketUseCaseProvider;
    this.persistBasketUseCaseProvider = persistBasketUseCaseProvider;
  }

  /**
   * Each call builds a new AddToBasketUseCase through newInstance. Whether its four dependencies
   * are shared between calls depends only on what each provider returns.
   */
  @Override
  public AddToBasketUseCase get() {
    return newInstance(mssRepositoryProvider.get(), mssPersistenceManagerProvider.get(), startBasketUseCaseProvider.get(), persistBasketUseCaseProvider.get());
  }

  /**
   * Overload for javax.inject providers. Each one goes through Providers.asDaggerProvider before the constructor
   * sees it.
   */
  public static AddToBasketUseCase_Factory create(
      javax.inject.Provider<MSSRepository> mssRepositoryProvider,
      javax.inject.Provider<MSSPersistenceManager> mssPersistenceManagerProvider,
      javax.inject.Provider<StartBasketUseCase> startBasketUseCaseProvider,
      javax.inject.Provider<PersistBasketUseCase> persistBasketUseCaseProvider) {
    return new AddToBasketUseCase_Factory(Providers.asDaggerProvider(mssRepositoryProvider), Providers.asDaggerProvider(mssPersistenceManagerProvider), Providers.asDaggerProvider(startBasketUseCaseProvider), Providers.asDaggerProvider(persistBasketUseCaseProvider));
  }

  public static AddToBasketUseCase_Factory create(
      Provider<MSSRepository> mssRepositoryProvider,
      Provider<MSSPersistenceManager> mssPersistenceManagerProvider,
      Provider<StartBasketUseCase> startBasketUseCaseProvider,
      Provider<PersistBasketUseCase> persistBasketUseCaseProvider) {
    // No wrapping happens here: the providers are stored exactly as passed.
    return new AddToBasketUseCase_Factory(mssRepositoryProvider, mssPersistenceManagerProvider, startBasketUseCaseProvider, persistBasketUseCaseProvider);
  }

  /**
   * Both get() and direct callers go through this method, so a change to the use case constructor
   * needs editing only here and in the provider plumbing above.
   */
  public static AddToBasketUseCase newInstance(MSSRepository mssRepository,
      MSSPersistenceManager mssPersistenceManager, StartBasketUseCase startBasketUseCase,
      PersistBasketUseCase persistBasketUseCase) {
    return new AddToBasketUseCase(mssRepository, mssPersistenceManager, startBasketUseCase, persistBasketUseCase);
  }
}
