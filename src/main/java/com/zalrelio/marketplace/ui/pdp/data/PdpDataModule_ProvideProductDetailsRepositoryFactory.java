/*
 * Builds a ProductDetailsRepository from a ProductSearchFetcher and a ProductDetailsMapper, each
 * taken from its own provider when get() runs and passed to the module's
 * provideProductDetailsRepository. Because the factory holds providers rather than instances, both
 * dependencies are resolved only when a repository is requested, never at construction.
 */
package com.zalrelio.marketplace.ui.pdp.data;

import com.zalrelio.marketplace.model.ProductDetailsMapper;
import com.zalrelio.marketplace.model.ProductDetailsRepository;
import com.zalrelio.marketplace.network.service.ProductSearchFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PdpDataModule_ProvideProductDetailsRepositoryFactory implements Factory<ProductDetailsRepository> {
  private final PdpDataModule module;

  private final Provider<ProductSearchFetcher> productSearchFetcherProvider;

  private final Provider<ProductDetailsMapper> productDetailsMapperProvider;

  public PdpDataModule_ProvideProductDetailsRepositoryFactory(PdpDataModule module,
      Provider<ProductSearchFetcher> productSearchFetcherProvider,
      Provider<ProductDetailsMapper> productDetailsMapperProvider) {
    this.module = module;
    this.productSearchFetcherProvider = productSearchFetcherProvider;
    this.productDetailsMapperProvider = productDetailsMapperProvider;
  }

  /**
   * Both providers are read in argument order, fetcher first and then mapper, and the results go
   * to the static helper; no repository is kept between calls.
   */
  @Override
  public ProductDetailsRepository get() {
    return provideProductDetailsRepository(module, productSearchFetcherProvider.get(), productDetailsMapperProvider.get());
  }

  public static PdpDataModule_ProvideProductDetailsRepositoryFactory create(PdpDataModule module,
      Provider<ProductSearchFetcher> productSearchFetcherProvider,
      Provider<ProductDetailsMapper> productDetailsMapperProvider) {
    return new PdpDataModule_ProvideProductDetailsRepositoryFactory(module, productSearchFetcherProvider, productDetailsMapperProvider);
  }

  /**
   * Throws a NullPointerException if the module method returns null, so null never reaches the
   * caller.
   */
  public static ProductDetailsRepository provideProductDetailsRepository(PdpDataModule instance,
      ProductSearchFetcher productSearchFetcher, ProductDetailsMapper productDetailsMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideProductDetailsRepository(productSearchFetcher, productDetailsMapper));
  }
}
