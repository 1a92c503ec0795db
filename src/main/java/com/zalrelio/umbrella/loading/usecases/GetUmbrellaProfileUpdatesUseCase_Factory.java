/*
 * Produces GetUmbrellaProfileUpdatesUseCase objects around an UmbrellaDataRepository taken from a
 * stored provider. get() resolves the repository on demand and delegates to newInstance, the
 * single place that calls the constructor.
 */
package com.zalrelio.umbrella.loading.usecases;

import com.zalrelio.umbrella.loading.repositories.UmbrellaDataRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetUmbrellaProfileUpdatesUseCase_Factory
    implements Factory<GetUmbrellaProfileUpdatesUseCase> {
  private final Provider<UmbrellaDataRepository> umbrellaDataRepositoryProvider;

  public GetUmbrellaProfileUpdatesUseCase_Factory(
      Provider<UmbrellaDataRepository> umbrellaDataRepositoryProvider) {
    this.umbrellaDataRepositoryProvider = umbrellaDataRepositoryProvider;
  }

  @Override
  public GetUmbrellaProfileUpdatesUseCase get() {
    // Nothing is cached, so two calls return two distinct use case objects, even when the provider
    // returns the same repository.
    return newInstance(umbrellaDataRepositoryProvider.get());
  }

  /**
   * Accepts a javax.inject.Provider and adapts it with Providers.asDaggerProvider before storing.
   */
  public static GetUmbrellaProfileUpdatesUseCase_Factory create(
      javax.inject.Provider<UmbrellaDataRepository> umbrellaDataRepositoryProvider) {
    return new GetUmbrellaProfileUpdatesUseCase_Factory(Providers.asDaggerProvider(umbrellaDataRepositoryProvider));
  }

  public static GetUmbrellaProfileUpdatesUseCase_Factory create(
      Provider<UmbrellaDataRepository> umbrellaDataRepositoryProvider) {
    return new GetUmbrellaProfileUpdatesUseCase_Factory(umbrellaDataRepositoryProvider);
  }

  /**
   * Lets a caller build the use case from a repository it already holds, bypassing the provider.
   */
  public static GetUmbrellaProfileUpdatesUseCase newInstance(
      UmbrellaDataRepository umbrellaDataRepository) {
    return new GetUmbrellaProfileUpdatesUseCase(umbrellaDataRepository);
  }
}
