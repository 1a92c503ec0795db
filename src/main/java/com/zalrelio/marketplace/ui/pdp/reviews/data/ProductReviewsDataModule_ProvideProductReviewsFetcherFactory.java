/*
 * Produces a ProductReviewsFetcher by taking a MarketplaceApi from its provider and passing it to
 * the module's provideProductReviewsFetcher. Either create or the constructor builds the factory,
 * and get() and the static helper share one path that ends in a non-null check.
 */
package com.zalrelio.marketplace.ui.pdp.reviews.data;

import com.zalrelio.marketplace.network.service.MarketplaceApi;
import com.zalrelio.marketplace.network.service.ProductReviewsFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductReviewsDataModule_ProvideProductReviewsFetcherFactory implements Factory<ProductReviewsFetcher> {
  private final ProductReviewsDataModule module;

  private final Provider<MarketplaceApi> marketplaceApiProvider;

  public ProductReviewsDataModule_ProvideProductReviewsFetcherFactory(
      ProductReviewsDataModule module, Provider<MarketplaceApi> marketplaceApiProvider) {
    this.module = module;
    this.marketplaceApiProvider = marketplaceApiProvider;
  }

  /**
   * The API is requested again on each call rather than once at construction, so it is resolved
   * lazily.
   */
  @Override
  public ProductReviewsFetcher get() {
    return provideProductReviewsFetcher(module, marketplaceApiProvider.get());
  }

  public static ProductReviewsDataModule_ProvideProductReviewsFetcherFactory create(
      ProductReviewsDataModule module, Provider<MarketplaceApi> marketplaceApiProvider) {
    return new ProductReviewsDataModule_ProvideProductReviewsFetcherFactory(module, marketplaceApiProvider);
  }

  public static ProductReviewsFetcher provideProductReviewsFetcher(
      ProductReviewsDataModule instance, MarketplaceApi marketplaceApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideProductReviewsFetcher(marketplaceApi));
  }
}
