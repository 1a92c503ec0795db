/*
 * Assembles a SearchProductRepository from three collaborators: a SearchProductFetcher, a
 * SearchResponseMapper and a SearchRequestMapper. get() resolves all three from their providers,
 * then calls the static provideSearchProductRepository with the module. That method builds the
 * repository through the module and passes it through f.d. The constructor and create only store
 * the providers, so building the factory resolves nothing.
 */
package com.zalrelio.marketplace.search.data;

import com.zalrelio.marketplace.search.network.SearchProductFetcher;

import dagger.internal.c_2;
import dagger.internal.f;

import javax.inject.a_2;

public final class SearchResultsDataModule_ProvideSearchProductRepositoryFactory implements c_2<SearchProductRepository> {
  private final SearchResultsDataModule module;

  /**
   * The three providers are read only inside get(), never while the factory is being built.
   */
  private final a_2<SearchProductFetcher> searchProductFetcherProvider;

  private final a_2<SearchResponseMapper> searchResponseMapperProvider;

  private final a_2<SearchRequestMapper> searchRequestMapperProvider;

  public SearchResultsDataModule_ProvideSearchProductRepositoryFactory(
      SearchResultsDataModule module, a_2<SearchProductFetcher> searchProductFetcherProvider,
      a_2<SearchResponseMapper> searchResponseMapperProvider,
      a_2<SearchRequestMapper> searchRequestMapperProvider) {
    this.module = module;
    this.searchProductFetcherProvider = searchProductFetcherProvider;
    this.searchResponseMapperProvider = searchResponseMapperProvider;
    this.searchRequestMapperProvider = searchRequestMapperProvider;
  }

  @Override
  public SearchProductRepository get() {
    // Arguments are resolved left to right: fetcher, then response mapper, then request mapper.
    // Each resolution happens on every call, so a new repository can come with new collaborators.
    return provideSearchProductRepository(module, searchProductFetcherProvider.get(), searchResponseMapperProvider.get(), searchRequestMapperProvider.get());
  }

  public static SearchResultsDataModule_ProvideSearchProductRepositoryFactory create(
      SearchResultsDataModule module, a_2<SearchProductFetcher> searchProductFetcherProvider,
      a_2<SearchResponseMapper> searchResponseMapperProvider,
      a_2<SearchRequestMapper> searchRequestMapperProvider) {
    return new SearchResultsDataModule_ProvideSearchProductRepositoryFactory(module, searchProductFetcherProvider, searchResponseMapperProvider, searchRequestMapperProvider);
  }

  public static SearchProductRepository provideSearchProductRepository(
      SearchResultsDataModule instance, SearchProductFetcher searchProductFetcher,
      SearchResponseMapper searchResponseMapper, SearchRequestMapper searchRequestMapper) {
    // The argument order matches the module method's parameters, and all three types differ, so a
    // swapped argument fails to compile rather than miswiring.
    return f.d(instance.provideSearchProductRepository(searchProductFetcher, searchResponseMapper, searchRequestMapper));
  }
}
