/*
 * Creates SaveUmbrellaOnboardingCompletedUseCase objects from an UmbrellaPreferencesRepository
 * provider. get() resolves the provider and hands the repository to newInstance, which calls the
 * constructor. It follows the same pattern as the onboarding-check factory and takes the same
 * repository type, so the two use cases can be given one shared preferences repository.
 */
package com.zalrelio.umbrella.loading.usecases;

import com.zalrelio.umbrella.loading.repositories.UmbrellaPreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SaveUmbrellaOnboardingCompletedUseCase_Factory
    implements Factory<SaveUmbrellaOnboardingCompletedUseCase> {
  private final Provider<UmbrellaPreferencesRepository> umbrellaPreferencesRepositoryProvider;

  public SaveUmbrellaOnboardingCompletedUseCase_Factory(
      Provider<UmbrellaPreferencesRepository> umbrellaPreferencesRepositoryProvider) {
    this.umbrellaPreferencesRepositoryProvider = umbrellaPreferencesRepositoryProvider;
  }

  @Override
  public SaveUmbrellaOnboardingCompletedUseCase get() {
    // A new use case is built on each call; whether the repository is shared depends entirely on
    // what the provider returns.
    return newInstance(umbrellaPreferencesRepositoryProvider.get());
  }

  public static SaveUmbrellaOnboardingCompletedUseCase_Factory create(
      javax.inject.Provider<UmbrellaPreferencesRepository> umbrellaPreferencesRepositoryProvider) {
    // The javax.inject.Provider is wrapped with Providers.asDaggerProvider so the field holds a
    // single provider type.
    return new SaveUmbrellaOnboardingCompletedUseCase_Factory(
        Providers.asDaggerProvider(umbrellaPreferencesRepositoryProvider));
  }

  public static SaveUmbrellaOnboardingCompletedUseCase_Factory create(
      Provider<UmbrellaPreferencesRepository> umbrellaPreferencesRepositoryProvider) {
    // The provider is stored unchanged, with no wrapping.
    return new SaveUmbrellaOnboardingCompletedUseCase_Factory(
        umbrellaPreferencesRepositoryProvider);
  }

  /**
   * Builds the use case from an existing repository without consulting any provider.
   */
  public static SaveUmbrellaOnboardingCompletedUseCase newInstance(
      UmbrellaPreferencesRepository umbrellaPreferencesRepository) {
    return new SaveUmbrellaOnboardingCompletedUseCase(umbrellaPreferencesRepository);
  }
}
