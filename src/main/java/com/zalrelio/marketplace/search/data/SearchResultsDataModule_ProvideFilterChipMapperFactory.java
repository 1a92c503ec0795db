/*
 * Produces FilterChipMapper values by asking SearchResultsDataModule to build one from Android
 * Resources. The instance get() resolves Resources from its provider on each call and forwards
 * them, with the module, to the static provideFilterChipMapper, which passes the module's mapper
 * through f.d. The static create builds the factory.
 */
package com.zalrelio.marketplace.search.data;

import android.content.res.Resources;

import com.zalrelio.marketplace.search.ui.adapter.chip.FilterChipMapper;

import dagger.internal.c_2;
import dagger.internal.f;

import javax.inject.a_2;

public final class SearchResultsDataModule_ProvideFilterChipMapperFactory implements c_2<FilterChipMapper> {
  private final SearchResultsDataModule module;

  private final a_2<Resources> resourcesProvider;

  public SearchResultsDataModule_ProvideFilterChipMapperFactory(SearchResultsDataModule module,
                                                                a_2<Resources> resourcesProvider) {
    // The constructor only stores both references, and nothing is built until get().
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public FilterChipMapper get() {
    // Resources are fetched anew on each call rather than captured at construction.
    return provideFilterChipMapper(module, resourcesProvider.get());
  }

  public static SearchResultsDataModule_ProvideFilterChipMapperFactory create(
      SearchResultsDataModule module, a_2<Resources> resourcesProvider) {
    return new SearchResultsDataModule_ProvideFilterChipMapperFactory(module, resourcesProvider);
  }

  public static FilterChipMapper provideFilterChipMapper(SearchResultsDataModule instance,
                                                         Resources resources) {
    return f.d(instance.provideFilterChipMapper(resources));
  }
}
