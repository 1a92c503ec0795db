/*
 * Assembles a ProductReviewsRepository from a ProductReviewsFetcher and a ProductReviewsMapper,
 * taking each from its provider when get() runs and passing both to the module's
 * provideProductReviewRepository. The module and both providers are fixed at construction. The
 * factory keeps no repository of its own, so any reuse of one instance depends on how the module
 * method or the providers behave.
 */
package com.zalrelio.marketplace.ui.pdp.reviews.data;

import com.zalrelio.marketplace.network.service.ProductReviewsFetcher;
import com.zalrelio.marketplace.ui.pdp.reviews.domain.ProductReviewsRepository;
import com.zalrelio.marketplace.ui.pdp.reviews.network.ProductReviewsMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductReviewsDataModule_ProvideProductReviewRepositoryFactory implements Factory<ProductReviewsRepository> {
  private final ProductReviewsDataModule module;

  private final Provider<ProductReviewsFetcher> productReviewsFetcherProvider;

  private final Provider<ProductReviewsMapper> productReviewsMapperProvider;

  /**
   * All three arguments are stored as given and none is checked here, so a null module or provider
   * fails only when get() is first called.
   */
  public ProductReviewsDataModule_ProvideProductReviewRepositoryFactory(
      ProductReviewsDataModule module, Provider<ProductReviewsFetcher> productReviewsFetcherProvider,
      Provider<ProductReviewsMapper> productReviewsMapperProvider) {
    this.module = module;
    this.productReviewsFetcherProvider = productReviewsFetcherProvider;
    this.productReviewsMapperProvider = productReviewsMapperProvider;
  }

  @Override
  public ProductReviewsRepository get() {
    return provideProductReviewRepository(module, productReviewsFetcherProvider.get(), productReviewsMapperProvider.get());
  }

  public static ProductReviewsDataModule_ProvideProductReviewRepositoryFactory create(
      ProductReviewsDataModule module, Provider<ProductReviewsFetcher> productReviewsFetcherProvider,
      Provider<ProductReviewsMapper> productReviewsMapperProvider) {
    return new ProductReviewsDataModule_ProvideProductReviewRepositoryFactory(module, productReviewsFetcherProvider, productReviewsMapperProvider);
  }

  /**
   * Throws a NullPointerException when the module returns null.
   */
  public static ProductReviewsRepository provideProductReviewRepository(
      ProductReviewsDataModule instance, ProductReviewsFetcher productReviewsFetcher,
      ProductReviewsMapper productReviewsMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideProductReviewRepository(productReviewsFetcher, productReviewsMapper));
  }
}
