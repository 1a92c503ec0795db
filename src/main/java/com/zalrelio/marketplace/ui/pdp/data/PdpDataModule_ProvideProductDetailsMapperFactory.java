/*
 * Supplies a ProductDetailsMapper by taking a CategoryMapper from its provider and passing it to
 * the module's provideProductDetailsMapper method. The instance get() path and the static create
 * and provide helpers end in the same non-null check.
 */
package com.zalrelio.marketplace.ui.pdp.data;

import com.zalrelio.marketplace.common.product.CategoryMapper;
import com.zalrelio.marketplace.model.ProductDetailsMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PdpDataModule_ProvideProductDetailsMapperFactory implements Factory<ProductDetailsMapper> {
  private final PdpDataModule module;

  private final Provider<CategoryMapper> categoryMapperProvider;

  public PdpDataModule_ProvideProductDetailsMapperFactory(PdpDataModule module,
      Provider<CategoryMapper> categoryMapperProvider) {
    this.module = module;
    this.categoryMapperProvider = categoryMapperProvider;
  }

  /**
   * Nothing is cached here, so each call asks the provider again and calls the module again.
   */
  @Override
  public ProductDetailsMapper get() {
    return provideProductDetailsMapper(module, categoryMapperProvider.get());
  }

  public static PdpDataModule_ProvideProductDetailsMapperFactory create(PdpDataModule module,
      Provider<CategoryMapper> categoryMapperProvider) {
    return new PdpDataModule_ProvideProductDetailsMapperFactory(module, categoryMapperProvider);
  }

  public static ProductDetailsMapper provideProductDetailsMapper(PdpDataModule instance,
      CategoryMapper categoryMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideProductDetailsMapper(categoryMapper));
  }
}
