/*
 * Builds SearchResultItemMapper values through SearchResultsDataModule from Android Resources, a
 * CategoryMapper and a PriceMapper. get() resolves the three inputs from their providers in that
 * order and passes them, with the stored module, to the static provideSearchResultItemMapper. That
 * method builds the mapper through the module and passes it through f.d. create builds the factory
 * without resolving anything.
 */
package com.zalrelio.marketplace.search.data;

import android.content.res.Resources;

import com.zalrelio.marketplace.common.price.ui.PriceMapper;
import com.zalrelio.marketplace.common.product.CategoryMapper;
import com.zalrelio.marketplace.search.ui.viewmodel.SearchResultItemMapper;

import dagger.internal.c_2;
import dagger.internal.f;

import javax.inject.a_2;

public final class SearchResultsDataModule_ProvideSearchResultItemMapperFactory implements c_2<SearchResultItemMapper> {
  private final SearchResultsDataModule module;

  private final a_2<Resources> resourcesProvider;

  /**
   * The category and price providers sit beside the Resources provider, and all three are read
   * together in get().
   */
  private final a_2<CategoryMapper> categoryMapperProvider;
  private final a_2<PriceMapper> priceMapperProvider;

  public SearchResultsDataModule_ProvideSearchResultItemMapperFactory(
          SearchResultsDataModule module,
          a_2<Resources> resourcesProvider,
          a_2<CategoryMapper> categoryMapperProvider,
          a_2<PriceMapper> priceMapperProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.categoryMapperProvider = categoryMapperProvider;
    this.priceMapperProvider = priceMapperProvider;
  }

  @Override
  public SearchResultItemMapper get() {
    // Every call resolves all three providers again and asks the module for a new build, since
    // this class holds no result.
    return provideSearchResultItemMapper(
            module,
            resourcesProvider.get(),
            categoryMapperProvider.get(),
            priceMapperProvider.get());
  }

  public static SearchResultsDataModule_ProvideSearchResultItemMapperFactory create(
      SearchResultsDataModule module,
      a_2<Resources> resourcesProvider,
      a_2<CategoryMapper> categoryMapperProvider,
      a_2<PriceMapper> priceMapperProvider) {

    return new SearchResultsDataModule_ProvideSearchResultItemMapperFactory(
            module,
            resourcesProvider,
            categoryMapperProvider,
            priceMapperProvider);
  }

  /**
   * The parameter order (resources, category mapper, price mapper) mirrors the module method.
   * Because the types differ, reordering fails to compile.
   */
  public static SearchResultItemMapper provideSearchResultItemMapper(
          SearchResultsDataModule instance,
          Resources resources,
          CategoryMapper categoryMapper,
          PriceMapper priceMapper) {
    return f.d(instance.provideSearchResultItemMapper(
            resources,
            categoryMapper,
            priceMapper));
  }
}
