/*
 * Builds DeleteUmbrellaProfileUseCase objects from a provider of UmbrellaDataRepository. The
 * provider is stored once at construction; each get() asks it for a repository and hands that to
 * newInstance, which runs the use case constructor. The two create overloads differ only in the
 * provider type they accept.
 */
package com.zalrelio.umbrella.loading.usecases;

import com.zalrelio.umbrella.loading.repositories.UmbrellaDataRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DeleteUmbrellaProfileUseCase_Factory implements Factory<DeleteUmbrellaProfileUseCase> {
  private final Provider<UmbrellaDataRepository> umbrellaDataRepositoryProvider;

  public DeleteUmbrellaProfileUseCase_Factory(
      Provider<UmbrellaDataRepository> umbrellaDataRepositoryProvider) {
    this.umbrellaDataRepositoryProvider = umbrellaDataRepositoryProvider;
  }

  @Override
  public DeleteUmbrellaProfileUseCase get() {
    // The repository is requested now rather than at construction, so every call builds a new use
    // case holding whatever the provider returns at that moment.
    return newInstance(umbrellaDataRepositoryProvider.get());
  }

  /**
   * A javax.inject.Provider is wrapped by Providers.asDaggerProvider so that the stored field
   * keeps a single provider type.
   */
  public static DeleteUmbrellaProfileUseCase_Factory create(
      javax.inject.Provider<UmbrellaDataRepository> umbrellaDataRepositoryProvider) {
    return new DeleteUmbrellaProfileUseCase_Factory(Providers.asDaggerProvider(umbrellaDataRepositoryProvider));
  }

  public static DeleteUmbrellaProfileUseCase_Factory create(
      Provider<UmbrellaDataRepository> umbrellaDataRepositoryProvider) {
    return new DeleteUmbrellaProfileUseCase_Factory(umbrellaDataRepositoryProvider);
  }

  public static DeleteUmbrellaProfileUseCase newInstance(
      UmbrellaDataRepository umbrellaDataRepository) {
    return new DeleteUmbrellaProfileUseCase(umbrellaDataRepository);
  }
}
