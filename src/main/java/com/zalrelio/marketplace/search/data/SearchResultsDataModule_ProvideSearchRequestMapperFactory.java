package com.zalrelio.marketplace.search.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory of SearchResultsDataModule.provideSearchRequestMapper: every get() asks the module again, with fresh values from
 * its providers; any scoping is applied by whoever wraps it.
 */
public final class SearchResultsDataModule_ProvideSearchRequestMapperFactory implements Factory<SearchRequestMapper> {
  private final SearchResultsDataModule module;

  public SearchResultsDataModule_ProvideSearchRequestMapperFactory(SearchResultsDataModule module) {
    this.module = module;
  }

  @Override
  public SearchRequestMapper get() {
    return provideSearchRequestMapper(module);
  }

  public static SearchResultsDataModule_ProvideSearchRequestMapperFactory create(SearchResultsDataModule module) {
    return new SearchResultsDataModule_ProvideSearchRequestMapperFactory(module);
  }

  public static SearchRequestMapper provideSearchRequestMapper(SearchResultsDataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchRequestMapper());
  }
}
