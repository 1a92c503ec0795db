/*
 * Builds AnalyticsAttributesMapper values through SearchResultsDataModule from Android Resources.
 * get() reads Resources from the stored provider each time and passes them with the module to the
 * static provideAnalyticsAttributesMapper. That method hands the module's result to f.d before
 * returning it. create builds the factory from the same two arguments as the constructor.
 */
package com.zalrelio.marketplace.search.data;

import android.content.res.Resources;

import com.zalrelio.marketplace.analytics.AnalyticsAttributesMapper;

import dagger.internal.c_2;
import dagger.internal.f;

import javax.inject.a_2;

public final class SearchResultsDataModule_ProvideAnalyticsAttributesMapperFactory implements c_2<AnalyticsAttributesMapper> {
  private final SearchResultsDataModule module;

  private final a_2<Resources> resourcesProvider;

  public SearchResultsDataModule_ProvideAnalyticsAttributesMapperFactory(
      SearchResultsDataModule module, a_2<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public AnalyticsAttributesMapper get() {
    // No mapper is kept here, so every call reaches the module method again.
    return provideAnalyticsAttributesMapper(module, resourcesProvider.get());
  }

  public static SearchResultsDataModule_ProvideAnalyticsAttributesMapperFactory create(
      SearchResultsDataModule module, a_2<Resources> resourcesProvider) {
    return new SearchResultsDataModule_ProvideAnalyticsAttributesMapperFactory(module, resourcesProvider);
  }

  public static AnalyticsAttributesMapper provideAnalyticsAttributesMapper(
      SearchResultsDataModule instance, Resources resources) {
    return f.d(instance.provideAnalyticsAttributesMapper(resources));
  }
}
