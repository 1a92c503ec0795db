/*
 * Creates HandleUmbrellaRefreshUseCase instances from three providers: preferences repository,
 * date source and data repository. The providers are fixed at construction; get() resolves each
 * one and passes the results to newInstance, which calls the constructor with them in that order.
 * One create overload adapts javax.inject providers; the other stores the given providers
 * unchanged.
 */
package com.zalrelio.umbrella.loading.usecases;

import com.zalrelio.umbrella.loading.repositories.UmbrellaDataRepository;
import com.zalrelio.umbrella.loading.repositories.UmbrellaPreferencesRepository;
import com.zalrelio.util.DateProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HandleUmbrellaRefreshUseCase_Factory
    implements Factory<HandleUmbrellaRefreshUseCase> {
  private final Provider<UmbrellaPreferencesRepository> umbrellaPreferencesRepositoryProvider;

  /**
   * Despite its name, this field is a Provider of DateProvider, so dateProvider.get() returns a
   * DateProvider object and not a date value.
   */
  private final Provider<DateProvider> dateProvider;

  private final Provider<UmbrellaDataRepository> umbrellaDataRepositoryProvider;

  public HandleUmbrellaRefreshUseCase_Factory(
      Provider<UmbrellaPreferencesRepository> umbrellaPreferencesRepositoryProvider,
      Provider<DateProvider> dateProvider,
      Provider<UmbrellaDataRepository> umbrellaDataRepositoryProvider) {
    this.umbrellaPreferencesRepositoryProvider = umbrellaPreferencesRepositoryProvider;
    this.dateProvider = dateProvider;
    this.umbrellaDataRepositoryProvider = umbrellaDataRepositoryProvider;
  }

  @Override
  public HandleUmbrellaRefreshUseCase get() {
    // Arguments are evaluated left to right: preferences first, then the date source, then the
    // data repository. This order must match newInstance's parameters, since the two repository
    // types are distinct and a swap would not compile.
    return newInstance(
        umbrellaPreferencesRepositoryProvider.get(),
        dateProvider.get(),
        umbrellaDataRepositoryProvider.get());
  }

  public static HandleUmbrellaRefreshUseCase_Factory create(
      javax.inject.Provider<UmbrellaPreferencesRepository> umbrellaPreferencesRepositoryProvider,
      javax.inject.Provider<DateProvider> dateProvider,
      javax.inject.Provider<UmbrellaDataRepository> umbrellaDataRepositoryProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider so the constructor
    // receives the provider type it declares.
    return new HandleUmbrellaRefreshUseCase_Factory(
        Providers.asDaggerProvider(umbrellaPreferencesRepositoryProvider),
        Providers.asDaggerProvider(dateProvider),
        Providers.asDaggerProvider(umbrellaDataRepositoryProvider));
  }

  public static HandleUmbrellaRefreshUseCase_Factory create(
      Provider<UmbrellaPreferencesRepository> umbrellaPreferencesRepositoryProvider,
      Provider<DateProvider> dateProvider,
      Provider<UmbrellaDataRepository> umbrellaDataRepositoryProvider) {
    return new HandleUmbrellaRefreshUseCase_Factory(
        umbrellaPreferencesRepositoryProvider, dateProvider, umbrellaDataRepositoryProvider);
  }

  /**
   * Passes the three dependencies straight to the constructor without going through any provider.
   */
  public static HandleUmbrellaRefreshUseCase newInstance(
      UmbrellaPreferencesRepository umbrellaPreferencesRepository,
      DateProvider dateProvider,
      UmbrellaDataRepository umbrellaDataRepository) {
    return new HandleUmbrellaRefreshUseCase(
        umbrellaPreferencesRepository, dateProvider, umbrellaDataRepository);
  }
}
