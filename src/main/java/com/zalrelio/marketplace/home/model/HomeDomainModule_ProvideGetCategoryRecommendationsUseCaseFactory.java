/*
 * Builds a GetCategoryRecommendationsUseCase for Dagger by handing a BestsellersRepository,
 * resolved from its provider, to HomeDomainModule.provideGetCategoryRecommendationsUseCase. The
 * factory keeps the module and the provider. Each get() resolves the provider and then delegates
 * to the static provide method. That method calls the module and rejects a null result.
 */
package com.zalrelio.marketplace.home.model;

import com.zalrelio.marketplace.home.usecase.GetCategoryRecommendationsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HomeDomainModule_ProvideGetCategoryRecommendationsUseCaseFactory implements Factory<GetCategoryRecommendationsUseCase> {
  private final HomeDomainModule module;

  private final Provider<BestsellersRepository> bestsellersRepositoryProvider;

  public HomeDomainModule_ProvideGetCategoryRecommendationsUseCaseFactory(HomeDomainModule module,
      Provider<BestsellersRepository> bestsellersRepositoryProvider) {
    this.module = module;
    this.bestsellersRepositoryProvider = bestsellersRepositoryProvider;
  }

  @Override
  public GetCategoryRecommendationsUseCase get() {
    // Nothing is cached here: every get() asks the provider again and calls the module method
    // again, so whether two calls share one use case depends on how the provider and the module
    // are scoped.
    return provideGetCategoryRecommendationsUseCase(module, bestsellersRepositoryProvider.get());
  }

  public static HomeDomainModule_ProvideGetCategoryRecommendationsUseCaseFactory create(
      HomeDomainModule module, javax.inject.Provider<BestsellersRepository> bestsellersRepositoryProvider) {
    // Wraps the javax.inject provider in Dagger's own Provider type, so both overloads store the
    // same field type.
    return new HomeDomainModule_ProvideGetCategoryRecommendationsUseCaseFactory(module, Providers.asDaggerProvider(bestsellersRepositoryProvider));
  }

  public static HomeDomainModule_ProvideGetCategoryRecommendationsUseCaseFactory create(
      HomeDomainModule module, Provider<BestsellersRepository> bestsellersRepositoryProvider) {
    return new HomeDomainModule_ProvideGetCategoryRecommendationsUseCaseFactory(module, bestsellersRepositoryProvider);
  }

  public static GetCategoryRecommendationsUseCase provideGetCategoryRecommendationsUseCase(
      HomeDomainModule instance, BestsellersRepository bestsellersRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetCategoryRecommendationsUseCase(bestsellersRepository));
  }
}
