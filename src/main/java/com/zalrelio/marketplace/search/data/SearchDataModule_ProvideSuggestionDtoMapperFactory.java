package com.zalrelio.marketplace.search.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory of SearchDataModule.provideSuggestionDtoMapper: every get() asks the module again, with fresh values from
 * its providers; any scoping is applied by whoever wraps it.
 */
public final class SearchDataModule_ProvideSuggestionDtoMapperFactory implements Factory<SuggestionDtoMapper> {
  private final SearchDataModule module;

  public SearchDataModule_ProvideSuggestionDtoMapperFactory(SearchDataModule module) {
    this.module = module;
  }

  @Override
  public SuggestionDtoMapper get() {
    return provideSuggestionDtoMapper(module);
  }

  public static SearchDataModule_ProvideSuggestionDtoMapperFactory create(SearchDataModule module) {
    return new SearchDataModule_ProvideSuggestionDtoMapperFactory(module);
  }

  public static SuggestionDtoMapper provideSuggestionDtoMapper(SearchDataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSuggestionDtoMapper());
  }
}
