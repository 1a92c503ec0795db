/*
 * Supplies the GetRecommendationGroupUseCase that the bestseller use case factory consumes. The
 * module's provideGetRecommendationGroupUseCase takes a section UI mapper, a marketplace enabled
 * check, a session status check and a coroutine dispatcher. get() draws each one from its
 * provider, casts it and passes it on through the static method, which rejects a null result. The
 * section UI mapper comes from the type made by the best seller UI mapper factory. The factory
 * holds only the module and four providers and builds anew on every get().
 */
package com.zalrelio.marketplace.recommendation.domain;

import com.zalrelio.common.marketplace.GetMarketplaceEnabledUseCase;
import com.zalrelio.marketplace.api.session.GetSessionStatusUseCase;
import com.zalrelio.marketplace.recommendation.ui.RecommendationSectionUiMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RecommendationDomainModule_ProvideGetRecommendationGroupUseCaseFactory implements Factory<GetRecommendationGroupUseCase> {
  private final RecommendationDomainModule module;

  /**
   * Its value is cast to RecommendationSectionUiMapper and reaches the module as the
   * recommendationUiMapper parameter.
   */
  private final Provider recommendationSectionUiMapperProvider;

  private final Provider getMarketplaceEnabledUseCaseProvider;

  private final Provider getSessionStatusUseCaseProvider;

  /**
   * Its value is cast to kotlinx.coroutines.CoroutineDispatcher, and a provider of any other type
   * fails in get() with ClassCastException.
   */
  private final Provider dispatcherProvider;

  /**
   * The four raw Provider parameters are not checked by type, so their order must match the field
   * assignments or get() fails when it casts.
   */
  public RecommendationDomainModule_ProvideGetRecommendationGroupUseCaseFactory(
      RecommendationDomainModule module, Provider recommendationSectionUiMapperProvider,
      Provider getMarketplaceEnabledUseCaseProvider,
      Provider getSessionStatusUseCaseProvider, Provider dispatcherProvider) {
    this.module = module;
    this.recommendationSectionUiMapperProvider = recommendationSectionUiMapperProvider;
    this.getMarketplaceEnabledUseCaseProvider = getMarketplaceEnabledUseCaseProvider;
    this.getSessionStatusUseCaseProvider = getSessionStatusUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetRecommendationGroupUseCase get() {
    // The providers are asked left to right: section mapper, marketplace enabled, session status,
    // then dispatcher; an exception stops the ones after it.
    return provideGetRecommendationGroupUseCase(module, (RecommendationSectionUiMapper) recommendationSectionUiMapperProvider.get(), (GetMarketplaceEnabledUseCase) getMarketplaceEnabledUseCaseProvider.get(), (GetSessionStatusUseCase) getSessionStatusUseCaseProvider.get(), (CoroutineDispatcher) dispatcherProvider.get());
  }

  public static RecommendationDomainModule_ProvideGetRecommendationGroupUseCaseFactory create(
      RecommendationDomainModule module, javax.inject.Provider recommendationSectionUiMapperProvider,
      javax.inject.Provider getMarketplaceEnabledUseCaseProvider,
      javax.inject.Provider getSessionStatusUseCaseProvider,
      javax.inject.Provider dispatcherProvider) {
    // Each javax.inject provider is adapted so that only Dagger providers are ever stored.
    return new RecommendationDomainModule_ProvideGetRecommendationGroupUseCaseFactory(module, Providers.asDaggerProvider(recommendationSectionUiMapperProvider), Providers.asDaggerProvider(getMarketplaceEnabledUseCaseProvider), Providers.asDaggerProvider(getSessionStatusUseCaseProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  public static RecommendationDomainModule_ProvideGetRecommendationGroupUseCaseFactory create(
      RecommendationDomainModule module, Provider recommendationSectionUiMapperProvider,
      Provider getMarketplaceEnabledUseCaseProvider,
      Provider getSessionStatusUseCaseProvider, Provider dispatcherProvider) {
    // Dagger providers pass straight through to the constructor.
    return new RecommendationDomainModule_ProvideGetRecommendationGroupUseCaseFactory(module, recommendationSectionUiMapperProvider, getMarketplaceEnabledUseCaseProvider, getSessionStatusUseCaseProvider, dispatcherProvider);
  }

  public static GetRecommendationGroupUseCase provideGetRecommendationGroupUseCase(
      RecommendationDomainModule instance, RecommendationSectionUiMapper recommendationUiMapper,
      GetMarketplaceEnabledUseCase getMarketplaceEnabledUseCase,
      GetSessionStatusUseCase getSessionStatusUseCase, CoroutineDispatcher dispatcher) {
    // checkNotNullFromProvides guarantees a non-null use case or a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetRecommendationGroupUseCase(recommendationUiMapper, getMarketplaceEnabledUseCase, getSessionStatusUseCase, dispatcher));
  }
}
