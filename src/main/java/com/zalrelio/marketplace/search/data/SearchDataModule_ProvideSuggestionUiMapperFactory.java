package com.zalrelio.marketplace.search.data;

import com.zalrelio.marketplace.search.ui.adapter.suggestions.SuggestionUiMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory of SearchDataModule.provideSuggestionUiMapper: every get() asks the module again, with fresh values from
 * its providers; any scoping is applied by whoever wraps it.
 */
public final class SearchDataModule_ProvideSuggestionUiMapperFactory implements Factory<SuggestionUiMapper> {
  private final SearchDataModule module;

  public SearchDataModule_ProvideSuggestionUiMapperFactory(SearchDataModule module) {
    this.module = module;
  }

  @Override
  public SuggestionUiMapper get() {
    return provideSuggestionUiMapper(module);
  }

  public static SearchDataModule_ProvideSuggestionUiMapperFactory create(SearchDataModule module) {
    return new SearchDataModule_ProvideSuggestionUiMapperFactory(module);
  }

  public static SuggestionUiMapper provideSuggestionUiMapper(SearchDataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSuggestionUiMapper());
  }
}
