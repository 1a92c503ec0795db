/*
 * Yields SearchProductFetcher values made by SearchResultsDataModule from a MarketplaceApi. get()
 * takes the API from its provider each time and sends it, with the stored module, to the static
 * provideSearchProductFetcher, which returns the module's fetcher after passing it through f.d.
 * The static create builds the factory from the module and the provider.
 */
package com.zalrelio.marketplace.search.data;

import com.zalrelio.marketplace.network.service.MarketplaceApi;
import com.zalrelio.marketplace.search.network.SearchProductFetcher;

import dagger.internal.c_2;
import dagger.internal.f;

import javax.inject.a_2;

public final class SearchResultsDataModule_ProvideSearchProductFetcherFactory implements c_2<SearchProductFetcher> {
  private final SearchResultsDataModule module;

  private final a_2<MarketplaceApi> marketplaceApiProvider;

  public SearchResultsDataModule_ProvideSearchProductFetcherFactory(
      SearchResultsDataModule module, a_2<MarketplaceApi> marketplaceApiProvider) {
    this.module = module;
    this.marketplaceApiProvider = marketplaceApiProvider;
  }

  @Override
  public SearchProductFetcher get() {
    // Each call asks the provider for the API and the module for a fetcher, with no caching in
    // this class.
    return provideSearchProductFetcher(module, marketplaceApiProvider.get());
  }

  public static SearchResultsDataModule_ProvideSearchProductFetcherFactory create(
      SearchResultsDataModule module, a_2<MarketplaceApi> marketplaceApiProvider) {
    return new SearchResultsDataModule_ProvideSearchProductFetcherFactory(module, marketplaceApiProvider);
  }

  public static SearchProductFetcher provideSearchProductFetcher(SearchResultsDataModule instance,
      MarketplaceApi marketplaceApi) {
    return f.d(instance.provideSearchProductFetcher(marketplaceApi));
  }
}
