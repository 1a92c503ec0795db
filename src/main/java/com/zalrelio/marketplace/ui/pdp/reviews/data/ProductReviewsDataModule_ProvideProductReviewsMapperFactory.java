/*
 * Yields a ProductReviewsMapper from the module's no-argument provideProductReviewsMapper, wrapped
 * in a check that the result is not null.
 */
package com.zalrelio.marketplace.ui.pdp.reviews.data;

import com.zalrelio.marketplace.ui.pdp.reviews.network.ProductReviewsMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductReviewsDataModule_ProvideProductReviewsMapperFactory implements Factory<ProductReviewsMapper> {
  private final ProductReviewsDataModule module;

  public ProductReviewsDataModule_ProvideProductReviewsMapperFactory(ProductReviewsDataModule module) {
    this.module = module;
  }

  /**
   * There are no providers to read, so each call goes straight through the static helper to the
   * module again, with nothing cached here.
   */
  @Override
  public ProductReviewsMapper get() {
    return provideProductReviewsMapper(module);
  }

  public static ProductReviewsDataModule_ProvideProductReviewsMapperFactory create(
      ProductReviewsDataModule module) {
    return new ProductReviewsDataModule_ProvideProductReviewsMapperFactory(module);
  }

  public static ProductReviewsMapper provideProductReviewsMapper(ProductReviewsDataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideProductReviewsMapper());
  }
}
