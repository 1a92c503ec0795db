/*
 * Builds a ProductReviewsUiMapper from Android Resources, which are taken from their provider when
 * get() runs and passed to the module's provideProductReviewsUiMapper.
 */
package com.zalrelio.marketplace.ui.pdp.reviews.data;

import android.content.res.Resources;

import com.zalrelio.marketplace.ui.pdp.reviews.ui.viewmodel.ProductReviewsUiMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductReviewsDataModule_ProvideProductReviewsUiMapperFactory implements Factory<ProductReviewsUiMapper> {
  private final ProductReviewsDataModule module;

  private final Provider<Resources> resourcesProvider;

  public ProductReviewsDataModule_ProvideProductReviewsUiMapperFactory(
      ProductReviewsDataModule module, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * Resources are requested on each call and never at construction, so building the factory does
   * not touch the provider.
   */
  @Override
  public ProductReviewsUiMapper get() {
    return provideProductReviewsUiMapper(module, resourcesProvider.get());
  }

  public static ProductReviewsDataModule_ProvideProductReviewsUiMapperFactory create(
      ProductReviewsDataModule module, Provider<Resources> resourcesProvider) {
    return new ProductReviewsDataModule_ProvideProductReviewsUiMapperFactory(module, resourcesProvider);
  }

  /**
   * Both paths end here, and a null result from the module becomes a NullPointerException instead
   * of reaching the caller.
   */
  public static ProductReviewsUiMapper provideProductReviewsUiMapper(
      ProductReviewsDataModule instance, Resources resources) {
    return Preconditions.checkNotNullFromProvides(instance.provideProductReviewsUiMapper(resources));
  }
}
