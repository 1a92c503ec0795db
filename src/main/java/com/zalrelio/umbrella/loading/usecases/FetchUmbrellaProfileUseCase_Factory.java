/*
 * Supplies FetchUmbrellaProfileUseCase instances by pulling an UmbrellaDataRepository from a
 * stored provider and passing it to the use case constructor. Calls to get() and newInstance both
 * end in that constructor; get() differs only in fetching the repository itself.
 */
package com.zalrelio.umbrella.loading.usecases;

import com.zalrelio.umbrella.loading.repositories.UmbrellaDataRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FetchUmbrellaProfileUseCase_Factory
    implements Factory<FetchUmbrellaProfileUseCase> {
  private final Provider<UmbrellaDataRepository> umbrellaDataRepositoryProvider;

  public FetchUmbrellaProfileUseCase_Factory(
      Provider<UmbrellaDataRepository> umbrellaDataRepositoryProvider) {
    this.umbrellaDataRepositoryProvider = umbrellaDataRepositoryProvider;
  }

  @Override
  public FetchUmbrellaProfileUseCase get() {
    // A new use case object is built on each call, since newInstance always uses the constructor
    // and this class caches nothing.
    return newInstance(umbrellaDataRepositoryProvider.get());
  }

  /**
   * This overload adapts a javax.inject.Provider through Providers.asDaggerProvider before storing
   * it.
   */
  public static FetchUmbrellaProfileUseCase_Factory create(
      javax.inject.Provider<UmbrellaDataRepository> umbrellaDataRepositoryProvider) {
    return new FetchUmbrellaProfileUseCase_Factory(Providers.asDaggerProvider(umbrellaDataRepositoryProvider));
  }

  public static FetchUmbrellaProfileUseCase_Factory create(
      Provider<UmbrellaDataRepository> umbrellaDataRepositoryProvider) {
    return new FetchUmbrellaProfileUseCase_Factory(umbrellaDataRepositoryProvider);
  }

  /**
   * This method can be used directly when a repository is already at hand.
   */
  public static FetchUmbrellaProfileUseCase newInstance(
      UmbrellaDataRepository umbrellaDataRepository) {
    return new FetchUmbrellaProfileUseCase(umbrellaDataRepository);
  }
}
