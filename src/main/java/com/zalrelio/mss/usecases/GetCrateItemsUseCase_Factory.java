/*
 * Builds GetCrateItemsUseCase objects for Dagger from a repository provider and a
 * StartBasketUseCase provider; this factory takes no persistence manager. get() resolves the
 * repository first, then the StartBasketUseCase, and passes both to newInstance, which calls the
 * use case constructor.
 */
package com.zalrelio.mss.usecases;

import com.zalrelio.mss.networking.MSSRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetCrateItemsUseCase_Factory implements Factory<GetCrateItemsUseCase> {
  private final Provider<MSSRepository> mssRepositoryProvider;

  private final Provider<StartBasketUseCase> startBasketUseCaseProvider;

  /**
   * The constructor only stores the two providers; nothing is resolved until get().
   */
  public GetCrateItemsUseCase_Factory(Provider<MSSRepository> mssRepositoryProvider,
      Provider<StartBasketUseCase> startBasketUseCaseProvider) {
    this.mssRepositoryProvider = mssRepositoryProvider;
    this.startBasketUseCaseProvider = startBasketUseCaseProvider;
  }

  @Override
  public GetCrateItemsUseCase get() {
    return newInstance(mssRepositoryProvider.get(), startBasketUseCaseProvider.get());
  }

  public static GetCrateItemsUseCase_Factory create(
      javax.inject.Provider<MSSRepository> mssRepositoryProvider,
      javax.inject.Provider<StartBasketUseCase> startBasketUseCaseProvider) {
    // In the javax.inject overload, both providers are wrapped with Providers.asDaggerProvider so
    // they fit the Dagger Provider fields.
    return new GetCrateItemsUseCase_Factory(Providers.asDaggerProvider(mssRepositoryProvider), Providers.asDaggerProvider(startBasketUseCaseProvider));
  }

  public static GetCrateItemsUseCase_Factory create(
      Provider<MSSRepository> mssRepositoryProvider,
      Provider<StartBasketUseCase> startBasketUseCaseProvider) {
    return new GetCrateItemsUseCase_Factory(mssRepositoryProvider, startBasketUseCaseProvider);
  }

  public static GetCrateItemsUseCase newInstance(MSSRepository mssRepository,
      StartBasketUseCase startBasketUseCase) {
    return new GetCrateItemsUseCase(mssRepository, startBasketUseCase);
  }
}
