/*
 * Supplies a CategoryTreeRepository that the held CategoryTreeDataModule assembles from a
 * MarketplaceApi and a CategoryTreeMapper. On each get call, both are taken from their providers
 * and passed to the static provideCategoryTreeRepository, which delegates to the module and throws
 * on a null result. Because the factory holds no cached value, repeated get calls repeat the whole
 * chain of provider lookups and module calls.
 */
package com.zalrelio.marketplace.category_tree.data;

import com.zalrelio.marketplace.network.service.MarketplaceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CategoryTreeDataModule_ProvideCategoryTreeRepositoryFactory implements Factory<CategoryTreeRepository> {
  private final CategoryTreeDataModule module;

  private final Provider<MarketplaceApi> marketplaceApiProvider;

  private final Provider<CategoryTreeMapper> categoryTreeMapperProvider;

  public CategoryTreeDataModule_ProvideCategoryTreeRepositoryFactory(CategoryTreeDataModule module,
      Provider<MarketplaceApi> marketplaceApiProvider,
      Provider<CategoryTreeMapper> categoryTreeMapperProvider) {
    this.module = module;
    this.marketplaceApiProvider = marketplaceApiProvider;
    this.categoryTreeMapperProvider = categoryTreeMapperProvider;
  }

  @Override
  public CategoryTreeRepository get() {
    // Java evaluates arguments left to right, so the API is fetched before the mapper; if either
    // provider throws, the module method is never called.
    return provideCategoryTreeRepository(module, marketplaceApiProvider.get(), categoryTreeMapperProvider.get());
  }

  public static CategoryTreeDataModule_ProvideCategoryTreeRepositoryFactory create(
      CategoryTreeDataModule module, javax.inject.Provider<MarketplaceApi> marketplaceApiProvider,
      javax.inject.Provider<CategoryTreeMapper> categoryTreeMapperProvider) {
    // Both javax.inject providers are adapted to dagger's Provider type so that this overload can
    // reuse the single constructor.
    return new CategoryTreeDataModule_ProvideCategoryTreeRepositoryFactory(module, Providers.asDaggerProvider(marketplaceApiProvider), Providers.asDaggerProvider(categoryTreeMapperProvider));
  }

  public static CategoryTreeDataModule_ProvideCategoryTreeRepositoryFactory create(
      CategoryTreeDataModule module, Provider<MarketplaceApi> marketplaceApiProvider,
      Provider<CategoryTreeMapper> categoryTreeMapperProvider) {
    return new CategoryTreeDataModule_ProvideCategoryTreeRepositoryFactory(module, marketplaceApiProvider, categoryTreeMapperProvider);
  }

  public static CategoryTreeRepository provideCategoryTreeRepository(CategoryTreeDataModule instance,
      MarketplaceApi marketPlaceApi, CategoryTreeMapper categoryTreeMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideCategoryTreeRepository(marketPlaceApi, categoryTreeMapper));
  }
}
