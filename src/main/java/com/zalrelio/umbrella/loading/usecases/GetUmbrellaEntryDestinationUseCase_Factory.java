/*
 * Assembles GetUmbrellaEntryDestinationUseCase from three dependencies: an OAuthManager, an
 * IsUmbrellaOnboardingCompletedUseCase and a GetUmbrellaProfileUpdatesUseCase. Each dependency has
 * its own stored provider. get() resolves all three and passes them to newInstance, which forwards
 * them to the constructor in the same order. The create overloads either wrap javax.inject
 * providers or store the given ones unchanged.
 */
package com.zalrelio.umbrella.loading.usecases;

import zalrelio.com.accountkit.oauth.OAuthManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetUmbrellaEntryDestinationUseCase_Factory
    implements Factory<GetUmbrellaEntryDestinationUseCase> {
  /**
   * Holds the OAuthManager source; the field and parameter names say auth controller, but the type
   * supplied is OAuthManager.
   */
  private final Provider<OAuthManager> authControllerProvider;

  private final Provider<IsUmbrellaOnboardingCompletedUseCase>
      isUmbrellaOnboardingCompletedUseCaseProvider;

  private final Provider<GetUmbrellaProfileUpdatesUseCase> getUmbrellaProfileUpdatesUseCaseProvider;

  public GetUmbrellaEntryDestinationUseCase_Factory(
      Provider<OAuthManager> authControllerProvider,
      Provider<IsUmbrellaOnboardingCompletedUseCase> isUmbrellaOnboardingCompletedUseCaseProvider,
      Provider<GetUmbrellaProfileUpdatesUseCase> getUmbrellaProfileUpdatesUseCaseProvider) {
    this.authControllerProvider = authControllerProvider;
    this.isUmbrellaOnboardingCompletedUseCaseProvider =
        isUmbrellaOnboardingCompletedUseCaseProvider;
    this.getUmbrellaProfileUpdatesUseCaseProvider = getUmbrellaProfileUpdatesUseCaseProvider;
  }

  @Override
  public GetUmbrellaEntryDestinationUseCase get() {
    // Java evaluates these arguments left to right, so the providers are queried in the order
    // OAuth manager, onboarding check, profile updates; a provider with side effects sees that
    // order. Each call yields a new use case object.
    return newInstance(
        authControllerProvider.get(),
        isUmbrellaOnboardingCompletedUseCaseProvider.get(),
        getUmbrellaProfileUpdatesUseCaseProvider.get());
  }

  /**
   * Every one of the three javax.inject providers is wrapped with Providers.asDaggerProvider, so
   * the stored fields share one provider type whichever overload is used.
   */
  public static GetUmbrellaEntryDestinationUseCase_Factory create(
      javax.inject.Provider<OAuthManager> authControllerProvider,
      javax.inject.Provider<IsUmbrellaOnboardingCompletedUseCase> isUmbrellaOnboardingCompletedUseCaseProvider,
      javax.inject.Provider<GetUmbrellaProfileUpdatesUseCase> getUmbrellaProfileUpdatesUseCaseProvider) {
    return new GetUmbrellaEntryDestinationUseCase_Factory(
        Providers.asDaggerProvider(authControllerProvider),
        Providers.asDaggerProvider(isUmbrellaOnboardingCompletedUseCaseProvider),
        Providers.asDaggerProvider(getUmbrellaProfileUpdatesUseCaseProvider));
  }

  public static GetUmbrellaEntryDestinationUseCase_Factory create(
      Provider<OAuthManager> authControllerProvider,
      Provider<IsUmbrellaOnboardingCompletedUseCase> isUmbrellaOnboardingCompletedUseCaseProvider,
      Provider<GetUmbrellaProfileUpdatesUseCase> getUmbrellaProfileUpdatesUseCaseProvider) {
    return new GetUmbrellaEntryDestinationUseCase_Factory(
        authControllerProvider,
        isUmbrellaOnboardingCompletedUseCaseProvider,
        getUmbrellaProfileUpdatesUseCaseProvider);
  }

  /**
   * The parameter order matches the constructor call below, so reordering one without the other
   * would pass the wrong object, or fail to compile where the types differ.
   */
  public static GetUmbrellaEntryDestinationUseCase newInstance(
      OAuthManager authController,
      IsUmbrellaOnboardingCompletedUseCase isUmbrellaOnboardingCompletedUseCase,
      GetUmbrellaProfileUpdatesUseCase getUmbrellaProfileUpdatesUseCase) {
    return new GetUmbrellaEntryDestinationUseCase(
        authController, isUmbrellaOnboardingCompletedUseCase, getUmbrellaProfileUpdatesUseCase);
  }
}
