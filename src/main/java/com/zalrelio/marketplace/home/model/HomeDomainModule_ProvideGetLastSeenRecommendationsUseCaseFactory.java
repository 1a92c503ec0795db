/*
 * Produces a GetLastSeenRecommendationsUseCase by resolving a LastSeenRecommendationsRepository
 * from its provider and passing it to HomeDomainModule.provideGetLastSeenRecommendationsUseCase. A
 * factory is created through one of two create overloads. Dagger then calls get(), which fetches
 * the repository first and invokes the module second. The static provide method also lets callers
 * that already hold a repository build the use case directly, with the same null check.
 */
package com.zalrelio.marketplace.home.model;

import com.zalrelio.marketplace.home.usecase.GetLastSeenRecommendationsUseCase;
import com.zalrelio.marketplace.recommendation.data.LastSeenRecommendationsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HomeDomainModule_ProvideGetLastSeenRecommendationsUseCaseFactory implements Factory<GetLastSeenRecommendationsUseCase> {
  private final HomeDomainModule module;

  /**
   * This repository type comes from the recommendation data package rather than the home package,
   * unlike the BestsellersRepository that the sibling factories take.
   */
  private final Provider<LastSeenRecommendationsRepository> lastSeenRecommendationsRepositoryProvider;

  public HomeDomainModule_ProvideGetLastSeenRecommendationsUseCaseFactory(HomeDomainModule module,
      Provider<LastSeenRecommendationsRepository> lastSeenRecommendationsRepositoryProvider) {
    this.module = module;
    this.lastSeenRecommendationsRepositoryProvider = lastSeenRecommendationsRepositoryProvider;
  }

  @Override
  public GetLastSeenRecommendationsUseCase get() {
    // The repository is fetched before the module runs; if the provider throws, the module method
    // is never reached.
    return provideGetLastSeenRecommendationsUseCase(module, lastSeenRecommendationsRepositoryProvider.get());
  }

  public static HomeDomainModule_ProvideGetLastSeenRecommendationsUseCaseFactory create(
      HomeDomainModule module,
      javax.inject.Provider<LastSeenRecommendationsRepository> lastSeenRecommendationsRepositoryProvider) {
    // Adapts the javax.inject provider to a Dagger provider; after that the factory behaves
    // exactly as if the second overload had been used.
    return new HomeDomainModule_ProvideGetLastSeenRecommendationsUseCaseFactory(module, Providers.asDaggerProvider(lastSeenRecommendationsRepositoryProvider));
  }

  public static HomeDomainModule_ProvideGetLastSeenRecommendationsUseCaseFactory create(
      HomeDomainModule module,
      Provider<LastSeenRecommendationsRepository> lastSeenRecommendationsRepositoryProvider) {
    return new HomeDomainModule_ProvideGetLastSeenRecommendationsUseCaseFactory(module, lastSeenRecommendationsRepositoryProvider);
  }

  public static GetLastSeenRecommendationsUseCase provideGetLastSeenRecommendationsUseCase(
      HomeDomainModule instance, LastSeenRecommendationsRepository lastSeenRecommendationsRepository) {
    // A null return from the module method is turned into a NullPointerException here instead of
    // being passed to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideGetLastSeenRecommendationsUseCase(lastSeenRecommendationsRepository));
  }
}
