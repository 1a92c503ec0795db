/*
 * Supplies a LastSeenRecommendationsRepository to the injection graph by passing six dependencies,
 * each taken from its own provider, to the module's provideLastSeenRecommendationsRepository
 * method. get() asks every provider for a value, casts it to the parameter type and routes the
 * call through the static provideLastSeenRecommendationsRepository, which rejects a null result.
 * The two create overloads build the factory from either javax.inject or Dagger providers. The
 * factory caches nothing, so every get() call asks the module again.
 */
package com.zalrelio.marketplace.recommendation.data;

import android.content.res.Resources;

import com.zalrelio.config.MarketingConfigManager;
import com.zalrelio.marketplace.network.service.MarketplaceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import zalrelio.com.accountkit.oauth.OAuthManager;
import kotlinx.coroutines.CoroutineScope;

public final class RecommendationSingletonDataModule_ProvideLastSeenRecommendationsRepositoryFactory implements Factory<LastSeenRecommendationsRepository> {
  /**
   * The module does the real construction; the factory holds it for its whole lifetime and calls
   * it on every get().
   */
  private final RecommendationSingletonDataModule module;

  /**
   * The providers are stored as raw types, so only the casts in get() fix their element types; a
   * provider wired to the wrong type fails there with ClassCastException.
   */
  private final Provider marketplaceApiProvider;

  private final Provider marketingConfigManagerProvider;

  private final Provider recommendationMapperProvider;

  private final Provider resourcesProvider;

  /**
   * Its value is cast to OAuthManager and passed as the authController argument.
   */
  private final Provider authControllerProvider;

  private final Provider coroutineScopeProvider;

  public RecommendationSingletonDataModule_ProvideLastSeenRecommendationsRepositoryFactory(
      RecommendationSingletonDataModule module, Provider marketplaceApiProvider,
      Provider marketingConfigManagerProvider, Provider recommendationMapperProvider,
      Provider resourcesProvider, Provider authControllerProvider, Provider coroutineScopeProvider) {
    this.module = module;
    this.marketplaceApiProvider = marketplaceApiProvider;
    this.marketingConfigManagerProvider = marketingConfigManagerProvider;
    this.recommendationMapperProvider = recommendationMapperProvider;
    this.resourcesProvider = resourcesProvider;
    this.authControllerProvider = authControllerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public LastSeenRecommendationsRepository get() {
    // Java evaluates arguments left to right, so the providers are asked in the written order,
    // from marketplace API to coroutine scope; if one throws, the later ones are never called.
    return provideLastSeenRecommendationsRepository(module, (MarketplaceApi) marketplaceApiProvider.get(),
        (MarketingConfigManager) marketingConfigManagerProvider.get(), (RecommendationMapper) recommendationMapperProvider.get(),
        (Resources) resourcesProvider.get(), (OAuthManager) authControllerProvider.get(), (CoroutineScope) coroutineScopeProvider.get());
  }

  public static RecommendationSingletonDataModule_ProvideLastSeenRecommendationsRepositoryFactory create(
      RecommendationSingletonDataModule module, javax.inject.Provider marketplaceApiProvider,
      javax.inject.Provider marketingConfigManagerProvider,
      javax.inject.Provider recommendationMapperProvider, javax.inject.Provider resourcesProvider,
      javax.inject.Provider authControllerProvider,
      javax.inject.Provider coroutineScopeProvider) {
    // Each javax.inject provider is adapted with Providers.asDaggerProvider, so the constructor
    // only ever stores Dagger providers.
    return new RecommendationSingletonDataModule_ProvideLastSeenRecommendationsRepositoryFactory(module, Providers.asDaggerProvider(marketplaceApiProvider), Providers.asDaggerProvider(marketingConfigManagerProvider), Providers.asDaggerProvider(recommendationMapperProvider), Providers.asDaggerProvider(resourcesProvider), Providers.asDaggerProvider(authControllerProvider), Providers.asDaggerProvider(coroutineScopeProvider));
  }

  public static RecommendationSingletonDataModule_ProvideLastSeenRecommendationsRepositoryFactory create(
      RecommendationSingletonDataModule module, Provider marketplaceApiProvider,
      Provider marketingConfigManagerProvider, Provider recommendationMapperProvider,
      Provider resourcesProvider, Provider authControllerProvider, Provider coroutineScopeProvider) {
    // These are already Dagger providers, so they are stored without wrapping.
    return new RecommendationSingletonDataModule_ProvideLastSeenRecommendationsRepositoryFactory(module, marketplaceApiProvider, marketingConfigManagerProvider, recommendationMapperProvider, resourcesProvider, authControllerProvider, coroutineScopeProvider);
  }

  public static LastSeenRecommendationsRepository provideLastSeenRecommendationsRepository(
      RecommendationSingletonDataModule instance, MarketplaceApi marketplaceApi,
      MarketingConfigManager marketingConfigManager, RecommendationMapper recommendationMapper,
      Resources resources, OAuthManager authController, CoroutineScope coroutineScope) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get()
    // never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideLastSeenRecommendationsRepository(marketplaceApi, marketingConfigManager, recommendationMapper, resources, authController, coroutineScope));
  }
}
