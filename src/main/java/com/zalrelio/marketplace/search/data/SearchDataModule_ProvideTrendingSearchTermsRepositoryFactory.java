/*
 * Builds a TrendingSearchTermsRepository from a search request mapper, the marketplace API and a
 * coroutine scope through SearchDataModule.provideTrendingSearchTermsRepository. A component
 * builds this factory once through create() and calls get() when it needs the repository. get()
 * pulls the three values from their providers and hands them to the static provide method, which
 * calls the module and checks the result for null.
 */
package com.zalrelio.marketplace.search.data;

import com.zalrelio.marketplace.network.service.MarketplaceApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import kotlinx.coroutines.CoroutineScope;

/**
 * Dagger factory of SearchDataModule.provideTrendingSearchTermsRepository: every get() asks the module again, with fresh values from
 * its providers; any scoping is applied by whoever wraps it.
 */
public final class SearchDataModule_ProvideTrendingSearchTermsRepositoryFactory implements Factory<TrendingSearchTermsRepository> {
  private final SearchDataModule module;

  private final Provider<SearchRequestMapper> searchRequestMapperProvider;

  private final Provider<MarketplaceApi> marketplaceApiProvider;

  /**
   * The scope comes from outside, so any work the repository starts in it ends when whoever owns
   * that scope cancels it, not when the repository is dropped.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  public SearchDataModule_ProvideTrendingSearchTermsRepositoryFactory(SearchDataModule module, Provider<SearchRequestMapper> searchRequestMapperProvider, Provider<MarketplaceApi> marketplaceApiProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    this.module = module;
    this.searchRequestMapperProvider = searchRequestMapperProvider;
    this.marketplaceApiProvider = marketplaceApiProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public TrendingSearchTermsRepository get() {
    // The providers are read in the order the module method takes them: mapper, API, then scope.
    // This factory keeps none of them between calls.
    return provideTrendingSearchTermsRepository(module, searchRequestMapperProvider.get(), marketplaceApiProvider.get(), coroutineScopeProvider.get());
  }

  public static SearchDataModule_ProvideTrendingSearchTermsRepositoryFactory create(SearchDataModule module, javax.inject.Provider<SearchRequestMapper> searchRequestMapperProvider, javax.inject.Provider<MarketplaceApi> marketplaceApiProvider, javax.inject.Provider<CoroutineScope> coroutineScopeProvider) {
    // Each javax.inject provider is wrapped into Dagger's type before it reaches the shared
    // constructor.
    return new SearchDataModule_ProvideTrendingSearchTermsRepositoryFactory(module, Providers.asDaggerProvider(searchRequestMapperProvider), Providers.asDaggerProvider(marketplaceApiProvider), Providers.asDaggerProvider(coroutineScopeProvider));
  }

  public static SearchDataModule_ProvideTrendingSearchTermsRepositoryFactory create(SearchDataModule module, Provider<SearchRequestMapper> searchRequestMapperProvider, Provider<MarketplaceApi> marketplaceApiProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    return new SearchDataModule_ProvideTrendingSearchTermsRepositoryFactory(module, searchRequestMapperProvider, marketplaceApiProvider, coroutineScopeProvider);
  }

  /**
   * Static entry used by component code. checkNotNullFromProvides throws NullPointerException if
   * the module returns null, so callers get either a repository or a failure at build time.
   */
  public static TrendingSearchTermsRepository provideTrendingSearchTermsRepository(SearchDataModule instance, SearchRequestMapper searchRequestMapper, MarketplaceApi marketplaceApi, CoroutineScope coroutineScope) {
    return Preconditions.checkNotNullFromProvides(instance.provideTrendingSearchTermsRepository(searchRequestMapper, marketplaceApi, coroutineScope));
  }
}
