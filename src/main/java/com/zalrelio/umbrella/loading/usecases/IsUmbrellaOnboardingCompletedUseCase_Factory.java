/*
 * Supplies IsUmbrellaOnboardingCompletedUseCase instances, each built around an
 * UmbrellaPreferencesRepository drawn from a stored provider. get() resolves the repository and
 * delegates to newInstance, which calls the constructor. Two create overloads feed the same
 * constructor: one wraps a javax.inject.Provider and one keeps the given provider as is.
 */
package com.zalrelio.umbrella.loading.usecases;

import com.zalrelio.umbrella.loading.repositories.UmbrellaPreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class IsUmbrellaOnboardingCompletedUseCase_Factory
    implements Factory<IsUmbrellaOnboardingCompletedUseCase> {
  private final Provider<UmbrellaPreferencesRepository> umbrellaPreferencesRepositoryProvider;

  public IsUmbrellaOnboardingCompletedUseCase_Factory(
      Provider<UmbrellaPreferencesRepository> umbrellaPreferencesRepositoryProvider) {
    this.umbrellaPreferencesRepositoryProvider = umbrellaPreferencesRepositoryProvider;
  }

  @Override
  public IsUmbrellaOnboardingCompletedUseCase get() {
    // The repository is resolved at call time, and a new use case object is returned on every
    // call.
    return newInstance(umbrellaPreferencesRepositoryProvider.get());
  }

  public static IsUmbrellaOnboardingCompletedUseCase_Factory create(
      javax.inject.Provider<UmbrellaPreferencesRepository> umbrellaPreferencesRepositoryProvider) {
    // Providers.asDaggerProvider turns the javax.inject.Provider into the provider type the
    // constructor takes.
    return new IsUmbrellaOnboardingCompletedUseCase_Factory(
        Providers.asDaggerProvider(umbrellaPreferencesRepositoryProvider));
  }

  public static IsUmbrellaOnboardingCompletedUseCase_Factory create(
      Provider<UmbrellaPreferencesRepository> umbrellaPreferencesRepositoryProvider) {
    return new IsUmbrellaOnboardingCompletedUseCase_Factory(umbrellaPreferencesRepositoryProvider);
  }

  /**
   * The only place that calls the constructor, shared by get() and by callers holding a
   * repository.
   */
  public static IsUmbrellaOnboardingCompletedUseCase newInstance(
      UmbrellaPreferencesRepository umbrellaPreferencesRepository) {
    return new IsUmbrellaOnboardingCompletedUseCase(umbrellaPreferencesRepository);
  }
}
